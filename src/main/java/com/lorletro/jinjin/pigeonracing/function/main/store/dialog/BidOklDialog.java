/*
 * Singleton helper that shows a custom confirmation dialog after a bid. It inflates a fresh layout
 * on each call, fills in the given message, and closes on either the close image or the OK text.
 * Only the OK path also notifies the caller's listener.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;

public class BidOklDialog {
    /**
     * Created eagerly and holds no state, so one shared instance can serve any Context.
     */
    private static BidOklDialog ourInstance = new BidOklDialog();

    public static BidOklDialog getInstance() {
        return ourInstance;
    }

    private BidOklDialog() {
    }


    /**
     * The context must be able to host a dialog. Content may be any text and is shown unchanged.
     */
    public void showStoreOkDialog(Context context, String content, OnClickOkListener onClickOkListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_bid_ok, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView imgCancel = (ImageView) view.findViewById(R.id.txt_cancel);
        // The dialog must exist before the click handlers that cancel it are attached, which is
        // why create() comes before both listeners.
        final AlertDialog dialog = builder.create();
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView txtContent = (TextView) view.findViewById(R.id.txt_content);
        txtContent.setText(content);
        TextView ok = (TextView) view.findViewById(R.id.txt_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the dialog then just closes.
                if (onClickOkListener != null) {
                    onClickOkListener.onClickOk();
                }
                // Runs after the callback, so the listener acts while the dialog is still on
                // screen.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    public interface OnClickOkListener {
        public void onClickOk();
    }
}
