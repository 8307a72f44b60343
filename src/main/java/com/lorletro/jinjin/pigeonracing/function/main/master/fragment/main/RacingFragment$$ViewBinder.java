/*
 * Generated-style ButterKnife binder that wires RacingFragment's three view fields. bind looks
 * each view up by id in the given source and casts it to the field's type, and unbind clears the
 * same three fields. RacingFragment calls these through ButterKnife.bind and ButterKnife.unbind.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class RacingFragment$$ViewBinder<T extends RacingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is used for every field, so a layout missing any of these ids fails
        // here at bind time, with the quoted field name in the error.
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        view = finder.findRequiredView(source, R.id.pLst_racing, "field 'mPLstRacing'");
        target.mPLstRacing = finder.castView(view, R.id.pLst_racing, "field 'mPLstRacing'");
        view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack'");
        target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");

    }

    /**
     * Nulling the fields after the view is destroyed is what lets RacingFragment's network
     * callbacks test mPLstRacing for null before touching it.
     */
    @Override
    public void unbind(T target) {
        target.mImgBack = null;
        target.mPLstRacing = null;
        target.mLytBack = null;
    }
}
