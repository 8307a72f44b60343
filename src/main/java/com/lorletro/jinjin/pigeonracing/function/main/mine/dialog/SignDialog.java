/*
 * Shows a small sign-in reward popup with the given text, closed by its cancel icon, the back key
 * or an outside touch. The shared instance holds no state, so each call builds and shows a new
 * dialog.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * Description : 签到领鸽豆对话框
 */

public class SignDialog {
    private static SignDialog ourInstance = new SignDialog();

    public static SignDialog getInstance() {
        return ourInstance;
    }

    private SignDialog() {
    }

    public void showSignDialog(Context context,String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView imgCancel = (ImageView) view.findViewById(R.id.txt_cancel);
        TextView txtInfo = (TextView) view.findViewById(R.id.txt_info);
        txtInfo.setText(info);
        final AlertDialog dialog = builder.create();
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // The window size is set after show(), once the dialog's window is in place. The dp values
        // are converted to pixels for the current screen; at density 2.0, 210x180 dp becomes
        // 420x360 px.
        window.setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210, context.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, context.getResources().getDisplayMetrics()));
    }
}
