/*
 * Shows racing records in two pages, single and multi, inside a pager whose swiping is turned off,
 * so only the radio buttons change the page and the back layout closes the screen. onCreate must
 * set the layout, then bind views, then build the pages. Each step needs the one before it.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingTypeAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.MultiRacingFragment;
import com.lorletro.jinjin.pigeonracing.function.main.home.fragment.SingleRacingFragment;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

import java.util.ArrayList;

public class RacingRecordTypeActivity extends BaseActivity {
    public static final String TAG = RacingRecordTypeActivity.class.getSimpleName();
    @Bind(R.id.rdo_shed)
    RadioButton mRdoShed;
    @Bind(R.id.rdo_multi)
    RadioButton mRdoMulti;
    @Bind(R.id.rdg_racing_type)
    RadioGroup mRdgRacingType;
    @Bind(R.id.vp_racing_type)
    NoScrollViewPager mVpRacingType;

    private ArrayList<Fragment> mFragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, because binding looks up every
        // annotated id inside it.
        setRootView(R.layout.activity_record_type);
        // Binding must come before initFragment, which uses mVpRacingType and would find it null
        // otherwise.
        ButterKnife.bind(this);
        initFragment();
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        // List order fixes the page index: 0 is SingleRacingFragment and 1 is MultiRacingFragment,
        // matching the indexes used in onClick.
        mFragments.add(new SingleRacingFragment());
        mFragments.add(new MultiRacingFragment());
        RacingTypeAdapter adapter = new RacingTypeAdapter(getSupportFragmentManager(), mFragments);
        mVpRacingType.setAdapter(adapter);
        // With swiping off, the page can change only through the radio buttons, so the checked
        // button and the shown page stay in step.
        mVpRacingType.setPagingEnabled(false);
    }

    @OnClick({R.id.lyt_back, R.id.rdo_shed, R.id.rdo_multi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.rdo_shed:
                // For example, tapping rdo_shed shows index 0 (single) and tapping rdo_multi shows
                // index 1 (multi).
                mVpRacingType.setCurrentItem(0);
                break;
            case R.id.rdo_multi:
                mVpRacingType.setCurrentItem(1);
                break;
        }
    }

    @Override
    public Object getNetTag() {
        // Every instance returns the same static class name.
        return TAG;
    }
}
