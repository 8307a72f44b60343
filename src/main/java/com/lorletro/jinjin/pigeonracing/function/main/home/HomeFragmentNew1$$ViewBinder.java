/*
 * Butter Knife binder for HomeFragmentNew1. bind finds the plst_home view in the source, casts it
 * and stores it in mPlstHome. unbind sets that field back to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class HomeFragmentNew1$$ViewBinder<T extends HomeFragmentNew1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the source has no plst_home view, and puts the given field
        // description in the message.
        view = finder.findRequiredView(source, R.id.plst_home, "field 'mPlstHome'");
        target.mPlstHome = (PullRefreshListView) finder.castView(view, R.id.plst_home, "field 'mPlstHome'");
    }

    @Override
    public void unbind(T target) {
        target.mPlstHome = null;
    }
}
