/*
 * Butter Knife binder that fills MasterLiveActivity's tab bar and pager fields from the layout on
 * bind, and sets them back to null on unbind.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class MasterLiveActivity$$ViewBinder<T extends MasterLiveActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, and castView checks the view's type before
        // the field is assigned.
        view = (View) finder.findRequiredView(source, R.id.tab_live, "field 'mTabLive'");
        target.mTabLive = (TabLayout) finder.castView(view, R.id.tab_live, "field 'mTabLive'");
        view = (View) finder.findRequiredView(source, R.id.vp_live, "field 'mVpLive'");
        target.mVpLive = (ViewPager) finder.castView(view, R.id.vp_live, "field 'mVpLive'");
    }

    @Override
    public void unbind(T target) {
        target.mTabLive = null;
        target.mVpLive = null;
    }
}
