package cn.com.pritatec.libs.downloader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.pritatec.libs.downloader.common.LogHelper;
import cn.com.pritatec.libs.downloader.common.SystemHelper;
import cn.com.pritatec.libs.downloader.entity.CodeMap;
import cn.com.pritatec.libs.downloader.entity.Options;
import cn.com.pritatec.libs.downloader.entity.ResponseData;
import cn.com.pritatec.libs.downloader.entity.VersionInfo;
import cn.com.pritatec.libs.downloader.widget.ConfirmDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CheckUpdateManager {

    private static UpdateUtils updateUtils;
    /**
     * Single shared instance, rebuilt whenever update receives a different Context object.
     */
    private static CheckUpdateManager checkUpdateManager;

    /**
     * Set only by the constructor and read by the static download path, so it always refers to the
     * Context of the most recent instance.
     */
    private static Context mContext;

    private static  DJUpdateListener mDJUpdateListener = null;
    /**
     * True only between setDjUpdateListener and the end of the next checkUpdate, so a listener
     * serves one check.
     */
    private static boolean mHasListener = false;

    private ConfirmDialog mToSelectConfirmDialog;
    private ConfirmDialog mForceConfirmDialog;

    /**
     * Sent to the server as the sdkVersion query parameter.
     */
    private final String SDK_VERSION = "0.1";
    private String appKey = "";
    private int build = 0;
    private String appVersion = "";
    private String serverUrl = "";
    private String osVersion = "";
    private String screen = "";
    private String deviceModel = "";

    private static String serverVersion = "";
    private static ResponseData<VersionInfo> serverResponseData = null;
    private static String downloadDir = "";

    /**
     * The app key and query URL come from manifest meta-data entries DJ_APPKEY and DJ_UPDATE_URL;
     * an empty app key later stops fetchVersionInfo.
     */
    private CheckUpdateManager(Context context) {
        mContext = context;

        //获取AppKey
        appKey = SystemHelper.getAppMetaData("DJ_APPKEY", mContext);

        //获取版本检查地址
        serverUrl = SystemHelper.getAppMetaData("DJ_UPDATE_URL", mContext);

        //获取Build
        build = SystemHelper.getAppVersionCode(mContext);

        //获取Version Name
        appVersion = SystemHelper.getAppVersionName(mContext);

        osVersion = String.valueOf(SystemHelper.getOsVersion());

        //获取屏幕尺寸
        screen = SystemHelper.getScreen(mContext);

        //获取设备型号
        deviceModel = SystemHelper.getModel();

        LogHelper.d("appKey", String.valueOf(appKey));
        LogHelper.d("build", String.valueOf(build));
        LogHelper.d("appVersion", appVersion);
        LogHelper.d("sdkVersion", SDK_VERSION);
        LogHelper.d("osVersion", osVersion);
        LogHelper.d("screen", screen);
        LogHelper.d("deviceModel", deviceModel);

        mToSelectConfirmDialog = new ConfirmDialog(mContext);
        mForceConfirmDialog = new ConfirmDialog(mContext);
        // Assigns the shared static field, so a new instance also changes which UpdateUtils the
        // static download methods use.
        updateUtils = new UpdateUtils(context);
    }

    public static void update(Context context) {

        if (checkUpdateManager == null) {
            checkUpdateManager = new CheckUpdateManager(context);
        }else {
            // Reference comparison: any different Context object, even one for the same screen,
            // builds a fresh instance so dialogs and toasts attach to the current Context.
            if (mContext != context) {
                checkUpdateManager = new CheckUpdateManager(context);
            }
        }
        // A listener not registered since the last completed check is dropped, so a stale listener
        // from an earlier caller is not notified.
        if (!mHasListener) {
            mDJUpdateListener = null;
        }

        checkUpdateManager.startCheckUpdate();
    }

    /**
     * 检查应用新版本
     *
     * @return void
     */
    public void startCheckUpdate() {

        // If a download was started earlier in this process, a finished file is reported as an
        // update with the saved response and handed to updateDialogPro; an unfinished one is
        // deleted and the server is queried again.
        if (!TextUtils.isEmpty(serverVersion)) {

            LogHelper.d("isDowanload", String.valueOf(updateUtils.isDownloaded(serverVersion)));
            //判断此版本文件是否下载成功
            if (updateUtils.isDownloaded(serverVersion)) {

                //如果设置监听接口
                if (mDJUpdateListener != null) {
                    mDJUpdateListener.onUpdateReturned(UpdateStatus.Yes, serverResponseData);
                }
                updateUtils.updateDialogPro(serverVersion);

            }else {

                //删除已下载的文件
                updateUtils.delete(serverVersion);
                //获取版本信息
                fetchVersionInfo();

            }
        }else {

            //获取版本信息
            fetchVersionInfo();

        }
    }

    /**
     * 查询新版本
     *
     *
     * @return void
     */
    private void fetchVersionInfo() {

        // When the app key is empty, checkParams shows a toast and no request is sent, so the
        // listener gets no callback for this check.
        if (checkParams()) {

            Map<String, String> params = new HashMap<>();
            params.put("appKey", appKey);
            params.put("build", String.valueOf(build));
            params.put("appVersion", appVersion);
            params.put("sdkVersion", SDK_VERSION);
            params.put("osVersion", osVersion);
            params.put("screen", screen);
            params.put("deviceModel", deviceModel);

            // The reply body is parsed here; a failed request is turned into an error response so
            // checkUpdate still runs on both paths.
            OkHttpHelper.get(mContext, serverUrl, params, new OkHttpHelper.GsonCallBack(mContext) {
                @Override
                public void ok(String s, Gson gson) throws Exception {
                    // A TypeToken subclass keeps the generic VersionInfo argument, which a plain
                    // class literal would lose to erasure.
                    ResponseData<VersionInfo> responseData =  gson.fromJson(s, new TypeToken<ResponseData<VersionInfo>>(){}.getType());
                    LogHelper.d("responseData", responseData.toString());
                    checkUpdate(responseData);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    super.onError(call, e, i);
                    // A synthetic response carrying only the ERROR code, so the listener still
                    // learns that the check ended.
                    ResponseData<VersionInfo> responseData = new ResponseData<>();
                    responseData.code = ResponseData.ERROR;
                    checkUpdate(responseData);
                }
            });
        }
    }

    /**
     * 设置Apk下载存放目录
     *
     * @return void
     */
    public static void setDownloadDir(String dir) {
        // Static and read only when a download starts; left empty, the Options default directory
        // is kept.
        downloadDir = dir;
    }

    /**
     * 检查是否连接到Wifi
     *
     * @param context
     * @return boolean
     */
    private static boolean isNetWifi(Context context) {
        // True only when SystemHelper.getNetWorkType returns 1.
        return 1 == SystemHelper.getNetWorkType(context);

    }

    /**
     * 检查AppKey是否为空
     *
     * @return boolean
     */
    private boolean checkParams() {

        if (TextUtils.isEmpty(appKey)) {
            Toast.makeText(mContext, "appKey不能为空", Toast.LENGTH_LONG).show();
            return false;
        } else {

            return true;
        }
    }

    /**
     * 检查应用最新版本
     *
     * @param responseData
     * @return void
     */
    private void checkUpdate(final ResponseData<VersionInfo> responseData) {

        // Routes by the response code: CODE_OK is split by update type, "1" is a server-side
        // failure, and anything else, including the synthetic network error, is treated as an
        // error.
        String code = responseData.code;
        //请求成功
        if (ResponseData.CODE_OK.equals(code)) {

            //存在新版本
            if (CodeMap.UpdateType.NewVersion.getCode().equals(responseData.obj.getUpdateType()) || CodeMap.UpdateType.ForceUpdate.getCode().equals(responseData.obj.getUpdateType())) {

                // An update without a URL only shows a toast; this return skips the listener and
                // leaves the listener flag set.
                if (TextUtils.isEmpty(responseData.obj.getUrl())) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.update_url_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The listener hears about the update before, and regardless of whether, any
                // dialog is shown.
                if (mDJUpdateListener != null ) {
                    mDJUpdateListener.onUpdateReturned(UpdateStatus.Yes, responseData);
                }

                if (CodeMap.UpdateType.NewVersion.getCode().equals(responseData.obj.getUpdateType())) {
                    // With automatic dialogs disabled nothing more happens here; the caller can
                    // start the download itself through startUpdate.
                    if (UpdateConfig.isAutoDialog()) {
                        toSelectUpdate(responseData);
                    }
                }else if (CodeMap.UpdateType.ForceUpdate.getCode().equals(responseData.obj.getUpdateType())) {
                    if (UpdateConfig.isAutoDialog()) {
                        forceUpdate(responseData);
                    }
                }
                //最新版本
            }else if (CodeMap.UpdateType.NoNewVersion.getCode().equals(responseData.obj.getUpdateType())) {
                if (mDJUpdateListener != null ) {
                    mDJUpdateListener.onUpdateReturned(UpdateStatus.No, responseData);
                }
            }

        //服务器异常
        } else if ("1".equals(code)) {
            if (mDJUpdateListener != null ) {
                mDJUpdateListener.onUpdateReturned(3, responseData);
            }

        //网络异常或其他错误
        } else {
            if (mDJUpdateListener != null ) {
                mDJUpdateListener.onUpdateReturned(UpdateStatus.ERROR, responseData);
            }
        }
        setHasListener(false);
    }

    /**
     * 选择性更新
     *
     * @param responseData
     * @return void
     */
    private void toSelectUpdate(final ResponseData<VersionInfo> responseData) {

        // Reuses one dialog instance per manager, replacing its text and click handler on each
        // check.
        mToSelectConfirmDialog.setUpdateInfo(responseData.obj.getUpdateInfo());
        mToSelectConfirmDialog.setUpdateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toDownloadUpdate(responseData);
            }
        });
        mToSelectConfirmDialog.setOkText("立即更新");
        mToSelectConfirmDialog.setCancelText("以后再说");
        mToSelectConfirmDialog.show();
    }

    /**
     * 强制更新
     *
     * @param responseData
     * @return void
     */
    private void forceUpdate(final ResponseData<VersionInfo> responseData) {

        mForceConfirmDialog.setUpdateInfo(responseData.obj.getUpdateInfo());
        mForceConfirmDialog.setUpdateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toDownloadUpdate(responseData);
            }
        });
        // Declining a forced update sends the user to the home screen and then ends the app.
        mForceConfirmDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回到桌面并退出应用
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // Required because the Context may not be an Activity, and starting an Activity
                // from a non-Activity Context needs a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                SystemHelper.exitApp();
            }
        });
        mForceConfirmDialog.setOkText("立即更新");
        mForceConfirmDialog.setCancelText("退出应用");
        // Consuming Back and Search keeps the forced dialog from being dismissed without a choice.
        mForceConfirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        mForceConfirmDialog.show();
    }

    public static void setDjUpdateListener(DJUpdateListener djUpdateListener) {
        mDJUpdateListener = djUpdateListener;
        setHasListener(true);
    }

    private static void setHasListener(boolean status) {
        mHasListener = status;
    }


    private static void toDownloadUpdate(ResponseData<VersionInfo> responseData) {

        VersionInfo versionInfo = responseData.obj;
        // For example, build 12 and version name 1.2.0 give 12_1.2.0, and an app named Demo gets
        // the file name Demo_12_1.2.0.apk.
        serverVersion = versionInfo.getBuild() + "_" + versionInfo.getNewVersionName();
        // Saved so a later startCheckUpdate can report this response once the file is downloaded.
        serverResponseData = responseData;
        Options options = new Options();
        String appName = SystemHelper.getAppName(mContext);
        options.setFileName(appName + "_" + serverVersion + ".apk");
        options.setFileUrl(responseData.obj.getUrl());
        if (!TextUtils.isEmpty(downloadDir)) {
            options.setDir(downloadDir);
        }
        // With the Wi-Fi-only setting on and no Wi-Fi, only a toast is shown and the download is
        // not queued.
        if (UpdateConfig.isDownloadByWifi()) {

            if (isNetWifi(mContext)) {
                // The last argument tells UpdateUtils whether this is a forced update.
                updateUtils.updateAPK(options, serverVersion, CodeMap.UpdateType.ForceUpdate.getCode().equals(versionInfo.getUpdateType()));
            }else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.update_wifi), Toast.LENGTH_SHORT).show();
            }
        }else {
            updateUtils.updateAPK(options, serverVersion, CodeMap.UpdateType.ForceUpdate.getCode().equals(versionInfo.getUpdateType()));
        }
    }

    /**
     * Public route to the same download step, for callers that handle the listener result without
     * the built-in dialogs.
     */
    public static void startUpdate(ResponseData<VersionInfo> responseData) {
        toDownloadUpdate(responseData);
    }
}
