/*
 * Looks up one DownloadManager record by id and reads its progress and status. getStatusById is
 * built on getBytesAndStatus, which fills a three-slot array and keeps the defaults when no row
 * matches. The only state is the DownloadManager passed to the constructor.
 */
package cn.com.pritatec.libs.downloader;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * 按下载id查询 DownloadManager 的状态及进度
 */
public class DownloadManagerPro {

    /**
     * 下载记录的地址，用于监听下载进度变化
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    private DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * @return DownloadManager.STATUS_*，id 不存在时返回 -1
     */
    public int getStatusById(long downloadId) {
        int status = getBytesAndStatus(downloadId)[2];
        // Zero is the array default and is not any DownloadManager.STATUS_* constant, so it marks
        // an id with no row, which becomes -1 here.
        return status == 0 ? -1 : status;
    }

    /**
     * @return {已下载字节数, 总字节数, 状态}，id 不存在时为 {-1, -1, 0}
     */
    public int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[] {-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // Closing in finally releases the cursor even when getColumnIndexOrThrow throws for a
            // missing column.
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }
}
