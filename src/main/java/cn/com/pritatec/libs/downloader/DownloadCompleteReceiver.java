/*
 * Reports the outcome of the single DownloadManager download whose id is stored in
 * DownloadUtils.downloadId, through the callback that DownloadUtils also holds. A successful
 * download passes the downloaded file's Uri to onFinish, a failed one is removed from
 * DownloadManager and reported through onFailure, and notification clicks are ignored.
 */
package cn.com.pritatec.libs.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.pritatec.libs.downloader.common.LogHelper;

/**
 * 下载完成事件广播接收器
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) context.
                getSystemService(Context.DOWNLOAD_SERVICE);

        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            long downId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // Broadcasts for other downloads, or with the id missing (defaulting to -1), are
            // ignored.
            if (downId == DownloadUtils.downloadId) {
                if (DownloadUtils.downloadManagerPro.getStatusById(DownloadUtils.downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
                    DownloadUtils.mDownloadCallback.onFinish(downloadManager.getUriForDownloadedFile(DownloadUtils.downloadId));
                }else if (DownloadUtils.downloadManagerPro.getStatusById(DownloadUtils.downloadId) == DownloadManager.STATUS_FAILED) {
                    // Removing the failed entry lets a later attempt start clean; the number of
                    // removed entries is logged.
                    int count = downloadManager.remove(DownloadUtils.downloadId);
                    LogHelper.d("count", String.valueOf(count));
                    DownloadUtils.mDownloadCallback.onFailure("网络异常");
                }
            }
        } else if (intent.getAction().equals(
                DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
        }
    }
}
