/*
 * Binds StoreThemeCenterActivity's tab bar and pager fields from the layout through ButterKnife.
 * Both ids are required, so binding fails if either is absent, and unbind sets both fields back to
 * null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class StoreThemeCenterActivity$$ViewBinder<T extends StoreThemeCenterActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tab_racing, "field 'mTabRacing'");
		target.mTabRacing = finder.castView(view, R.id.tab_racing, "field 'mTabRacing'");
		view = finder.findRequiredView(source, R.id.vp_store, "field 'mVpStore'");
		target.mVpStore = finder.castView(view, R.id.vp_store, "field 'mVpStore'");
	}

	@Override public void unbind(T target) {
		target.mTabRacing = null;
		target.mVpStore = null;
	}
}
