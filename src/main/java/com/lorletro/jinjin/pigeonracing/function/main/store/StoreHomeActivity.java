/*
 * Shows one auction special: a header with its name, organiser, pigeon count, phone, timing and
 * image, above a list of its pigeons. The special's atid comes from the launching intent. On every
 * resume two separate requests use it: one fills the header through setBaseInfo and keeps the
 * introduction text for the detail dialog, the other clears and refills the list shared with
 * PigeonListAdapter. The header is added to the pull-refresh list as a header view, so list
 * positions are one higher than pigeon indexes. Tapping a pigeon opens PigeonStoreDetailActivity
 * with its apid and auction times.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.PigeonListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreBaseInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreGoodsListBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.dialog.StoreDetailDialog;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class StoreHomeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String TAG = "StoreHomeActivity";
    @Bind(R.id.txt_form)
    TextView mTxtForm;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_share)
    TextView mTxtShare;
    @Bind(R.id.lyt_share)
    LinearLayout mLytShare;
    @Bind(R.id.rlt_root)
    RelativeLayout mRltRoot;
    @Bind(R.id.pLst_pigeon)
    PullRefreshListView mPLstPigeon;

    /**
     * Read once from the intent in onCreate and sent with both requests; getStringExtra gives null
     * if the launcher set no "atid" extra.
     */
    private String atid;
    private TextView mTxtTitle;
    private TextView mTxtMaster;
    private TextView mTxtCount;
    private TextView mTxtTitleCount;
    private TextView mTxtPhone;
    private TextView mTxtEndTime;
    private TextView mTxtState;
    private TextView mTxtDetail;
    private List<StoreGoodsListBean.ResultInfoBean> mResultInfoBeen;
    private PigeonListAdapter mPigeonListAdapter;
    /**
     * Written only by the base-info request, so it stays null until that request succeeds and the
     * detail dialog shows whatever it holds at that moment.
     */
    private String detail;//专场介绍
    private TextView mTxtClock;
    private ImageView mImgClock;
    private ImageView mImgPic;
    private StoreManager mStoreGoodsManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_store_home);
        ButterKnife.bind(this);
        // atid must be set before onResume sends the requests, and initView must create the header
        // TextViews before setBaseInfo writes to them.
        initDataFromIntent();
        init();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again on every resume, so returning from a pigeon's page reloads the
        // header and the list.
        initData();
    }

    private void init() {
        mStoreGoodsManager = new StoreManager();
        mResultInfoBeen = new ArrayList<>();
        mPigeonListAdapter = new PigeonListAdapter(mResultInfoBeen);
        mPLstPigeon.setAdapter(mPigeonListAdapter);
    }

    private void initData() {
        //网络请求获取信息：基本信息和鸽子信息
        mStoreGoodsManager.getStoreBaseInfo(this, atid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "专场基本信息：" + info);
                StoreBaseInfoBean baseInfoBean = new Gson().fromJson(info, StoreBaseInfoBean.class);
                // Only the first result_info entry is used, both here and in setBaseInfo.
                detail = baseInfoBean.getResult_info().get(0).getThemelIntroduction();
                setBaseInfo(baseInfoBean);
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "专场错误基本信息：" + error);
            }
        });

        //获取鸽子列表信息
        mStoreGoodsManager.getStoreGoodsList(this, atid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "专场鸽子列表信息：" + info);
                StoreGoodsListBean bean = new Gson().fromJson(info, StoreGoodsListBean.class);
                // Clearing and refilling in place keeps the adapter's list reference the same and
                // avoids duplicates when onResume runs again.
                mResultInfoBeen.clear();
                mResultInfoBeen.addAll(bean.getResult_info());
                setPigeonList();
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "专场错误鸽子列表信息：" + error);
            }
        });
    }

    private void setPigeonList() {
        mPigeonListAdapter.setResultInfoBeen(mResultInfoBeen);
    }

    private void setBaseInfo(StoreBaseInfoBean baseInfoBean) {
        mTxtTitle.setText(baseInfoBean.getResult_info().get(0).getThemelName());

        // A null club name becomes an empty string so the label shows nothing instead of "null".
        String clubName = baseInfoBean.getResult_info().get(0).getCIClubName() == null ? "" :
                baseInfoBean.getResult_info().get(0).getCIClubName();
        mTxtMaster.setText("主办单位：" + clubName);

        // The same pigeon amount is shown twice: once as the total and once in the list section
        // title.
        mTxtCount.setText("总拍鸽数：" + baseInfoBean.getResult_info().get(0).getPigeonAmount() + "羽");
        mTxtTitleCount.setText("拍鸽展示(" + baseInfoBean.getResult_info().get(0).getPigeonAmount() + "羽)");
        String telPhone = baseInfoBean.getResult_info().get(0).getPhone() == null ? "" :
                baseInfoBean.getResult_info().get(0).getPhone();
        // The phone number is wrapped in a font tag so Html.fromHtml draws it in the given colour.
        mTxtPhone.setText(Html.fromHtml("联系电话：<font color='#00d5f7'>" + telPhone + "</font>"));
        //结拍时间也就是截止时间
        mTxtEndTime.setText("结拍时间：" + StoreTimeUtil.getInstance().genTime(baseInfoBean.getResult_info().get(0).getEndTime()));
        //设置状态
        int state = StoreTimeUtil.getInstance().genState(baseInfoBean.getResult_info().get(0)
                .getStartTime(), baseInfoBean.getResult_info().get(0).getEndTime());
        // genState looks at the start and end times. 0 only logs, per the log message that a time
        // is null, and leaves the end-time text set just above. 1 replaces it with genTimeRed of
        // the start time in mode 1. 2 and 3 both use the end time in mode 2.
        switch (state) {
            case 0:
                Logger.e(TAG, "数据异常：开始或者结束时间为null");
                break;
            case 1:
                mTxtEndTime.setText(StoreTimeUtil.getInstance().genTimeRed(baseInfoBean.getResult_info().get(0).getStartTime(), 1));
                break;
            case 2:
                mTxtEndTime.setText(StoreTimeUtil.getInstance().genTimeRed(baseInfoBean.getResult_info().get(0).getEndTime(), 2));
                break;
            case 3:
                mTxtEndTime.setText(StoreTimeUtil.getInstance().genTimeRed(baseInfoBean.getResult_info().get(0).getEndTime(), 2));
                break;
        }

        //图片设置
        if (!TextUtils.isEmpty(baseInfoBean.getResult_info().get(0).getThemelImagePath()) && mImgPic != null) {
            Glide.with(this).load(baseInfoBean.getResult_info().get(0).getThemelImagePath()).into(mImgPic);
        }
    }

    private void initDataFromIntent() {
        atid = this.getIntent().getStringExtra("atid");
    }

    private void initView() {
        // Setting the header layout to null and turning off pull and scroll loading means the list
        // shows only what initData loads.
        mPLstPigeon.setHeaderLayout(null);
        mPLstPigeon.setPullLoadEnabled(false);
        mPLstPigeon.setScrollLoadEnabled(false);
        //ListView的head
        View headView = LayoutInflater.from(this).inflate(R.layout.item_store_home_top, null);
        mTxtTitle = (TextView) headView.findViewById(R.id.txt_title);
        mTxtMaster = (TextView) headView.findViewById(R.id.txt_mater);
        mTxtCount = (TextView) headView.findViewById(R.id.txt_count);
        mTxtTitleCount = (TextView) headView.findViewById(R.id.txt_title_count);
        mTxtPhone = (TextView) headView.findViewById(R.id.txt_phone);
        mTxtEndTime = (TextView) headView.findViewById(R.id.txt_endTime);
        mTxtState = (TextView) headView.findViewById(R.id.txt_state);
        mTxtDetail = (TextView) headView.findViewById(R.id.txt_detail);
        mTxtClock = (TextView) headView.findViewById(R.id.txt_clock);
        mImgClock = (ImageView) headView.findViewById(R.id.img_clcok);
        mImgPic = (ImageView) headView.findViewById(R.id.img_pic);
        // The header's detail and clock views share the activity's onClick with the
        // ButterKnife-bound buttons.
        mTxtDetail.setOnClickListener(this);
        mImgClock.setOnClickListener(this);
        mTxtClock.setOnClickListener(this);
        // Adding the header to the inner ListView makes it position 0, which onItemClick relies
        // on.
        mPLstPigeon.getRefreshableView().addHeaderView(headView);
        mPLstPigeon.getRefreshableView().setOnItemClickListener(this);
    }

    /**
     * One handler for lyt_back and lyt_share, bound by ButterKnife, and for the header's
     * txt_detail, txt_clock and img_clcok, registered in initView.
     */
    @OnClick({R.id.lyt_back, R.id.lyt_share})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                this.finish();
                break;
            case R.id.txt_detail:
                //查看专场详情
                detail();
                break;
            case R.id.txt_clock:
            case R.id.img_clcok:
                //闹钟设置
                clock();
                break;
        }
    }

    private void clock() {
    }

    private void detail() {
        // Passes the stored introduction text, which is null until the base-info request has
        // succeeded.
        StoreDetailDialog.getInstance().showRuleDialog(this, "专场详情", detail);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so pigeon i is at position i+1; tapping position 3, for
        // example, reads mResultInfoBeen.get(2).
        if (position != 0) {//点击其它，进入拍鸽详情界面
            HashMap<String, String> paras = new HashMap<>();
            paras.put("apid", "" + mResultInfoBeen.get(position - 1).getAPID());
            //获得开始时间和结束时间,从开始直到结束
            paras.put("startTime", "" + mResultInfoBeen.get(position - 1).getStartAuctionTime());
            paras.put("endTime",  "" + mResultInfoBeen.get(position - 1).getEndAuctionTime());
            UIHelper.toActivity(this, PigeonStoreDetailActivity.class, paras);
        }
    }
}
