/*
 * Hosts a two-page screen, a chat page and an auction page, behind a fixed tab bar. onCreate sets
 * the layout, binds the two views and then builds the pager and tabs in initTab.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingTabAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.store.fragment.StoreCenterFragment;
import com.lorletro.jinjin.pigeonracing.function.wangyi.VideoChatFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述     主题岛
 */
public class StoreThemeCenterActivity extends BaseActivity {

    @Bind(R.id.tab_racing)
    TabLayout mTabRacing;
    @Bind(R.id.vp_store)
    ViewPager mVpStore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_theme_center);
        ButterKnife.bind(this);
        init();
        initTab();
    }

    /**
     * description:     设置tab标签
     */
    private void initTab() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order fixes page order: index 0 is the chat page and index 1 the auction list,
        // matching the labels set below.
        fragments.add(new VideoChatFragment());
        fragments.add(new StoreCenterFragment());
        RacingTabAdapter adapter = new RacingTabAdapter(getSupportFragmentManager(), fragments);
        mVpStore.setAdapter(adapter);
        mTabRacing.setTabMode(TabLayout.MODE_FIXED);
        mTabRacing.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabRacing.addTab(mTabRacing.newTab().setText("聊天"));
        mTabRacing.addTab(mTabRacing.newTab().setText("竞拍"));
        // setupWithViewPager rebuilds the tab list from the pager adapter, dropping the two tabs
        // added just above, so the labels are set again afterwards. getTabAt(1) relies on the
        // adapter reporting both fragments.
        mTabRacing.setupWithViewPager(mVpStore);
        mTabRacing.getTabAt(0).setText("聊天");
        mTabRacing.getTabAt(1).setText("竞拍");
    }

    private void init() {
    }

}
