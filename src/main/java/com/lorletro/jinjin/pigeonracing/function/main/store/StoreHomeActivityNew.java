/*
 * Shows one auction session, chosen by the atid string extra, with its title, pigeon count, timing
 * text and a grid of pigeons. onCreate reads atid, builds the StoreManager, the list and the
 * adapter, then wires the grid. onResume sends two independent requests through StoreManager each
 * time the screen returns: one for the session's base info and one for its pigeon list. The
 * base-info response fills title, detail and the header views. The list response refills
 * mResultInfoBeen, which is the same list the adapter was built with and that onItemClick indexes
 * into. Back, detail and share clicks are routed by id through onClick.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.tauth.Tencent;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.PigeonListAdapterNew;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreBaseInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreGoodsListBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.dialog.StoreDetailDialog;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StoreTimeUtil;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.InnerGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述     主题中心的主页面
 */
public class StoreHomeActivityNew extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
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
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_count)
    TextView mTxtCount;
    @Bind(R.id.txt_detail)
    TextView mTxtDetail;
    @Bind(R.id.lyt_2)
    LinearLayout mLyt2;
    @Bind(R.id.txt_endTime)
    TextView mTxtEndTime;
    @Bind(R.id.grd_pigeon)
    InnerGridView mGrdPigeon;
    private String atid;
    private StoreManager mStoreManager;
    /**
     * Shared by the goods callback, the adapter and onItemClick. It is cleared and refilled in
     * place and never replaced, so the adapter and item positions keep pointing at the same list.
     */
    private List<StoreGoodsListBean.ResultInfoBean> mResultInfoBeen;
    private PigeonListAdapterNew mPigeonListAdapter;
    /**
     * detail and title stay null until the first successful base-info response; detail() and
     * share() read whatever they hold at click time.
     */
    private String detail;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it.
        // init() then uses mGrdPigeon, so the bind has to come first.
        setRootView(R.layout.activity_store_home_new);
        ButterKnife.bind(this);
        initDataFromIntent();
        init();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so atid and mStoreManager
        // are already set. Coming back from the pigeon detail screen reloads both the header and
        // the list.
        initData();
    }

    private void init() {
        mStoreManager = new StoreManager();
        mResultInfoBeen = new ArrayList<>();
        mPigeonListAdapter = new PigeonListAdapterNew(mResultInfoBeen);
        mGrdPigeon.setAdapter(mPigeonListAdapter);
    }

    /**
     * description:     从服务器独默认数据
     */
    private void initData() {
        // The two requests are not chained, so their callbacks may arrive in either order; each
        // one touches only its own fields and views.
        mStoreManager.getStoreBaseInfo(this, atid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "专场基本信息：" + info);
                // When the response is not active, a toast is shown and the activity finishes. A
                // transport failure only logs and leaves the screen as it was.
                if (JsonUtil.isActiveReturn(info)) {
                    StoreBaseInfoBean baseInfoBean = new Gson().fromJson(info, StoreBaseInfoBean.class);
                    // Only the first element of result_info is read, here and throughout
                    // setBaseInfo, so the response must hold at least one entry.
                    detail = baseInfoBean.getResult_info().get(0).getThemelIntroduction();
                    setBaseInfo(baseInfoBean);
                } else {
                    ToastUtils.getInstance(StoreHomeActivityNew.this).showToast("拍卖专场已下架", false);
                    finish();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "专场错误基本信息：" + error);
            }
        });
        mStoreManager.getStoreGoodsList(this, atid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "专场鸽子列表信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    StoreGoodsListBean bean = new Gson().fromJson(info, StoreGoodsListBean.class);
                    // Clearing and then calling addAll keeps the list object the adapter holds. A
                    // response that is not active leaves the previous list on screen.
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(bean.getResult_info());
                    setPigeonList();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "专场错误鸽子列表信息：" + error);
            }
        });

    }

    /**
     * description:     设置鸽子列表
     */
    private void setPigeonList() {
        mPigeonListAdapter.setResultInfoBeen(mResultInfoBeen);
    }

    /**
     * description:     设置基本信息
     */
    private void setBaseInfo(StoreBaseInfoBean baseInfoBean) {
        mTxtTitle.setText(baseInfoBean.getResult_info().get(0).getThemelName());
        title = baseInfoBean.getResult_info().get(0).getThemelName();
        mTxtCount.setText("拍鸽总数：" + baseInfoBean.getResult_info().get(0).getPigeonAmount() + "羽");
        // genState takes the start and end time. State 0 only logs, state 1 formats the start time
        // with mode 1, and states 2 and 3 both format the end time with mode 2. Any other value
        // leaves mTxtEndTime unchanged.
        int state = StoreTimeUtil.getInstance().genState(baseInfoBean.getResult_info().get(0).getStartTime(), baseInfoBean.getResult_info().get(0).getEndTime());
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
            default:
                break;
        }
    }

    private void initDataFromIntent() {
        atid = getIntent().getStringExtra("atid");

    }

    private void initView() {
        // Grid taps come back to onItemClick with the tapped position.
        mGrdPigeon.setOnItemClickListener(this);
    }

    @OnClick({R.id.lyt_back, R.id.txt_detail, R.id.lyt_share})
    @Override
    public void onClick(View view) {
        // Ids other than the three bound clickable views fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_detail:
                detail();
                break;
            case R.id.lyt_share:
                share();
                break;
            default:
                break;
        }
    }

    /**
     * description:     拍鸽专场分享
     */
    private void share() {
        // Before base info has loaded, title is null and the concatenation yields the word null.
        // atid is appended to the share link as its query value.
        ShareDialog.getInstance().showShareDialog(this, "拍卖分享", "" + title, "http://h5.auction.example/H5System/Auction/AuctionPigeonList.aspx?atid=" + atid);
    }

    /**
     * description:     拍鸽专场详情
     */
    private void detail() {
        // Passes detail as currently stored, which is null until base info has arrived.
        StoreDetailDialog.getInstance().showRuleDialog(this, "专场详情", detail);
    }

    /**
     * description:     选中鸽子列表
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // position indexes mResultInfoBeen directly, which lines up with the grid because the
        // adapter shows that same list. Each value is appended to an empty string, so numbers
        // become text, and null becomes the word null.
        paras.put("apid", mResultInfoBeen.get(position).getAPID() + "");
        paras.put("atid", atid);
        paras.put("startTime", mResultInfoBeen.get(position).getStartAuctionTime() + "");
        paras.put("endTime", mResultInfoBeen.get(position).getEndAuctionTime() + "");
        // The four values reach the detail screen as a string map; the pigeon's APID travels under
        // the lowercase key apid.
        UIHelper.toActivity(this, PigeonStoreDetailActivityNew1.class, paras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share results are handed to the Tencent SDK together with the dialog's listener; when no
        // listener is set, the result is not passed on here.
        if (ShareDialog.getInstance().getBaseUiListener() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareDialog.getInstance().getBaseUiListener());
        }
    }

}
