/*
 * Shows one pigeon's details and its race results from two JSON strings passed in the intent.
 * onCreate binds the views and reads both extras. It then parses racingBase into
 * SearchLoopNoBaseBean to fill the header text views from the first result_info entry, and parses
 * racingList into SearchLoopNoListBean for the race-list adapter. Both extras must be present, and
 * the base info must hold at least one result_info entry, since initView reads entry 0 directly.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.adapter.SearchLoopNoRacingAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.SearchLoopNoBaseBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.SearchLoopNoListBean;

public class SearchLoopNoRacingListActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_master)
    TextView mTxtMaster;
    @Bind(R.id.txt_loop_no)
    TextView mTxtLoopNo;
    @Bind(R.id.txt_eyes)
    TextView mTxtEyes;
    @Bind(R.id.txt_sex)
    TextView mTxtSex;
    @Bind(R.id.txt_color)
    TextView mTxtColor;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;
    @Bind(R.id.lst_racing)
    ListView mLstRacing;
    private String racingList;
    private String racingBase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_search_loop_no_list);
        ButterKnife.bind(this);
        // The extras are read before initView because initView parses them; in the other order
        // both strings would still be null when parsed.
        initDataFromIntent();
        initView();
    }

    private void initView() {
        Logger.e("racingBase--------->"+racingBase);
        Logger.e("racingList--------->"+racingList);
        // Only entry 0 of the base info is shown; any later entries are ignored.
        SearchLoopNoBaseBean baseBean = new Gson().fromJson(racingBase, SearchLoopNoBaseBean.class);
        mTxtMaster.setText(baseBean.getResult_info().get(0).getPigeonMaster());
        // The ring number gets a label in front of it; the other fields are shown as received.
        mTxtLoopNo.setText("足环号：" + baseBean.getResult_info().get(0).getLoopNo());
        mTxtEyes.setText(baseBean.getResult_info().get(0).getEyeSand());
        mTxtSex.setText(baseBean.getResult_info().get(0).getSex());
        mTxtColor.setText(baseBean.getResult_info().get(0).getFeatherColor());
        mTxtLocation.setText(baseBean.getResult_info().get(0).getArea());

        // This is the reply SearchLoopNoActivity kept after checking it with the same bean class,
        // parsed again here for the adapter.
        SearchLoopNoListBean bean = new Gson().fromJson(racingList, SearchLoopNoListBean.class);
        SearchLoopNoRacingAdapter adapter = new SearchLoopNoRacingAdapter(this, bean.getResult_info());
        mLstRacing.setAdapter(adapter);

    }

    private void initDataFromIntent() {
        // These keys must match the ones put by SearchLoopNoActivity.onItemClick.
        racingBase = getIntent().getStringExtra("racingBase");
        racingList = getIntent().getStringExtra("racingList");
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }
}
