/*
 * Starts an APK download through DownloadUtils with defaults filled into the Options, and forwards
 * the dialog, downloaded check and delete calls, each keyed by a string. The constructor creates
 * and initializes the DownloadUtils instance that every other method uses.
 */
package cn.com.pritatec.libs.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.entity.Options;

public class UpdateUtils {
    /**
     * The public external storage folder "DJDownload" as a file Uri string with a trailing slash;
     * used only when Options has no dir.
     */
    private String mDefaultDir = Uri.fromFile(Environment.getExternalStoragePublicDirectory("DJDownload")) + "/";
    private DownloadUtils mDownloadUtils;
    private Context mContext;

    public UpdateUtils(Context ctx) {
        this.mContext = ctx;
        mDownloadUtils = new DownloadUtils();
        mDownloadUtils.init(ctx);
    }

    public void updateAPK(final Options options, final String versionNo, final boolean isForce) {
        //未设置的参数使用默认值
        options.setNotifyTitle(TextUtils.isEmpty(options.getNotifyTitle())?"大集APP更新下载":options.getNotifyTitle());
        options.setDescription(TextUtils.isEmpty(options.getDescription())?"正在下载":options.getDescription());
        // The Options object is changed in place, so the caller's instance keeps these defaults
        // after the call.
        options.setDir(TextUtils.isEmpty(options.getDir())?mDefaultDir:options.getDir());
        mDownloadUtils.startDownload(options, versionNo, isForce, new DownloadUtils.DownloadCallBack() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onFinish(final Uri uri) {
                if (isForce) {
                    mDownloadUtils.startDownload(options, versionNo, isForce, this);
                } else {
                    mDownloadUtils.openFile(uri);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The failure message follows the prefix; for example, a msg of "timeout" shows
                // "下载更新失败-timeout".
                Toast.makeText(mContext,
                        String.format("下载更新失败-%s", msg),
                        Toast.LENGTH_SHORT).show();
            }
        });
      }


    /**
     * 显示下载进度条
     */
    public void updateDialogPro(String key) {
        mDownloadUtils.openDownlaodDialog(key);
    }

    public boolean isDownloaded(String key) {
        return mDownloadUtils.isDownloadedByKey(key);
    }

    public void delete(String key) {
        mDownloadUtils.deleteDownlaodId(key);
    }
}
