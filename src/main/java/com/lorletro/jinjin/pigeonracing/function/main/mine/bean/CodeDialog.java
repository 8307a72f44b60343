/*
 * Shows a dialog with an image and the app's local version. getInstance lazily creates one shared
 * CodeDialog. Each showDialog call parses the JSON string into a CodeBean and loads the link of
 * its first result_info entry into the image with Glide, then builds, shows and sizes a new
 * dialog.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.bean;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.util.update.UpdateUtil;

public class CodeDialog {

    private static CodeDialog ourInstance;

    public static CodeDialog getInstance() {
        if (ourInstance == null) {
            ourInstance = new CodeDialog();
        }
        return ourInstance;
    }

    private CodeDialog() {
    }

    public void showDialog(Context context, String my) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.item_code_dialog, null);


        // The JSON must hold at least one result_info entry, since get(0) below throws on an empty
        // list.
        CodeBean codeBean = new Gson().fromJson(my, CodeBean.class);
        final ImageView mImgCode = (ImageView) view.findViewById(R.id.img_code);
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        mImgCode.setScaleType(scaleType);
        Glide.with(context)
                .load(codeBean.getResult_info().get(0).getLink())
                .into(mImgCode);
        TextView mTxtVersion = (TextView) view.findViewById(R.id.txt_version);
        mTxtVersion.setText("当前版本" + UpdateUtil.getInstance().getLocalVersion(context));

        AlertDialog mDialog = alertDialog.create();
        mDialog.show();
        // The view is set after show() instead of through the builder, so it replaces the dialog
        // window's whole content.
        mDialog.setContentView(view);
        float density = context.getResources().getDisplayMetrics().density;
        // The size is given in dp and turned into pixels: at density 2.0, 200 x 240 becomes 400 x
        // 480 pixels.
        mDialog.getWindow().setLayout((int) (200 * density), (int) (240 * density));

    }
}
