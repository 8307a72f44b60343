/*
 * Shows a custom dialog with camera, photo and cancel views, and reports the user's choice to a
 * listener as an int. The single shared instance keeps the listener and the current dialog in
 * fields set by showIconDialog. onClick is registered on all three views. It dismisses that dialog
 * and then reports 0 for the camera view, 1 for the photo view and nothing for cancel.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorletro.jinjin.pigeonracing.R;

public class IconDialog implements View.OnClickListener{

    private static IconDialog ourInstance = new IconDialog();
    private OnSelectIconListener mOnSelectIconListener;
    private LinearLayout mLytCamera, mLytPhoto;
    private ImageView mImgIconCancel;
    /**
     * Holds only the dialog from the latest showIconDialog call. onClick dismisses this one, so it
     * must exist before any click arrives.
     */
    private AlertDialog mDialogIcon;
    private Context mContext;

    public static IconDialog getInstance() {
        return ourInstance;
    }

    private IconDialog() {
    }

    public void showIconDialog(Context context, OnSelectIconListener onSelectIconListener){
        mOnSelectIconListener = onSelectIconListener;
        mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View iconView = LayoutInflater.from(mContext).inflate(R.layout.item_icon, null);
        mLytCamera = iconView.findViewById(R.id.lyt_camera);
        mLytCamera.setOnClickListener(this);
        mLytPhoto = iconView.findViewById(R.id.lyt_photo);
        mLytPhoto.setOnClickListener(this);
        mImgIconCancel = iconView.findViewById(R.id.img_icon_cancel);
        mImgIconCancel.setOnClickListener(this);
        builder.setView(iconView);
        mDialogIcon = builder.create();
        mDialogIcon.show();
    }

    public interface OnSelectIconListener{
        /**
         * state is 0 for the camera choice and 1 for the photo choice.
         */
        void onSelectIcon(int state);
    }

    @Override
    public void onClick(View v) {
        // Any id not listed falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.img_icon_cancel:
                mDialogIcon.dismiss();
                break;
            case R.id.lyt_camera://拍照
                mDialogIcon.dismiss();
                if (mOnSelectIconListener != null){
                    mOnSelectIconListener.onSelectIcon(0);
                }
                break;
            case R.id.lyt_photo://选取图片
                mDialogIcon.dismiss();
                mDialogIcon.dismiss();
                if (mOnSelectIconListener != null){
                    mOnSelectIconListener.onSelectIcon(1);
                }
                break;
        }
    }
}
