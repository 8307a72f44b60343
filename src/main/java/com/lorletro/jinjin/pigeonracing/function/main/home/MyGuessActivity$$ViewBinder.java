/*
 * Binds MyGuessActivity's annotated fields to views found in the source by resource id, and routes
 * clicks on lyt_back to the activity's onClick through a DebouncingOnClickListener. bind must run
 * after the layout is set, because findRequiredView fails when an id is missing. Each description
 * string names the field for that failure message. unbind clears every view field so the activity
 * stops holding the views.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class MyGuessActivity$$ViewBinder<T extends MyGuessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
        target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
        // The listener captures target and keeps calling onClick on it; unbind clears the fields
        // but does not remove this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_user, "field 'mTxtUser'");
        target.mTxtUser = finder.castView(view, R.id.txt_user, "field 'mTxtUser'");
        view = finder.findRequiredView(source, R.id.txt_count, "field 'mTxtCount'");
        target.mTxtCount = finder.castView(view, R.id.txt_count, "field 'mTxtCount'");
        view = finder.findRequiredView(source, R.id.txt_tel, "field 'mTxtTel'");
        target.mTxtTel = finder.castView(view, R.id.txt_tel, "field 'mTxtTel'");
        view = finder.findRequiredView(source, R.id.pLst_guess_mine, "field 'mPLstGuessMine'");
        target.mPLstGuessMine = finder.castView(view, R.id.pLst_guess_mine, "field 'mPLstGuessMine'");
    }

    @Override
    public void unbind(T target) {
        target.mImgBack = null;
        target.mLytBack = null;
        target.mTxtUser = null;
        target.mTxtCount = null;
        target.mTxtTel = null;
        target.mPLstGuessMine = null;
    }
}
