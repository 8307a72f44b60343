/*
 * Shows a dialog with one racing result's details: header fields come from the first entry of the
 * bean's result list, while the list view below is filled by an adapter built from the whole bean.
 * A single instance is created on first use and reused.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingMultiSingleDialogAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.MultiSingleCommentBean;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;

public class RacingMultiSingleInfoDialog {
    private static RacingMultiSingleInfoDialog ourInstance = null;

    public static RacingMultiSingleInfoDialog getInstance() {
        if (ourInstance == null)
            ourInstance = new RacingMultiSingleInfoDialog();
        return ourInstance;
    }

    private RacingMultiSingleInfoDialog() {
    }

    public void showDialog(final Context context, final MultiSingleCommentBean info, String record) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        // Inflated with no parent because the dialog supplies its own container once the view is
        // set.
        View view = LayoutInflater.from(context).inflate(R.layout.item_racing_multi_single_dialog, null);
        ListView listView = (ListView) view.findViewById(R.id.lst_racing_info);
        TextView mTxtRecord = (TextView) view.findViewById(R.id.txt_record);
        TextView mTxtSpeed = (TextView) view.findViewById(R.id.txt_speed_multi);
        TextView mTxtPrize = (TextView) view.findViewById(R.id.txt_prize);
        TextView mTxtPigenMaster = (TextView) view.findViewById(R.id.txt_pigeon_master);
        TextView mTxtPrizeGolden = (TextView) view.findViewById(R.id.txt_prize_golden);
        TextView mTxtLoopNo = (TextView) view.findViewById(R.id.txt_loop_no);
        // The ranking text is shown twice: labelled as overall ranking here and bare in the prize
        // field below.
        mTxtRecord.setText("综合排名：" + record);
        mTxtPrizeGolden.setText(record);
        // Assumes the result list has at least one entry; an empty list makes get(0) throw.
        mTxtPigenMaster.setText("鸽主：" + info.getResult_info().get(0).getPigeonMaster());
        mTxtLoopNo.setText("足环号：" + info.getResult_info().get(0).getRCILoopNo());
        // A null or empty speed shows zero; any other value must parse as a double, or parseDouble
        // throws, and is formatted to six decimal places.
        if (TextUtils.isEmpty(info.getResult_info().get(0).getSynthesizeMinuteSpeed())) {
            mTxtSpeed.setText("综合分速：0.000000米/秒");
        } else {
            mTxtSpeed.setText("综合分速：" + DecimalFormatUtil.getInstance().format("0.000000", Double.parseDouble(info.getResult_info().get(0).getSynthesizeMinuteSpeed())));
        }
        mTxtPrize.setText("奖励：");
        // The only button is labelled cancel and just dismisses; tapping outside also closes the
        // dialog because it is cancelable.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        RacingMultiSingleDialogAdapter adapter = new RacingMultiSingleDialogAdapter(info, context);
        listView.setAdapter(adapter);
        builder.setView(view);
        builder.create().show();

    }


}
