/*
 * Backs a ListView of clubs split into two sections. The first hotCount rows use item_master_list1
 * (logo, season name, concern amount, and a hot header above the first such row). The remaining
 * rows use item_master_list2, where a letter header marks the first row of each initial. Each
 * ViewHolder records its layout in type (0 or 1), and a recycled row whose layout doesn't suit the
 * item's concern amount is inflated again. Binding then branches on position < hotCount, and both
 * header helpers rescan the whole list on every bind.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterBeanNew;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;

import java.util.List;

public class MasterListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Count of leading rows treated as hot: those positions get the list1 layout and the hot
     * binding branch, and getFirstPosition falls back to this index.
     */
    private int hotCount;


    /**
     * The caller's list is kept by reference, and item order decides where both kinds of section
     * header appear.
     */
    private List<MasterBeanNew.ResultInfoBean> mResultInfoBeen;

    public MasterListAdapter(Context mContext, int hotCount, List<MasterBeanNew.ResultInfoBean> mResultInfoBeen) {
        this.mContext = mContext;
        this.hotCount = hotCount;

        this.mResultInfoBeen = mResultInfoBeen;
    }

    @Override
    public int getCount() {
        return mResultInfoBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mResultInfoBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying an
        // item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            // A freshly inflated row picks its layout by position alone; inflating with a null
            // parent means the row root's layout_* attributes are ignored.
            if (position < hotCount) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_master_list1, null);
                holder.mImgPic = (ImageView) convertView.findViewById(R.id.img_icon);
                holder.mTxtName = (TextView) convertView.findViewById(R.id.txt_name);
                holder.mTxtTypeChun = (TextView) convertView.findViewById(R.id.txt_type_chun);
                holder.mTxtTypeQiu = (TextView) convertView.findViewById(R.id.txt_type_qiu);
                holder.mTxtProvince = (TextView) convertView.findViewById(R.id.txt_location_text);
                holder.mTxtFocusCount = (TextView) convertView.findViewById(R.id.txt_focus_text);
                holder.mTxtTopHot = (TextView) convertView.findViewById(R.id.txt_top_hot);
                holder.mVTopHot1 = convertView.findViewById(R.id.v_top_hot_line);
                holder.mVTopHot2 = convertView.findViewById(R.id.v_top_gray);
                // Type 0 marks a holder built from the hot layout; the recycle branch below
                // compares against it.
                holder.type = 0;
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_master_list2, null);
                holder.mTxtName = (TextView) convertView.findViewById(R.id.txt_name);
                holder.mTxtTypeChun = (TextView) convertView.findViewById(R.id.txt_type_chun);
                holder.mTxtTypeQiu = (TextView) convertView.findViewById(R.id.txt_type_qiu);
                holder.mTxtTopNormal = (TextView) convertView.findViewById(R.id.txt_top_normal);
                holder.type = 1;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Re-inflate when the recycled row's layout doesn't match this item's kind
            if (TextUtils.isEmpty(mResultInfoBeen.get(position).getConcernAmount())) {
                // An empty concern amount means a normal row, and a type 0 holder has no
                // mTxtTopNormal, so it is replaced by a list2 row.
                if (holder.type == 0) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_master_list2, null);
                    holder.mTxtName = (TextView) convertView.findViewById(R.id.txt_name);
                    holder.mTxtTypeChun = (TextView) convertView.findViewById(R.id.txt_type_chun);
                    holder.mTxtTypeQiu = (TextView) convertView.findViewById(R.id.txt_type_qiu);
                    holder.mTxtTopNormal = (TextView) convertView.findViewById(R.id.txt_top_normal);
                    holder.type = 1;
                    // Tagging the new holder lets the next recycle of this view see the correct
                    // type.
                    convertView.setTag(holder);
                }
            } else {
                // A non-empty concern amount needs the hot views such as mImgPic, so a type 1
                // holder is replaced by a list1 row.
                if (holder.type == 1) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_master_list1, null);
                    holder.mImgPic = (ImageView) convertView.findViewById(R.id.img_icon);
                    holder.mTxtName = (TextView) convertView.findViewById(R.id.txt_name);
                    holder.mTxtTypeChun = (TextView) convertView.findViewById(R.id.txt_type_chun);
                    holder.mTxtTypeQiu = (TextView) convertView.findViewById(R.id.txt_type_qiu);
                    holder.mTxtProvince = (TextView) convertView.findViewById(R.id.txt_location_text);
                    holder.mTxtFocusCount = (TextView) convertView.findViewById(R.id.txt_focus_text);
                    holder.mTxtTopHot = (TextView) convertView.findViewById(R.id.txt_top_hot);
                    holder.mVTopHot1 = convertView.findViewById(R.id.v_top_hot_line);
                    holder.mVTopHot2 = convertView.findViewById(R.id.v_top_gray);
                    holder.type = 0;
                    convertView.setTag(holder);
                }
            }

        }
        // This branch uses only hot-layout fields, so the first hotCount items must carry a
        // non-empty concern amount for a recycled row to hold them.
        if (position < hotCount) {
            // The logo is loaded with GlideRoundTransform given 5; into() on a reused ImageView
            // replaces any earlier request for that view.
            Glide.with(mContext)
                    .load(mResultInfoBeen.get(position).getLogoPath())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)))
                    .into(holder.mImgPic);
            holder.mTxtName.setText(mResultInfoBeen.get(position).getCIClubName());
            holder.mTxtProvince.setText(mResultInfoBeen.get(position).getSeasonName());
            holder.mTxtFocusCount.setText(mResultInfoBeen.get(position).getConcernAmount());
            // The shed type ID "2" shows only mTxtTypeChun, "3" only mTxtTypeQiu, and "4" both;
            // any other value, null included, hides both.
            if ("2".equals(mResultInfoBeen.get(position).getCIShedTypeID())) {
                holder.mTxtTypeChun.setVisibility(View.VISIBLE);
                holder.mTxtTypeQiu.setVisibility(View.GONE);
            } else if ("3".equals(mResultInfoBeen.get(position).getCIShedTypeID())) {
                holder.mTxtTypeChun.setVisibility(View.GONE);
                holder.mTxtTypeQiu.setVisibility(View.VISIBLE);
            } else if ("4".equals(mResultInfoBeen.get(position).getCIShedTypeID())) {
                holder.mTxtTypeChun.setVisibility(View.VISIBLE);
                holder.mTxtTypeQiu.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtTypeChun.setVisibility(View.GONE);
                holder.mTxtTypeQiu.setVisibility(View.GONE);
            }
            // The hot header (text plus two divider views) shows only on the first row with a
            // non-empty concern amount, e.g. row 0 when rows 0 to 2 have one.
            if (position == getFirstHotPosition()) {
                holder.mTxtTopHot.setVisibility(View.VISIBLE);
                holder.mVTopHot1.setVisibility(View.VISIBLE);
                holder.mVTopHot2.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtTopHot.setVisibility(View.GONE);
                holder.mVTopHot1.setVisibility(View.GONE);
                holder.mVTopHot2.setVisibility(View.GONE);
            }
        } else {
            holder.mTxtName.setText(mResultInfoBeen.get(position).getCIClubName());
            // A letter header shows only on the first normal row for this initial, e.g. rows 3 and
            // 4 both with initial "b" give getFirstPosition 3, so only row 3 shows "B"; a null
            // initial hides it.
            if (mResultInfoBeen.get(position).getInitial() != null && position == getFirstPosition(mResultInfoBeen.get(position).getInitial().trim())) {
                holder.mTxtTopNormal.setVisibility(View.VISIBLE);
                // A blank initial makes getFirstPosition return hotCount, so that row's header
                // becomes visible without new text being set.
                if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getInitial().trim())) {
                    // The header text is the trimmed initial's first character in upper case.
                    holder.mTxtTopNormal.setText(mResultInfoBeen.get(position).getInitial().trim().substring(0, 1).toUpperCase());
                }
            } else {
                holder.mTxtTopNormal.setVisibility(View.GONE);
            }
            // Same shed type mapping as the hot branch: "2", "3", "4" or neither.
            if ("2".equals(mResultInfoBeen.get(position).getCIShedTypeID())) {
                holder.mTxtTypeChun.setVisibility(View.VISIBLE);
                holder.mTxtTypeQiu.setVisibility(View.GONE);
            } else if ("3".equals(mResultInfoBeen.get(position).getCIShedTypeID())) {
                holder.mTxtTypeChun.setVisibility(View.GONE);
                holder.mTxtTypeQiu.setVisibility(View.VISIBLE);
            } else if ("4".equals(mResultInfoBeen.get(position).getCIShedTypeID())) {
                holder.mTxtTypeChun.setVisibility(View.VISIBLE);
                holder.mTxtTypeQiu.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtTypeChun.setVisibility(View.GONE);
                holder.mTxtTypeQiu.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Caches one row's views; fields that belong to the other layout stay null, and type tells
     * which layout the holder was built from.
     */
    class ViewHolder {
        ImageView mImgPic;
        TextView mTxtName;
        TextView mTxtProvince;
        TextView mTxtFocusCount;
        TextView mTxtTypeChun;
        TextView mTxtTypeQiu;
        TextView mTxtTopHot;
        TextView mTxtTopNormal;
        View mVTopHot1;
        View mVTopHot2;

        int type;
    }

    /**
     * Scans linearly for the first item with an empty concern amount whose trimmed initial's first
     * character equals initial ignoring case, e.g. "c" matches " Cat"; it returns hotCount on a
     * null list, an empty initial or no match.
     */
    private int getFirstPosition(String initial) {
        if (mResultInfoBeen == null || TextUtils.isEmpty(initial)) {
            return hotCount;
        }
        for (int i = 0; i < mResultInfoBeen.size(); i++) {
            if (TextUtils.isEmpty(mResultInfoBeen.get(i).getConcernAmount())
                    && mResultInfoBeen.get(i).getInitial() != null
                    && mResultInfoBeen.get(i).getInitial().trim().length() > 0
                    && initial.equalsIgnoreCase(mResultInfoBeen.get(i).getInitial().trim().substring(0, 1))
                    && TextUtils.isEmpty(mResultInfoBeen.get(i).getConcernAmount())) {
                return i;
            }
        }
        return hotCount;
    }

    /**
     * Returns the index of the first item with a non-empty concern amount, or 0 when the list is
     * null or no item has one.
     */
    private int getFirstHotPosition() {
        if (mResultInfoBeen == null) {
            return 0;
        }
        for (int i = 0; i < mResultInfoBeen.size(); i++) {
            if (!TextUtils.isEmpty(mResultInfoBeen.get(i).getConcernAmount())) {
                return i;
            }
        }
        return 0;
    }

}
