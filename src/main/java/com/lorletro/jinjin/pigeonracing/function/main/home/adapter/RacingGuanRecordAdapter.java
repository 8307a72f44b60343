/*
 * Fills a ListView with race-result rows, each marked with a placing badge and a bet label.
 * getView uses the type field (0, 1 or 2) to pick which ranking field to read, and shows that
 * ranking, or "未归" when it is empty. It picks the badge by comparing the parsed ranking with
 * MaxRanking and with the lucky rankings cached by setGuanSaiLuckyPrizeBean. The bet label's text,
 * its background and the queen icon all follow the record's betType. setResultInfoBeen swaps the
 * list, the type and the limit together.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class RacingGuanRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeen;
    /**
     * Kept as a string and parsed on every getView. A value that does not parse as an int makes
     * every row hide its badge.
     */
    private String MaxRanking;
    /**
     * Selects the ranking field: 0 reads getRanking, 1 reads getGetNRanking and 2 reads
     * getNGetOneRanking. The three-argument constructor leaves it at 0.
     */
    private int type;
    private GuanSaiLuckyPrizeBean mGuanSaiLuckyPrizeBean;
    /**
     * Ranking strings of the lucky-prize entries, filled by setGuanSaiLuckyPrizeBean and null
     * until that call.
     */
    private String[] luckys;

    public RacingGuanRecordAdapter(Context context, String MaxRanking, List<RacingRecordBean.ResultInfoBean> resultInfoBeen) {
        mContext = context;
        mResultInfoBeen = resultInfoBeen;
        this.MaxRanking = MaxRanking;
    }

    public RacingGuanRecordAdapter(Context context, String MaxRanking, List<RacingRecordBean.ResultInfoBean> resultInfoBeen, int type) {
        this.type = type;
        mContext = context;
        mResultInfoBeen = resultInfoBeen;
        this.MaxRanking = MaxRanking;
    }

    @Override
    public int getCount() {
        return mResultInfoBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return mResultInfoBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they do not stay with a record when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A new row is inflated only when the list has none to recycle, and its views are cached
        // in a ViewHolder tag. A recycled row keeps its last badge and label until the code below
        // overwrites them.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_guan_racing_record, null);
            holder = new ViewHolder();
            holder.mTxtNo = (TextView) view.findViewById(R.id.txt_no);
            holder.mTxtPigeonHost = (TextView) view.findViewById(R.id.txt_pigeon_host);
            holder.mTxtLoopNo = (TextView) view.findViewById(R.id.txt_loop_no);
            holder.mTxtMore = (TextView) view.findViewById(R.id.txt_more);
            holder.mImgRecord = (ImageView) view.findViewById(R.id.img_record);
            holder.mImgQueen = (ImageView) view.findViewById(R.id.img_queen);
            holder.mLytRoot = (LinearLayout) view.findViewById(R.id.lyt_root);
            holder.mTxtBetType = (TextView) view.findViewById(R.id.txt_bet_type);
            holder.mTxtMore = (TextView) view.findViewById(R.id.txt_more);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (type == 0) {
            // An empty ranking shows "未归". parseInt then throws on the empty string, and the catch
            // hides the badge.
            if (TextUtils.isEmpty(mResultInfoBeen.get(i).getRanking())) {
                holder.mTxtNo.setText("未归");
            } else {
                holder.mTxtNo.setText(mResultInfoBeen.get(i).getRanking());
            }
            try {
                // Badge order: within MaxRanking, ranks 1, 2 and 3 get record_jin, record_yin and
                // record_tong, and any other in-range rank gets record_tie. Beyond MaxRanking, a
                // lucky rank gets record_lucky2 and any other gets no badge. With MaxRanking "10",
                // rank 2 gives record_yin, rank 7 gives record_tie, and rank 15 gets the lucky
                // badge only if "15" is in luckys.
                int maxRanking = Integer.parseInt(MaxRanking);
                int ranking = Integer.parseInt(mResultInfoBeen.get(i).getRanking());
                if (ranking <= maxRanking && ranking == 1) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_jin);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ranking <= maxRanking && ranking == 2) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_yin);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ranking <= maxRanking && ranking == 3) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_tong);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ranking <= maxRanking) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_tie);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (isLucky("" + ranking)) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_lucky2);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else {
                    holder.mImgRecord.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.mImgRecord.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            // As in type 0, the raw ranking (or "未归" when empty) is shown first, and a ranking
            // that parses is then shown as the parsed number.
            holder.mTxtNo.setText(TextUtils.isEmpty(mResultInfoBeen.get(i).getGetNRanking()) ? "未归" : mResultInfoBeen.get(i).getGetNRanking());
            try {
                int maxRanking = Integer.parseInt(MaxRanking);
                int ranking = Integer.parseInt(mResultInfoBeen.get(i).getGetNRanking());
                // Replaces the raw text with the parsed number, so "03" shows as "3".
                holder.mTxtNo.setText("" + ranking);
                if (ranking <= maxRanking && ranking == 1) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_jin);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ranking <= maxRanking && ranking == 2) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_yin);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ranking <= maxRanking && ranking == 3) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_tong);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ranking <= maxRanking) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_tie);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (isLucky("" + ranking)) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_lucky2);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else {
                    holder.mImgRecord.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.mImgRecord.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            // Follows the same steps as type 1 but reads getNGetOneRanking.
            holder.mTxtNo.setText(TextUtils.isEmpty(mResultInfoBeen.get(i).getNGetOneRanking()) ? "未归" : mResultInfoBeen.get(i).getNGetOneRanking());
            try {
                int maxRanking = Integer.parseInt(MaxRanking);
                int ranking = Integer.parseInt(mResultInfoBeen.get(i).getNGetOneRanking());
                holder.mTxtNo.setText("" + ranking);
                if (ranking <= maxRanking && ranking == 1) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_jin);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ranking <= maxRanking && ranking == 2) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_yin);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ranking <= maxRanking && ranking == 3) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_tong);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (ranking <= maxRanking) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_tie);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else if (isLucky("" + ranking)) {
                    holder.mImgRecord.setImageResource(R.mipmap.record_lucky2);
                    holder.mImgRecord.setVisibility(View.VISIBLE);
                } else {
                    holder.mImgRecord.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.mImgRecord.setVisibility(View.GONE);
            }
        }
        // Falls back to the record's RCIName when PigeonMaster is null or empty.
        String pigeonMaster = mResultInfoBeen.get(i).getPigeonMaster();
        if (TextUtils.isEmpty(pigeonMaster)) {
            pigeonMaster = mResultInfoBeen.get(i).getRCIName();
        }
        holder.mTxtPigeonHost.setText(pigeonMaster);
        holder.mTxtLoopNo.setText(mResultInfoBeen.get(i).getRCILoopNo());
        // Every branch sets the label text, its background and the queen icon's visibility, so a
        // recycled row never keeps the previous record's bet state.
        String betType = mResultInfoBeen.get(i).getBetType();
        if (TextUtils.isEmpty(betType)) {
            // A missing bet type is shown as "指0", with the same background a bet of 0 gets.
            holder.mTxtMore.setText("指0");
            holder.mImgQueen.setVisibility(View.GONE);
            holder.mTxtMore.setBackgroundResource(R.drawable.bg_guan_xiazhu);
        } else {
            // This parse is outside any try, so a non-empty betType must be a numeric string.
            int betTypeInt = Integer.parseInt(betType);
            // Only -1 shows "指通" together with the queen icon and back_red_corners. Positive
            // values show "指" plus the value on back_yellow_corners, so "3" gives "指3". Zero and
            // other negatives use bg_guan_xiazhu.
            if (betTypeInt == -1) {
                holder.mTxtMore.setText("指通");
                holder.mImgQueen.setVisibility(View.VISIBLE);
                holder.mTxtMore.setBackgroundResource(R.drawable.back_red_corners);
            } else if (betTypeInt > 0) {
                holder.mTxtMore.setText("指" + mResultInfoBeen.get(i).getBetType());
                holder.mImgQueen.setVisibility(View.GONE);
                holder.mTxtMore.setBackgroundResource(R.drawable.back_yellow_corners);
            } else if (betTypeInt == 0) {
                holder.mTxtMore.setText("指" + mResultInfoBeen.get(i).getBetType());
                holder.mImgQueen.setVisibility(View.GONE);
                holder.mTxtMore.setBackgroundResource(R.drawable.bg_guan_xiazhu);
            } else {
                holder.mTxtMore.setText("指" + mResultInfoBeen.get(i).getBetType());
                holder.mImgQueen.setVisibility(View.GONE);
                holder.mTxtMore.setBackgroundResource(R.drawable.bg_guan_xiazhu);
            }
        }


        return view;
    }

    class ViewHolder {
        LinearLayout mLytRoot;
        TextView mTxtNo;
        TextView mTxtPigeonHost;
        TextView mTxtLoopNo;
        TextView mTxtMore;
        ImageView mImgRecord;
        ImageView mImgMore;
        ImageView mImgQueen;
        TextView mTxtBetType;
    }

    /**
     * Replaces the list, the ranking-field selector and the limit together without notifying the
     * list. The caller must call notifyDataSetChanged to redraw.
     */
    public void setResultInfoBeen(List<RacingRecordBean.ResultInfoBean> resultInfoBeen, String MaxRanking, int type) {
        mResultInfoBeen = resultInfoBeen;
        this.type = type;
        this.MaxRanking = MaxRanking;
    }


    /**
     * Copies each lucky entry's ranking string into luckys in order, then redraws so the badges
     * reflect the new set. The bean's result list must be non-null.
     */
    public void setGuanSaiLuckyPrizeBean(GuanSaiLuckyPrizeBean guanSaiLuckyPrizeBean) {
        mGuanSaiLuckyPrizeBean = guanSaiLuckyPrizeBean;
        luckys = new String[mGuanSaiLuckyPrizeBean.getResult_info().size()];
        for (int i = 0; i < mGuanSaiLuckyPrizeBean.getResult_info().size(); i++) {
            luckys[i] = mGuanSaiLuckyPrizeBean.getResult_info().get(i).getRanking();
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search for an exact string match. A null entry in luckys never matches, because
     * equals is called on the non-null argument.
     */
    private boolean isLucky(String Ranking) {
        boolean IsLucky = false;
        for (String luck : luckys) {
            if (Ranking.equals(luck)) {
                IsLucky = true;
                break;
            }
        }
        return IsLucky;
    }

}
