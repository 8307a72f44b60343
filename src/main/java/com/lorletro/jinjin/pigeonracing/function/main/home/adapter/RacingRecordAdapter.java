/*
 * Lists race result rows with the rank, pigeon owner and ring number, and marks each rank with a
 * badge image. The type field picks which ranking the row shows: 0 the plain ranking, 1
 * getGetNRanking and 2 getNGetOneRanking. MaxRanking is the cutoff within which ranks get a medal
 * or the record_tie badge; ranks past it get the lucky badge only if listed in luckys, which
 * setGuanSaiLuckyPrizeBean fills before refreshing the list. setResultInfoBeen swaps list, type
 * and cutoff together but does not notify the adapter itself.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuanSaiLuckyPrizeBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingRecordBean;

import java.util.List;

public class RacingRecordAdapter extends BaseAdapter {
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeen;
    private Context mContext;
    /**
     * MaxRanking is kept as text and parsed on every getView call; luckys holds lucky ranks as
     * strings and stays null until setGuanSaiLuckyPrizeBean is called.
     */
    private String MaxRanking, luckys[];
    private GuanSaiLuckyPrizeBean mGuanSaiLuckyPrizeBean;
    /**
     * Chooses the ranking getter in getView; only the values 0, 1 and 2 have a branch.
     */
    private int type;

    /**
     * Leaves type at its default of 0, so rows show getRanking.
     */
    public RacingRecordAdapter(Context context, String MaxRan, List<RacingRecordBean.ResultInfoBean> resultInfoBeen) {
        mContext = context;
        mResultInfoBeen = resultInfoBeen;
        MaxRanking = MaxRan;
    }

    public RacingRecordAdapter(Context context, String MaxRan, List<RacingRecordBean.ResultInfoBean> resultInfoBeen, int types) {
        type = types;
        mContext = context;
        mResultInfoBeen = resultInfoBeen;
        MaxRanking = MaxRan;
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
        // Inflates and caches the row views only when no recycled row is passed in; recycled rows
        // reuse the holder from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_racing_record, null);
            viewHolder = new ViewHolder();
            viewHolder.mTxtNo = (TextView) convertView.findViewById(R.id.txt_no);
            viewHolder.mTxtPigeonHost = (TextView) convertView.findViewById(R.id.txt_pigeon_host);
            viewHolder.mTxtLoopNo = (TextView) convertView.findViewById(R.id.txt_loop_no);
            viewHolder.mTxtMore = (TextView) convertView.findViewById(R.id.txt_more);
            viewHolder.mImgRecord = (ImageView) convertView.findViewById(R.id.img_record);
            viewHolder.mLytRoot = (LinearLayout) convertView.findViewById(R.id.lyt_root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (type == 0) {
            // For type 0 the raw ranking text is shown before parsing, so a non-numeric ranking is
            // still displayed; types 1 and 2 also show the raw text first and replace it after a successful parse.
            viewHolder.mTxtNo.setText(mResultInfoBeen.get(position).getRanking());
            try {
                // Both values are parsed here, so a non-numeric cutoff or rank throws and the
                // catch below hides the badge. The chain runs top to bottom: with MaxRanking "10",
                // rank 1 gets record_jin, 2 record_yin, 3 record_tong and 7 record_tie; rank 15
                // shows record_lucky2 only if "15" is in luckys, otherwise no badge. With
                // MaxRanking "2", rank 3 skips every medal branch and goes to the lucky check.
                int MaxRanking_Int = Integer.parseInt(MaxRanking);
                int ReceRanking = Integer.parseInt(mResultInfoBeen.get(position).getRanking());
                if (ReceRanking <= MaxRanking_Int && ReceRanking == 1) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_jin);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ReceRanking <= MaxRanking_Int && ReceRanking == 2) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_yin);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ReceRanking <= MaxRanking_Int && ReceRanking == 3) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_tong);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ReceRanking <= MaxRanking_Int) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_tie);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (isLucky(ReceRanking + "")) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_lucky2);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mImgRecord.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                viewHolder.mImgRecord.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            viewHolder.mTxtNo.setText(mResultInfoBeen.get(position).getGetNRanking());
            try {
                int MaxRanking_Int = Integer.parseInt(MaxRanking);
                int ReceRanking = Integer.parseInt(mResultInfoBeen.get(position).getGetNRanking());
                // Replaces the raw text with the parsed number, so "007" is shown as "7"; when
                // parsing fails the raw text set above stays.
                viewHolder.mTxtNo.setText(ReceRanking + "");
                if (ReceRanking <= MaxRanking_Int && ReceRanking == 1) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_jin);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ReceRanking <= MaxRanking_Int && ReceRanking == 2) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_yin);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ReceRanking <= MaxRanking_Int && ReceRanking == 3) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_tong);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ReceRanking <= MaxRanking_Int) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_tie);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (isLucky(ReceRanking + "")) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_lucky2);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mImgRecord.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                viewHolder.mImgRecord.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            // Same rules as type 1, but reading getNGetOneRanking.
            viewHolder.mTxtNo.setText(mResultInfoBeen.get(position).getNGetOneRanking());
            try {
                int MaxRanking_Int = Integer.parseInt(MaxRanking);
                int ReceRanking = Integer.parseInt(mResultInfoBeen.get(position).getNGetOneRanking());
                viewHolder.mTxtNo.setText(ReceRanking + "");
                if (ReceRanking <= MaxRanking_Int && ReceRanking == 1) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_jin);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ReceRanking <= MaxRanking_Int && ReceRanking == 2) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_yin);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ReceRanking <= MaxRanking_Int && ReceRanking == 3) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_tong);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ReceRanking <= MaxRanking_Int) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_tie);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (isLucky(ReceRanking + "")) {
                    viewHolder.mImgRecord.setImageResource(R.mipmap.record_lucky2);
                    viewHolder.mImgRecord.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mImgRecord.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                viewHolder.mImgRecord.setVisibility(View.GONE);
            }
        }
        // Owner and ring number are set for every type, outside the ranking branches.
        viewHolder.mTxtPigeonHost.setText(mResultInfoBeen.get(position).getPigeonMaster());
        viewHolder.mTxtLoopNo.setText(mResultInfoBeen.get(position).getRCILoopNo());
        return convertView;
    }

    /**
     * Exact string match of the rank against each lucky entry. The rank comes from the parsed int,
     * so an entry such as "015" never matches rank 15; entries must be plain decimal. A null
     * luckys throws here.
     */
    private boolean isLucky(String rank) {
        boolean flag = false;
        for (String luck : luckys) {
            if (rank.equals(luck)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    public void setGuanSaiLuckyPrizeBean(GuanSaiLuckyPrizeBean guanSaiLuckyPrizeBean) {
        mGuanSaiLuckyPrizeBean = guanSaiLuckyPrizeBean;
        // Copies each prize ranking into an array of the same size, in list order, then redraws so
        // the lucky badges appear.
        luckys = new String[mGuanSaiLuckyPrizeBean.getResult_info().size()];
        for (int i = 0; i < mGuanSaiLuckyPrizeBean.getResult_info().size(); i++) {
            luckys[i] = mGuanSaiLuckyPrizeBean.getResult_info().get(i).getRanking();
        }
        notifyDataSetChanged();
    }

    /**
     * Changes list, type and cutoff in one call; the views change only on the caller's next
     * notifyDataSetChanged.
     */
    public void setResultInfoBeen(List<RacingRecordBean.ResultInfoBean> resultInfoBeen, String MaxRan, int types) {
        mResultInfoBeen = resultInfoBeen;
        type = types;
        MaxRanking = MaxRan;
    }

    /**
     * Holds the row's views; getView sets only the number, owner, ring number and badge.
     */
    class ViewHolder {
        TextView mTxtPigeonHost, mTxtLoopNo, mTxtMore, mTxtNo;
        ImageView mImgRecord;
        LinearLayout mLytRoot;
    }
}
