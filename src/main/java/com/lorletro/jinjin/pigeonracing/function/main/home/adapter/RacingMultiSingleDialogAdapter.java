/*
 * Turns the first result record of a multi-race comment bean into up to five per-race rows and
 * shows them in a list inside a dialog. The constructor copies slots One to Five of
 * result_info.get(0) into RacingSingleInfo objects, skipping any slot whose flight time is null or
 * empty, so the row list is fixed once construction ends. getView reuses one ViewHolder per
 * recycled row and prints the row number, speed, ullage and flight time as formatted decimals.
 * result_info must hold at least one element, and the kept strings must parse as doubles when
 * their rows are drawn.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.MultiSingleCommentBean;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class RacingMultiSingleDialogAdapter extends BaseAdapter {
    /**
     * Rows in slot order, built once by the constructor and not changed afterwards, so getCount is
     * between 0 and 5.
     */
    private List<RacingSingleInfo> mRacingSingleInfos;
    private MultiSingleCommentBean mRacingInfoCommentBean;
    private Context mContext;

    public RacingMultiSingleDialogAdapter(MultiSingleCommentBean racingInfoCommentBean, Context context) {
        mRacingInfoCommentBean = racingInfoCommentBean;
        mContext = context;
        mRacingSingleInfos = new ArrayList<>();
        // Only the flight time decides whether a slot is kept; its ullage and speed are copied as
        // they are, even if empty. Order is kept, so with slot two empty, slot three becomes
        // position 1.
        if (!TextUtils.isEmpty(racingInfoCommentBean.getResult_info().get(0).getOneFlightTime())) {
            RacingSingleInfo racingSingleInfo = new RacingSingleInfo();
            racingSingleInfo.setUllage(racingInfoCommentBean.getResult_info().get(0).getOneUllage());
            racingSingleInfo.setFlightTime(racingInfoCommentBean.getResult_info().get(0).getOneFlightTime());
            racingSingleInfo.setMinuteSpeed(racingInfoCommentBean.getResult_info().get(0).getOneMinuteSpeed());
            mRacingSingleInfos.add(racingSingleInfo);
        }
        if (!TextUtils.isEmpty(racingInfoCommentBean.getResult_info().get(0).getTwoFlightTime())) {
            RacingSingleInfo racingSingleInfo = new RacingSingleInfo();
            racingSingleInfo.setUllage(racingInfoCommentBean.getResult_info().get(0).getTwoUllage());
            racingSingleInfo.setFlightTime(racingInfoCommentBean.getResult_info().get(0).getTwoFlightTime());
            racingSingleInfo.setMinuteSpeed(racingInfoCommentBean.getResult_info().get(0).getTwoMinuteSpeed());
            mRacingSingleInfos.add(racingSingleInfo);
        }
        if (!TextUtils.isEmpty(racingInfoCommentBean.getResult_info().get(0).getThreeFlightTime())) {
            RacingSingleInfo racingSingleInfo = new RacingSingleInfo();
            racingSingleInfo.setUllage(racingInfoCommentBean.getResult_info().get(0).getThreeUllage());
            racingSingleInfo.setFlightTime(racingInfoCommentBean.getResult_info().get(0).getThreeFlightTime());
            racingSingleInfo.setMinuteSpeed(racingInfoCommentBean.getResult_info().get(0).getThreeMinuteSpeed());
            mRacingSingleInfos.add(racingSingleInfo);
        }
        if (!TextUtils.isEmpty(racingInfoCommentBean.getResult_info().get(0).getFourFlightTime())) {
            RacingSingleInfo racingSingleInfo = new RacingSingleInfo();
            racingSingleInfo.setUllage(racingInfoCommentBean.getResult_info().get(0).getFourUllage());
            racingSingleInfo.setFlightTime(racingInfoCommentBean.getResult_info().get(0).getFourFlightTime());
            racingSingleInfo.setMinuteSpeed(racingInfoCommentBean.getResult_info().get(0).getFourMinuteSpeed());
            mRacingSingleInfos.add(racingSingleInfo);
        }
        if (!TextUtils.isEmpty(racingInfoCommentBean.getResult_info().get(0).getFiveFlightTime())) {
            RacingSingleInfo racingSingleInfo = new RacingSingleInfo();
            racingSingleInfo.setUllage(racingInfoCommentBean.getResult_info().get(0).getFiveUllage());
            racingSingleInfo.setFlightTime(racingInfoCommentBean.getResult_info().get(0).getFiveFlightTime());
            racingSingleInfo.setMinuteSpeed(racingInfoCommentBean.getResult_info().get(0).getFiveMinuteSpeed());
            mRacingSingleInfos.add(racingSingleInfo);
        }
    }

    @Override
    public int getCount() {
        return mRacingSingleInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mRacingSingleInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // four TextViews are cached in a ViewHolder stored as the tag; later recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_racing_multi_single_record_dialog, null);
            viewHolder = new ViewHolder();
            viewHolder.mTxtRacing = (TextView) convertView.findViewById(R.id.txt_racing);
            viewHolder.mTxtSpeed = (TextView) convertView.findViewById(R.id.txt_speed);
            viewHolder.mTxtUllage = (TextView) convertView.findViewById(R.id.txt_ullage);
            viewHolder.mTxtTime = (TextView) convertView.findViewById(R.id.txt_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Row numbers come from the position, not the slot: with slots one, three and four kept,
        // the rows show 1, 2 and 3.
        viewHolder.mTxtRacing.setText(position + 1 + "");
        // Each string goes through Double.parseDouble with no catch here, so null, empty or
        // non-numeric text throws while the row is drawn. The patterns give six decimals for
        // speed, three for ullage and four for flight time.
        viewHolder.mTxtSpeed.setText(DecimalFormatUtil.getInstance().format("0.000000", Double.parseDouble(mRacingSingleInfos.get(position).getMinuteSpeed())));
        viewHolder.mTxtUllage.setText(DecimalFormatUtil.getInstance().format("0.000", Double.parseDouble(mRacingSingleInfos.get(position).getUllage())));
        viewHolder.mTxtTime.setText(DecimalFormatUtil.getInstance().format("0.0000", Double.parseDouble(mRacingSingleInfos.get(position).getFlightTime())));
        return convertView;
    }

    /**
     * Holds one race's values as received strings; getView parses them only when the row is drawn.
     */
    class RacingSingleInfo {
        private String MinuteSpeed;// 分速
        private String Ullage;// 空距
        private String FlightTime;// 飞行时间

        public RacingSingleInfo() {
        }

        public RacingSingleInfo(String minuteSpeed, String ullage, String flightTime) {
            this.MinuteSpeed = minuteSpeed;
            this.Ullage = ullage;
            this.FlightTime = flightTime;
        }

        public String getMinuteSpeed() {
            return MinuteSpeed;
        }

        public void setMinuteSpeed(String minuteSpeed) {
            this.MinuteSpeed = minuteSpeed;
        }

        public String getUllage() {
            return Ullage;
        }

        public void setUllage(String ullage) {
            this.Ullage = ullage;
        }

        public String getFlightTime() {
            return FlightTime;
        }

        public void setFlightTime(String flightTime) {
            this.FlightTime = flightTime;
        }
    }

    /**
     * Caches one row's TextViews for race number, speed, ullage and time.
     */
    class ViewHolder {
        TextView mTxtRacing, mTxtSpeed, mTxtUllage, mTxtTime;
    }
}
