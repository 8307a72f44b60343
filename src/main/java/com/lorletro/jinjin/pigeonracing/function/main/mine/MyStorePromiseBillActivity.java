/*
 * Shows a bill screen with three swipeable pages, for recharge (充值), withdrawal (提现) and deduction
 * (扣除), each a fragment joined to a tab strip. onCreate sets the layout, binds the views and only
 * then builds the tabs, because initTabs needs the bound ViewPager and TabLayout. Tapping the back
 * area closes the screen.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.fragment.StoreBillCostFragment;
import com.lorletro.jinjin.pigeonracing.function.main.mine.fragment.StoreBillInFragment;
import com.lorletro.jinjin.pigeonracing.function.main.mine.fragment.StoreBillOutFragment;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.PigeonTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description :账单
 */


public class MyStorePromiseBillActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.tab_promise)
    TabLayout mTabPromise;
    @Bind(R.id.vp_promise)
    ViewPager mVpPromise;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the annotated ids in the content set here, so this call must
        // come first.
        setRootView(R.layout.activity_bill);
        ButterKnife.bind(this);
        initTabs();
    }

    private void initTabs() {
        // List order fixes each page's index (0 in, 1 out, 2 cost) and must match the titles set
        // below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StoreBillInFragment());
        fragments.add(new StoreBillOutFragment());
        fragments.add(new StoreBillCostFragment());
        PigeonTabAdapter adapter = new PigeonTabAdapter(getSupportFragmentManager(), fragments);
        mVpPromise.setAdapter(adapter);
        mTabPromise.setTabMode(TabLayout.MODE_FIXED);
        mTabPromise.setTabGravity(TabLayout.GRAVITY_FILL);
        // With three pages, a limit of 2 keeps every fragment alive once created, so switching
        // tabs never rebuilds a page.
        mVpPromise.setOffscreenPageLimit(2);
        mTabPromise.addTab(mTabPromise.newTab().setText("充值"));
        mTabPromise.addTab(mTabPromise.newTab().setText("提现"));
        mTabPromise.addTab(mTabPromise.newTab().setText("扣除"));
        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter. That
        // is why the titles are set again afterwards.
        mTabPromise.setupWithViewPager(mVpPromise);
        // getTabAt returns null if the adapter reports fewer than three pages, so these lines need
        // all three fragments in the list.
        mTabPromise.getTabAt(0).setText("充值");
        mTabPromise.getTabAt(1).setText("提现");
        mTabPromise.getTabAt(2).setText("扣除");
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }
}
