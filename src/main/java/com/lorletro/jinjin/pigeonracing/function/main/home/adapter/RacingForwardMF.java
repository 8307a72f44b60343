/*
 * Builds the views for a scrolling marquee of home-list entries. The MarqueeFactory base asks
 * generateMarqueeItemView for one view per data item, and each call inflates a fresh
 * item_home_marquee layout. It then writes the entry's club name and racing name into that
 * layout's two TextViews. The inflater is created once from the constructor's context and reused
 * for every item.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.HomeListBean;

public class RacingForwardMF extends MarqueeFactory<RelativeLayout, HomeListBean.ResultInfoBean> {

    private LayoutInflater mLayoutInflater;

    public RacingForwardMF(Context context) {
        super(context);
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(HomeListBean.ResultInfoBean data) {
        // The layout's root is cast to RelativeLayout, so its root element must be one.
        RelativeLayout linearLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.item_home_marquee, null);
        TextView txtMaster = (TextView) linearLayout.findViewById(R.id.txt_master);
        TextView txtRace = (TextView) linearLayout.findViewById(R.id.txt_race);
        txtMaster.setText(data.getCIClubName());
        txtRace.setText(data.getRIRacingName());
        return linearLayout;
    }
}
