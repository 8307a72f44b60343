/*
 * Shows the results of a search by loop number as list rows. Each row holds one result entry's
 * owner, its loop number behind a fixed label, and its eye sand, sex, feather color and area. The
 * entry list is set only in the constructor, so a caller that changes that list in place must call
 * notifyDataSetChanged itself. getView reads entries by position and caches each row's six text
 * views in a ViewHolder kept in the row tag.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.SearchLoopNoBaseBean;

import java.util.List;

public class SearchLoopNoAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Read by position in every adapter method; a null list would fail on the first getCount.
     */
    private List<SearchLoopNoBaseBean.ResultInfoBean> mResultInfoBeen;


    public SearchLoopNoAdapter(Context context, List<SearchLoopNoBaseBean.ResultInfoBean> resultInfoBeen) {
        mContext = context;
        mResultInfoBeen = resultInfoBeen;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means the list view has no row to recycle, so the layout is inflated
        // and its views looked up once; otherwise the holder saved with setTag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_loop_no, null);
            viewHolder.mTxtMaster = convertView.findViewById(R.id.txt_master);
            viewHolder.mTxtLoopNo = convertView.findViewById(R.id.txt_loop_no);
            viewHolder.mTxtEyes = convertView.findViewById(R.id.txt_eyes);
            viewHolder.mTxtSex = convertView.findViewById(R.id.txt_sex);
            viewHolder.mTxtColor = convertView.findViewById(R.id.txt_color);
            viewHolder.mTxtLocation = convertView.findViewById(R.id.txt_location);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTxtMaster.setText(mResultInfoBeen.get(position).getPigeonMaster());
        // Only this field gets a text prefix; the other five are shown exactly as the entry
        // returns them.
        viewHolder.mTxtLoopNo.setText("足环号：" + mResultInfoBeen.get(position).getLoopNo());
        viewHolder.mTxtEyes.setText(mResultInfoBeen.get(position).getEyeSand());
        viewHolder.mTxtSex.setText(mResultInfoBeen.get(position).getSex());
        viewHolder.mTxtColor.setText(mResultInfoBeen.get(position).getFeatherColor());
        viewHolder.mTxtLocation.setText(mResultInfoBeen.get(position).getArea());
        return convertView;
    }

    static class ViewHolder {
        TextView mTxtMaster;
        TextView mTxtLoopNo;
        TextView mTxtEyes;
        TextView mTxtSex;
        TextView mTxtColor;
        TextView mTxtLocation;
    }
}
