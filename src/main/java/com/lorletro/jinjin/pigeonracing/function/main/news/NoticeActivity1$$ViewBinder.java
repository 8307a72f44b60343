/*
 * Binds the notice screen's views to its fields: bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target, and unbind clears the same seven
 * fields again. The back row is also wired to the target's onClick.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news;

import android.view.View;

import com.lorletro.jinjin.pigeonracing.R;

public class NoticeActivity1$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity1> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each description string names the field and ends
        // up in the error raised when that view is absent from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        view = finder.findRequiredView(source, R.id.wv_notice, "field 'mWvNotice'");
        target.mWvNotice = finder.castView(view, R.id.wv_notice, "field 'mWvNotice'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
        target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
        view = finder.findRequiredView(source, R.id.txt_join, "field 'mTxtJoin'");
        target.mTxtJoin = finder.castView(view, R.id.txt_join, "field 'mTxtJoin'");
        view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
        target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
        // The debouncing listener ignores repeated taps until the previous click has been handled,
        // so onClick runs once per burst.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.img_share, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img_share, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.lyt_share, "field 'mLytShare'");
        target.mLytShare = finder.castView(view, R.id.lyt_share, "field 'mLytShare'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references, so the target no longer holds them after
        // unbinding.
        target.mImgBack = null;
        target.mWvNotice = null;
        target.mTxtTitle = null;
        target.mTxtJoin = null;
        target.mLytBack = null;
        target.mImg = null;
        target.mLytShare = null;
    }
}
