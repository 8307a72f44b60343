/*
 * Wraps the system DownloadManager to enqueue a download to a given file, list the IDs of running
 * downloads, remove downloads by ID and compute percent progress for one ID. Each method gets the
 * manager fresh from the passed Context and keeps no state, so the ID that download returns is the
 * key the progress and cancel calls need.
 */
package com.lorletro.jinjin.pigeonracing.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * 描述：下载管理工具包
 */

public class DownUtil {

    /**
     * 开启一个下载任务并且返回下载任务的标识符
     *
     * @param uri         下载地址
     * @param title       标题
     * @param description 描述
     * @param filePath    将要保存下载文件的路径
     * @return 新下载任务的ID,下载任务的标识符，这个唯一的应用程序范围内的ID在所有下载中是用来查询 DownloadManager
     */
    public long download(Context context, String uri, String title, String description, String filePath) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //创建请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);   //是否显示通知，VISIBILITY_VISIBLE是显示，VISIBILITY_HIDDEN是不显示
        request.setTitle(title);
        request.setDescription(description);
        //设置文件路径，如果不设置的话保存到不指定目录会根据url指定到Android/data/<package-name>/files/...  下面。
        File folder = new File(filePath);
        // The File built from filePath is the target file itself; Uri.fromFile turns it into a
        // file URI for the request.
        request.setDestinationUri(Uri.fromFile(folder));
        // The returned ID is the value that checkDownload lists and that cancelDownload and
        // genDownloadProgress take.
        return downloadManager.enqueue(request);
    }

    /**
     * 获取正在下载队列的任务id组
     *
     * @return id组
     */
    public long[] checkDownload(Context context) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // Only downloads in the running state are returned; pending, paused and finished ones are
        // left out.
        query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor cursor = downloadManager.query(query);
        long downloadId[] = null;
        // A null cursor yields an empty array instead of null, so callers can loop over the result
        // directly.
        if (null == cursor) {
            downloadId = new long[0];
        } else {
            downloadId = new long[cursor.getCount()];
            // An empty cursor returns the zero-length array already sized from getCount, after
            // closing the cursor.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return downloadId;
            } else {
                // The loop is bounded by getCount and moves one row per pass, so slot i holds the
                // ID of row i.
                for (int i = 0; i < cursor.getCount(); i++) {
                    long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                    downloadId[i] = id;
                    cursor.moveToNext();
                }
                cursor.close();
            }
        }
        return downloadId;
    }

    /**
     * 停止下载
     *
     * @param downloadId 任务id
     * @return 成功时返回移除的下载数量。如果没有匹配的ID则会移除0条数据。
     */
    public int cancelDownload(Context context, long[] downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        int count = 0;
        // A null or empty ID array skips remove and returns 0.
        if (null != downloadId && 0 != downloadId.length) {
            count = downloadManager.remove(downloadId);
        }
        return count;
    }

    /**
     * 获取下载进度
     *
     * @param downloadId 任务id
     * @return 进度（0-100），下载任务不存在时返回0
     */
    public int genDownloadProgress(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        int progress = 0;
        if (!cursor.moveToFirst()) {    //没有这个id相应的下载任务
            cursor.close();
            return progress;
        } else {
            //当前已经下载的字节数    下载总字节数
            long
                    downloadBytes =
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                    totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // Both columns are read before the cursor is closed, which every branch does before
            // returning.
            cursor.close();
            // Multiplying by 100 before dividing keeps integer precision: 512 of 2048 bytes gives
            // 51200 / 2048 = 25. A total of zero or less, as when the size is not yet known, gives
            // 0.
            progress = totalBytes > 0 ? (int) ((downloadBytes * 100) / totalBytes) : 0;
            return progress;
        }
    }
}
