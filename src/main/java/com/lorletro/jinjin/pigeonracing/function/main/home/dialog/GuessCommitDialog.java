/*
 * Shows a confirmation dialog for a guess and passes only a confirm press back to the caller
 * through a callback; the single shared instance holds no state.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class GuessCommitDialog {
    private static GuessCommitDialog ourInstance = new GuessCommitDialog();

    public static GuessCommitDialog getInstance() {
        return ourInstance;
    }

    private GuessCommitDialog() {
    }


    /**
     * Builds a new dialog on each call, so the context must be one that can show a dialog, such as
     * an activity.
     */
    public void showCommitDialog(Context context, String info, final OnSelectCommitListener onSelectCommitListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("竞猜");
        builder.setMessage(info);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed: confirm then just closes the dialog, as cancel does.
                if (onSelectCommitListener != null) {
                    onSelectCommitListener.onSelectCommit();
                }
            }
        });
        builder.create().show();
    }


    public interface OnSelectCommitListener {
        void onSelectCommit();
    }
}
