/*
 * Butter Knife binder for InfoFragment. bind looks up the list view and the web view in the
 * inflated layout and stores them in the fragment's fields. unbind clears both fields, so the
 * fragment keeps no view references once its view is torn down.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class InfoFragment$$ViewBinder<T extends InfoFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lst_info, "field 'mLstInfo'");
		target.mLstInfo = finder.castView(view, R.id.lst_info, "field 'mLstInfo'");
		view = finder.findRequiredView(source, R.id.wv_info, "field 'mWvInfo'");
		target.mWvInfo = finder.castView(view, R.id.wv_info, "field 'mWvInfo'");
	}

	@Override
	public void unbind(T target) {
		target.mLstInfo = null;
		target.mWvInfo = null;
	}
}
