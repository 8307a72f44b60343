/*
 * Shows NoticeFragment, RuleFragment and TrainingFragment in a view pager that cannot be swiped,
 * and switches between them with radio buttons. onCreate inflates the layout, binds the views and
 * installs the fragments; onClick then moves the pager or closes the screen.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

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
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.NoticeAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.NoticeFragment;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.RuleFragment;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.TrainingFragment;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MasterNoticeActivity extends BaseActivity {
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.vp_notice_master)
    NoScrollViewPager mVpNoticeMaster;
    @Bind(R.id.rdo_notice)
    RadioButton mRdoNotice;
    @Bind(R.id.rdo_rule)
    RadioButton mRdoRule;
    @Bind(R.id.rdo_training)
    RadioButton mRdoTraining;
    @Bind(R.id.rdg_master_notice)
    RadioGroup mRdgMasterNotice;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_notice_more);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // With swiping disabled, pages change through the radio buttons, so the checked button
        // stays in step with the page shown.
        mVpNoticeMaster.setPagingEnabled(false);
        // List order sets each page index (NoticeFragment 0, RuleFragment 1, TrainingFragment 2),
        // which must match the indices used in onClick.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NoticeFragment());
        fragments.add(new RuleFragment());
        fragments.add(new TrainingFragment());
        mVpNoticeMaster.setAdapter(
                new NoticeAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * One handler serves all four views through the view binder; an id with no matching case does
     * nothing.
     */
    @OnClick({ R.id.lyt_back, R.id.rdo_notice, R.id.rdo_rule, R.id.rdo_training })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.rdo_notice:
                mVpNoticeMaster.setCurrentItem(0);
                break;
            case R.id.rdo_rule:
                mVpNoticeMaster.setCurrentItem(1);
                break;
            case R.id.rdo_training:
                mVpNoticeMaster.setCurrentItem(2);
                break;
        }
    }
}
