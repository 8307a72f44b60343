/*
 * Finds the three views of HomeMoreForwardRacingActivity by id and stores them in its fields, and
 * sends clicks on the back layout to onClick. unbind sets the same fields back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class HomeMoreForwardRacingActivity$$ViewBinder<T extends HomeMoreForwardRacingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so every
        // id here must exist in activity_racing_forward.
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
        target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
        // A debouncing listener drops a click that arrives before the previous one has been
        // handled, so finish is not triggered twice by a double tap.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick();
                }
            });
        view = finder.findRequiredView(source, R.id.pLst_racing, "field 'mPLstRacing'");
        target.mPLstRacing = finder.castView(view, R.id.pLst_racing, "field 'mPLstRacing'");
    }

    @Override
    public void unbind(T target) {
        target.mImgBack = null;
        target.mLytBack = null;
        target.mPLstRacing = null;
    }
}
