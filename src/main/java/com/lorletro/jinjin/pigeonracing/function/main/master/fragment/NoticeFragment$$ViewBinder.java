/*
 * Binds and releases the single list field of NoticeFragment. bind finds the required view with id
 * pLst_rule in the source, casts it and stores it in mPLstNotice, and unbind sets that field back
 * to null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.pLst_rule, "field 'mPLstNotice'");
        target.mPLstNotice = finder.castView(view, R.id.pLst_rule, "field 'mPLstNotice'");
    }

    @Override
    public void unbind(T target)
    {
        target.mPLstNotice = null;
    }
}
