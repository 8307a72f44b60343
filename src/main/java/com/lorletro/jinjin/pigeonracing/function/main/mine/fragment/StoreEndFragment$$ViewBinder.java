/*
 * Connects StoreEndFragment to its layout: bind finds the pLst_storing view in the inflated
 * source, casts it to PullRefreshListView and stores it in mPLstStoring, and unbind clears that
 * field.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class StoreEndFragment$$ViewBinder<T extends StoreEndFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string names the field in the error ButterKnife raises when the required
        // view is absent from the layout.
        view = (View) finder.findRequiredView(source, R.id.pLst_storing, "field 'mPLstStoring'");
        target.mPLstStoring = (PullRefreshListView) finder.castView(view, R.id.pLst_storing, "field 'mPLstStoring'");
    }

    @Override
    public void unbind(T target) {
        // Runs through ButterKnife.unbind in onDestroyView, so the fragment holds no view
        // reference after its view is gone.
        target.mPLstStoring = null;
    }
}
