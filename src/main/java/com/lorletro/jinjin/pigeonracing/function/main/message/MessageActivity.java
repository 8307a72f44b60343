/*
 * Shows two message tabs as fragment pages in a pager and keeps a radio group in step with it both
 * ways. Tapping a radio button moves the pager, and selecting a page checks the matching button.
 * Page 0 is MessageSysFragment paired with rdo_sys, and page 1 is MessgaeMineFragment paired with
 * rdo_mine. The list order, the pager indexes and both switch statements must therefore change
 * together.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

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
import com.lorletro.jinjin.pigeonracing.function.main.message.adpter.MessageAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.message.fragment.MessageSysFragment;
import com.lorletro.jinjin.pigeonracing.function.main.message.fragment.MessgaeMineFragment;
import com.lorletro.jinjin.pigeonracing.widget.LazyViewPager;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.rdo_sys)
    RadioButton mRdoSys;
    @Bind(R.id.rdo_mine)
    RadioButton mRdoMine;
    @Bind(R.id.rdg_racing)
    RadioGroup mRdgRacing;
    @Bind(R.id.vp_master)
    NoScrollViewPager mVpMaster;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before binding, because bind looks the views up by ID and throws when
        // a required one is missing.
        setRootView(R.layout.activity_message);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        List<Fragment> fragmentList = new ArrayList<>();

        MessageSysFragment messageSysFragment = new MessageSysFragment();
        MessgaeMineFragment messgaeMineFragment = new MessgaeMineFragment();


        // The order of these adds fixes the page indexes: system messages at 0 and mine at 1.
        fragmentList.add(messageSysFragment);
        fragmentList.add(messgaeMineFragment);


        MessageAdapter fragmentAdapter = new MessageAdapter(getSupportFragmentManager(), fragmentList);

        mVpMaster.setAdapter(fragmentAdapter);
        mVpMaster.setPagingEnabled(true);
        // Only onPageSelected acts; scroll progress and scroll state changes are ignored.
        mVpMaster.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // A position other than 0 or 1 leaves the group unchanged, and only two pages are
                // added.
                switch (position) {
                    case 0:
                        mRdgRacing.check(R.id.rdo_sys);
                        break;
                    case 1:
                        mRdgRacing.check(R.id.rdo_mine);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.lyt_back, R.id.rdo_sys, R.id.rdo_mine})
    public void onClick(View view) {
        // The back row closes the screen, and each radio button jumps to the page at the index its
        // button stands for.
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.rdo_sys:
                mVpMaster.setCurrentItem(0);
                break;
            case R.id.rdo_mine:
                mVpMaster.setCurrentItem(1);
                break;
        }
    }
}
