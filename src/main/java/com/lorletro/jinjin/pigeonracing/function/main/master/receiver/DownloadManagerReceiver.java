/*
 * Listens for the system download manager's broadcasts. A notification click only prints the
 * clicked download IDs. A finished download uses DownloadHelper to look up the loopNo stored for
 * its ID, then drops both that loopNo and the ID from the helper.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.common.helper.DownloadHelper;

import java.util.Arrays;

public class DownloadManagerReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            System.out.println("用户点击了通知");
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            System.out.println("ids: " + Arrays.toString(ids));

        } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // -1 is the fallback when the broadcast carries no ID, and the guard below then skips
            // all cleanup.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Logger.e("下载完成的ID：" + id);
            if (-1 != id) {
                // DownloadHelper takes IDs as text, so the long is concatenated into a string; for
                // example 42 becomes "42".
                String loopNo = DownloadHelper.getInstance().getLoopNo(id + "");
                Logger.e("下载完成的足环：" + loopNo);
                // The loopNo entry is removed only when a non-empty one was found, while the ID
                // entry is removed in every case.
                if (!TextUtils.isEmpty(loopNo)){
                    DownloadHelper.getInstance().removeDownloadLoopNo(loopNo);
                }
                DownloadHelper.getInstance().removeDownloadId(id + "");
            }
        }
    }
}
