/*
 * Settings screen that shows the app version, checks for updates, clears the image cache and logs
 * the user out. onCreate binds the views and sets the version label and exit button visibility
 * once. Each click handler, wired by binding, runs its own asynchronous job and ends it from a
 * callback: the update listener, the logout callback, or the background cache thread posting back
 * to the UI thread. Progress is shown when a job starts and hidden in that callback.
 */
package dj.o2o.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.libs.downloader.CheckUpdateManager;
import cn.com.pritatec.libs.downloader.DJUpdateListener;
import cn.com.pritatec.libs.downloader.entity.ResponseData;
import cn.com.pritatec.libs.downloader.entity.VersionInfo;

import com.bumptech.glide.Glide;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.xiaoneng.XNUtils;
import com.drabera.dj.libs.base.utils.ApkUtils;
import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.UserBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.utils.DJSPUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.checkVersionView)
    TextView checkVersionView;
    @BindView(R.id.checkVersionLayout)
    RelativeLayout checkVersionLayout;
    @BindView(R.id.clearImageCache)
    RelativeLayout clearImageCache;
    @BindView(R.id.bt_exitButton)
    Button btExitButton;
    private boolean isCacheClearing = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("设置");
    }

    @OnClick(R.id.checkVersionLayout)
    void checkVersion() {
        showProgress();

        // The listener must be registered before update() because the result arrives only through
        // it.
        CheckUpdateManager.setDjUpdateListener(new DJUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, ResponseData<VersionInfo> responseData) {
                hideProgress();
                // Statuses 1 and 3 both show the already-latest toast, and -1 shows a service
                // error. Any other status only hides the progress dialog.
                if (1 == updateStatus) {
                    Toast.makeText(SettingActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                } else if (3 == updateStatus) {
                    L.d("已经是最新版本");
                    Toast.makeText(SettingActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                } else if (-1 == updateStatus) {
                    Toast.makeText(SettingActivity.this, "发布平台服务异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
        CheckUpdateManager.update(this);

    }

    @OnClick(R.id.bt_exitButton)
    void logOut() {
        exitUser();
    }

    private void exitUser() {
        // On failure only the base handling runs and the screen stays open.
        UserBusiness.exitUser(this, new HandleResultCallback() {
            @Override
            public boolean onHandleFailure(Exception e, String errorInfo) {
                return super.onHandleFailure(e, errorInfo);
            }

            @Override
            public void onHandleResponse(ResponseModel response) {
                // On success the stored user info is cleared and XNUtils.outLogin is called before
                // the screen closes.
                DJSPUtils.savaUserInfo(null);
                XNUtils.outLogin();
                SettingActivity.this.finish();
            }
        });
    }


    @OnClick(R.id.clearImageCache)
    void clearImageCache() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否清除缓存");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isCacheClearing = true;
                showProgress();
                // Glide clears its memory cache on the main thread, but its disk cache must be
                // cleared off it, hence the worker thread.
                Glide.get(mContext).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                        // The toast and hideProgress need the UI thread, so completion is posted
                        // back to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isCacheClearing = false;
                                Utils.showToast("已清除缓存");
                                hideProgress();
                            }
                        });
                    }
                }).start();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    private void initView() {
        // Produces a label of the form "v<versionName>-release".
        String versionInfo = String.format("v%s-%s", ApkUtils.getVersionName(), "release");
        checkVersionView.setText(versionInfo);

        // Login state is read only once in onCreate, so the exit button does not change while this
        // screen stays open.
        if (UserBusiness.isLogin()) {
            btExitButton.setVisibility(View.VISIBLE);
        } else {
            btExitButton.setVisibility(View.GONE);
        }
    }
}
