/*
 * Shows a dialog with two text choices and reports the chosen sex, 男 or 女, to a listener, then
 * dismisses. The single shared instance keeps the listener and the latest dialog in fields, and
 * acts as the click handler for both choices.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;

public class SexDialog implements View.OnClickListener {

    private static SexDialog ourInstance = new SexDialog();
    private OnSexChangedListener mOnSexChangedListener;
    private TextView mTxtMen, mTxtWomen;
    /**
     * Holds only the most recent dialog. onClick dismisses this one.
     */
    private AlertDialog mDialogSex;
    public static SexDialog getInstance() {
        return ourInstance;
    }

    private SexDialog() {
    }

    public void showSexDialog(Context context, OnSexChangedListener onSexChangedListener){
        mOnSexChangedListener = onSexChangedListener;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View sexView = LayoutInflater.from(context).inflate(R.layout.item_sex, null);
        mTxtMen = sexView.findViewById(R.id.txt_sex_men);
        mTxtMen.setOnClickListener(SexDialog.this);
        mTxtWomen = sexView.findViewById(R.id.txt_sex_women);
        mTxtWomen.setOnClickListener(SexDialog.this);
        builder.setView(sexView);
        // Back press or an outside tap closes the dialog without any callback.
        builder.setCancelable(true);
        mDialogSex = builder.create();
        mDialogSex.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_sex_men:
                // The listener runs before dismiss, so the dialog is still showing while it
                // handles the change.
                if (mOnSexChangedListener != null){
                    mOnSexChangedListener.onSexChanged("男");
                }
                mDialogSex.dismiss();
                break;
            case R.id.txt_sex_women:
                if (mOnSexChangedListener != null){
                    mOnSexChangedListener.onSexChanged("女");
                }
                mDialogSex.dismiss();
                break;
        }
    }

    public interface OnSexChangedListener{
        void onSexChanged(String sex);
    }
}
