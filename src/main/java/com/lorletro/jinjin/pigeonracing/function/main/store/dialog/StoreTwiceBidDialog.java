/*
 * Singleton helper that shows a bid confirmation dialog with two builder buttons and a close
 * image. The confirm button calls the caller's listener and then closes. The cancel button and the
 * close image only close. The second overload also writes a title and body into the layout; the
 * first leaves the layout's own text.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;

public class StoreTwiceBidDialog {
    /**
     * Eager, stateless singleton; each call builds a new dialog.
     */
    private static StoreTwiceBidDialog ourInstance = new StoreTwiceBidDialog();

    public static StoreTwiceBidDialog getInstance() {
        return ourInstance;
    }

    private StoreTwiceBidDialog() {
    }


    /**
     * The listener may be null; confirm then only closes the dialog.
     */
    public void showBidDialog(Context context,final OnClickOkListener onClickOkListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_bid, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView imgCancel = (ImageView) view.findViewById(R.id.txt_cancel);
        // The confirm label sits on the negative button, so in the button row its position follows
        // the platform's negative slot, not the positive one.
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onClickOkListener != null) {
                    onClickOkListener.onClickOk();
                }
                dialog.cancel();
            }
        });
        // The cancel label is on the positive button and never calls the listener.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // create() runs after both buttons are set, so the dialog shows 确认 and 取消.
        final AlertDialog dialog = builder.create();
        // The close image shares the cancel path, so only the confirm button triggers a bid.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Same behaviour as the two-argument overload, but title and info are set on the inflated view
     * before it is attached.
     */
    public void showBidDialog(Context context, String title, String info,final OnClickOkListener onClickOkListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_bid, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        TextView txtContent = (TextView) view.findViewById(R.id.txt_content);
        txtTitle.setText(title);
        txtContent.setText(info);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView imgCancel = (ImageView) view.findViewById(R.id.txt_cancel);
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onClickOkListener != null) {
                    onClickOkListener.onClickOk();
                }
                dialog.cancel();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        final AlertDialog dialog = builder.create();
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Callback fired once per confirm tap, before the dialog is cancelled.
     */
    public interface OnClickOkListener {
        public void onClickOk();
    }
}
