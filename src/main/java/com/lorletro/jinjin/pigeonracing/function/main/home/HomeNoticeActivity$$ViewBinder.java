/*
 * Finds the seven views of HomeNoticeActivity by id and stores them in its fields. It gives each
 * of the four clickable views its own debouncing listener. Every listener passes the clicked view
 * to onClick(View), which dispatches on the view's id. The radio group and the pager are only
 * assigned, with no listener, so pages change through button clicks alone. unbind sets all seven
 * fields back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class HomeNoticeActivity$$ViewBinder<T extends HomeNoticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        // The description string names both the field and the click method, and it appears in the
        // error if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
        target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    // The clicked view is passed on unchanged, which lets onClick tell the four
                    // views apart with getId.
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.rdo_news, "field 'mRdoNews' and method 'onClick'");
        target.mRdoNews = finder.castView(view, R.id.rdo_news, "field 'mRdoNews'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.rdo_notice, "field 'mRdoNotice' and method 'onClick'");
        target.mRdoNotice = finder.castView(view, R.id.rdo_notice, "field 'mRdoNotice'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.rdo_rule, "field 'mRdoRule' and method 'onClick'");
        target.mRdoRule = finder.castView(view, R.id.rdo_rule, "field 'mRdoRule'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        // No check-change listener is attached to the group, so page selection depends only on the
        // radio buttons' own click listeners.
        view = finder.findRequiredView(source, R.id.rdg_home_notice, "field 'mRdgHomeNotice'");
        target.mRdgHomeNotice = finder.castView(view, R.id.rdg_home_notice, "field 'mRdgHomeNotice'");
        view = finder.findRequiredView(source, R.id.vp_notice_home, "field 'mVpNoticeHome'");
        target.mVpNoticeHome = finder.castView(view, R.id.vp_notice_home, "field 'mVpNoticeHome'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released once the activity is unbound. A field
        // used after this point is null.
        target.mImgBack = null;
        target.mLytBack = null;
        target.mRdoNews = null;
        target.mRdoNotice = null;
        target.mRdoRule = null;
        target.mRdgHomeNotice = null;
        target.mVpNoticeHome = null;
    }
}
