/*
 * Fills a ListView with one row per club from the MasterBean results: a logo loaded through Glide,
 * the club name, the season name, the concern count and tag labels chosen by shed type. Rows are
 * recycled with a tagged ViewHolder. setOrganizations lets the owner swap in a new list without
 * building a new adapter.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterBean;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;

import java.util.List;

public class InfoAdapter extends BaseAdapter {
    /**
     * Kept by reference; getCount and getView read it directly, so it must be non-null.
     */
    private List<MasterBean.ResultInfoBean> mOrganizations;
    private Context mContext;

    public InfoAdapter(Context context, List<MasterBean.ResultInfoBean> organizations) {
        mContext = context;
        mOrganizations = organizations;
    }

    @Override
    public int getCount() {
        return mOrganizations.size();
    }

    @Override
    public Object getItem(int i) {
        return mOrganizations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // All row views are looked up once per inflated row; recycled rows reuse them from the
        // tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_master_list1, null);
            holder.mImgPic = (ImageView) view.findViewById(R.id.img_icon);
            holder.mTxtName = (TextView) view.findViewById(R.id.txt_name);
            holder.mTxtTypeChun = (TextView) view.findViewById(R.id.txt_type_chun);
            holder.mTxtTypeQiu = (TextView) view.findViewById(R.id.txt_type_qiu);
            holder.mTxtProvince = (TextView) view.findViewById(R.id.txt_location_text);
            holder.mTxtFocusCount = (TextView) view.findViewById(R.id.txt_focus_text);
            holder.mTxtTopHot = (TextView) view.findViewById(R.id.txt_top_hot);
            holder.mVTopHot1 = view.findViewById(R.id.v_top_hot_line);
            holder.mVTopHot2 = view.findViewById(R.id.v_top_gray);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Calling into on the holder's ImageView clears any earlier request on that view, so a
        // recycled row's old load cannot land here. The logo passes through GlideRoundTransform
        // with argument 5.
        Glide.with(mContext).load(mOrganizations.get(i).getLogoPath())
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)))
                .into(holder.mImgPic);
        holder.mTxtName.setText(mOrganizations.get(i).getCIClubName());
        holder.mTxtProvince.setText(mOrganizations.get(i).getSeasonName());
        holder.mTxtFocusCount.setText(mOrganizations.get(i).getConcernAmount());

        // Putting the constant first keeps equals false for a null type id. Type 2 shows only
        // mTxtTypeChun, 3 shows only mTxtTypeQiu, and 4 shows both.
        if ("2".equals(mOrganizations.get(i).getCIShedTypeID())) {
            holder.mTxtTypeChun.setVisibility(View.VISIBLE);
            holder.mTxtTypeQiu.setVisibility(View.GONE);
        } else if ("3".equals(mOrganizations.get(i).getCIShedTypeID())) {
            holder.mTxtTypeChun.setVisibility(View.GONE);
            holder.mTxtTypeQiu.setVisibility(View.VISIBLE);
        } else if ("4".equals(mOrganizations.get(i).getCIShedTypeID())) {
            holder.mTxtTypeChun.setVisibility(View.VISIBLE);
            holder.mTxtTypeQiu.setVisibility(View.VISIBLE);
        } else {
            holder.mTxtTypeChun.setVisibility(View.GONE);
            holder.mTxtTypeQiu.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {
        ImageView mImgPic;
        TextView mTxtName;
        TextView mTxtTypeChun;
        TextView mTxtTypeQiu;
        TextView mTxtProvince;
        TextView mTxtFocusCount;
        TextView mTxtTopHot;
        View mVTopHot1;
        View mVTopHot2;

    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw
     * with the new rows.
     */
    public void setOrganizations(List<MasterBean.ResultInfoBean> organizations) {
        mOrganizations = organizations;
    }
}
