/*
 * Binds and releases the three view fields of QiuMasterFragment. bind finds each required view in
 * the source by id (pLst_all, sv_all and txt_dialog), casts it and assigns mPLstAll, mSvAll and
 * mTxtDialog in that order. unbind sets all three fields back to null, so callers must check them
 * before use once the view is gone.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.SlideView;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class QiuMasterFragment$$ViewBinder<T extends QiuMasterFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.pLst_all, "field 'mPLstAll'");
        target.mPLstAll = finder.castView(view, R.id.pLst_all, "field 'mPLstAll'");
        view = finder.findRequiredView(source, R.id.sv_all, "field 'mSvAll'");
        target.mSvAll = finder.castView(view, R.id.sv_all, "field 'mSvAll'");
        view = finder.findRequiredView(source, R.id.txt_dialog, "field 'mTxtDialog'");
        target.mTxtDialog = finder.castView(view, R.id.txt_dialog, "field 'mTxtDialog'");
    }

    @Override
    public void unbind(T target)
    {
        target.mPLstAll = null;
        target.mSvAll = null;
        target.mTxtDialog = null;
    }
}
