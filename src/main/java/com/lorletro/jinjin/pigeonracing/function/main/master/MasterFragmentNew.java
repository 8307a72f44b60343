/*
 * Hosts three child fragments in a view pager whose swiping is turned off, so the page changes
 * only when one of three radio buttons is clicked. Views are bound when the view is created and
 * unbound when it is destroyed. The pager is filled later, in onActivityCreated, after binding has
 * set mVpMaster. onClick also closes the activity from the back container and opens SearchActivity
 * from the search container.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.MasterAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.AllMasterFragment;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.ChunMasterFragment;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.QiuMasterFragment;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MasterFragmentNew extends BaseFragment {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.img_search)
    ImageView mImgSearch;
    @Bind(R.id.lyt_search)
    LinearLayout mLytSearch;
    @Bind(R.id.rdo_all)
    RadioButton mRdoAll;
    @Bind(R.id.rdo_shed_qiu)
    RadioButton mRdoShedQiu;
    @Bind(R.id.rdo_shed_chun)
    RadioButton mRdoShedChun;
    @Bind(R.id.rdg_racing)
    RadioGroup mRdgRacing;
    @Bind(R.id.vp_master)
    NoScrollViewPager mVpMaster;
    private boolean isLocation;
    private String location;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master_new, container, false);
        // Binding must happen here, before onActivityCreated calls setPager, which dereferences
        // mVpMaster.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once per created view, so a recreated view gets a fresh adapter and fresh page
        // fragments.
        setPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the view is gone, since the fragment instance can outlive
        // its view.
        ButterKnife.unbind(this);
    }

    //设置翻页
    private void setPager() {
        // With swiping off, the shown page can change only through setCurrentItem in onClick, so
        // the page and the checked radio button stay in step.
        mVpMaster.setPagingEnabled(false);
        // The order of this list sets the page positions: 0 is QiuMasterFragment, 1
        // ChunMasterFragment and 2 AllMasterFragment. The indexes in onClick depend on this order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new QiuMasterFragment());
        fragments.add(new ChunMasterFragment());
        fragments.add(new AllMasterFragment());
        // getChildFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // to the activity's.
        MasterAdapter masterAdapter = new MasterAdapter(getChildFragmentManager(), fragments);
        mVpMaster.setAdapter(masterAdapter);
    }

    @OnClick({R.id.lyt_back, R.id.lyt_search, R.id.rdo_shed_qiu, R.id.rdo_shed_chun, R.id.rdo_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                // Back ends the whole hosting activity rather than popping a fragment.
                getActivity().finish();
                break;
            case R.id.lyt_search://点击搜索图标
                    UIHelper.toActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.rdo_shed_qiu:
                // Each index must match the list order in setPager. For example, rdo_all maps to 2
                // because AllMasterFragment was added third.
                mVpMaster.setCurrentItem(0);
                break;
            case R.id.rdo_shed_chun:
                mVpMaster.setCurrentItem(1);
                break;
            case R.id.rdo_all:
                mVpMaster.setCurrentItem(2);
                break;
        }
    }
}
