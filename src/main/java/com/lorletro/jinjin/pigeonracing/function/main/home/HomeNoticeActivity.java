/*
 * Hosts three fragments in a pager with swiping turned off: news, notice and rule. The radio
 * buttons pick the page through onClick, and the back layout closes the activity. The order in
 * which the fragments are added fixes their page indices, and onClick relies on that order.
 * ButterKnife must bind the views before initView uses the pager.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.NewsFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.NoticeFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.RuleFragment;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.NoticeAdapter;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多页面：公告，行情，规则
 */

public class HomeNoticeActivity extends BaseActivity {
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.rdo_news)
    RadioButton mRdoNews;
    @Bind(R.id.rdo_notice)
    RadioButton mRdoNotice;
    @Bind(R.id.rdo_rule)
    RadioButton mRdoRule;
    @Bind(R.id.rdg_home_notice)
    RadioGroup mRdgHomeNotice;
    @Bind(R.id.vp_notice_home)
    NoScrollViewPager mVpNoticeHome;
    @Bind(R.id.img_back)
    ImageView mImgBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_notice_more_home);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // With swiping off, the page changes only through the radio buttons, so the checked button
        // and the shown page cannot drift apart.
        mVpNoticeHome.setPagingEnabled(false);
        // The order here defines the indices 0, 1 and 2 that onClick passes to setCurrentItem, so
        // reordering the list means updating the switch too.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewsFragment());
        fragments.add(new NoticeFragment());
        fragments.add(new RuleFragment());
        NoticeAdapter mAdapter = new NoticeAdapter(getSupportFragmentManager(), fragments);
        mVpNoticeHome.setAdapter(mAdapter);

    }


    /**
     * One handler serves four views and tells them apart by view id. The back layout finishes the
     * activity, and each radio button selects its page.
     */
    @OnClick({R.id.lyt_back, R.id.rdo_news, R.id.rdo_notice, R.id.rdo_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.rdo_news:
                // Index 0 is NewsFragment, the first one added in initView.
                mVpNoticeHome.setCurrentItem(0);
                break;
            case R.id.rdo_notice:
                mVpNoticeHome.setCurrentItem(1);
                break;
            case R.id.rdo_rule:
                mVpNoticeHome.setCurrentItem(2);
                break;
        }
    }
}
