/*
 * Builds a three-page tabbed screen for the pigeons the user has stored, with one fragment per
 * page inside a ViewPager. onCreate sets the layout, binds the views and then builds the tabs.
 * Binding must come first because initTab uses the bound TabLayout and ViewPager. Tapping the back
 * row simply closes the activity.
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
import com.lorletro.jinjin.pigeonracing.function.main.mine.fragment.StoreEndFragment;
import com.lorletro.jinjin.pigeonracing.function.main.mine.fragment.StoreOkFragment;
import com.lorletro.jinjin.pigeonracing.function.main.mine.fragment.StoringFragment;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.PigeonTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *我寄存的鸽子
 */
public class MyStorePigeonActivity extends BaseActivity{


    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.tab_pigeon)
    TabLayout mTabPigeon;

    @Bind(R.id.vp_pigeon)
    ViewPager mVpPigeon;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_store_pigeon);

        // Fills the @Bind fields; without this, initTab would dereference null views.
        ButterKnife.bind(this);
        initDataFromIntent();

        initTab();
    }

    private void initDataFromIntent() {

    }

    private void initTab() {
        List<Fragment> fragments = new ArrayList<Fragment>();

        // The order of this list fixes the page order, so it must match the three tab titles set
        // below: participating, won, ended.
        fragments.add(new StoringFragment());
        fragments.add(new StoreOkFragment());
        fragments.add(new StoreEndFragment());



        PigeonTabAdapter adapter = new PigeonTabAdapter(getSupportFragmentManager(), fragments);
        mVpPigeon.setAdapter(adapter);

        mTabPigeon.setTabMode(TabLayout.MODE_FIXED);
        mTabPigeon.setTabGravity(TabLayout.GRAVITY_FILL);

        // With three pages, a limit of 2 keeps all fragments alive, so switching between any two
        // tabs never rebuilds a page.
        mVpPigeon.setOffscreenPageLimit(2);

        mTabPigeon.addTab(mTabPigeon.newTab().setText("参拍的"));
        mTabPigeon.addTab(mTabPigeon.newTab().setText("已拍下"));
        mTabPigeon.addTab(mTabPigeon.newTab().setText("已结束"));

        // setupWithViewPager removes the tabs added above and recreates them from the adapter,
        // which is why the titles are set again afterwards by index.
        mTabPigeon.setupWithViewPager(mVpPigeon);
        // getTabAt only returns a tab for indices below the adapter's page count; with three
        // fragments, indices 0 to 2 exist.
        mTabPigeon.getTabAt(0).setText("参拍的");
        mTabPigeon.getTabAt(1).setText("已拍下");
        mTabPigeon.getTabAt(2).setText("已结束");
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }
}
