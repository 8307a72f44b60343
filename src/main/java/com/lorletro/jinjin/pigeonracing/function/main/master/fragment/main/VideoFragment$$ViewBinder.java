/*
 * Wires the views of an inflated VideoFragment layout into the fragment's fields and routes taps
 * back to it. bind looks up each id in the source view, fails when a view is missing, casts it to
 * the field's type and stores it in the fragment. Four of the views also get a click listener that
 * forwards to the fragment's single onClick handler, which tells them apart by view id. unbind
 * clears every field that bind set, so the fragment holds no view references after it runs.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The description string passed with each lookup and cast names the field, and for clickable
     * views also the method, so a missing or wrongly typed view reports which binding failed.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lyt_video, "field 'mLytVideo'");
        target.mLytVideo = finder.castView(view, R.id.lyt_video, "field 'mLytVideo'");
        view = finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch'");
        target.mEdtSearch = finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
        view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onClick'");
        target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
        // DebouncingOnClickListener hands each accepted tap to doClick, which passes the clicked
        // view on unchanged so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pLst_video, "field 'mPLstVideo'");
        target.mPLstVideo = finder.castView(view, R.id.pLst_video, "field 'mPLstVideo'");
        view = finder.findRequiredView(source, R.id.txt_video, "field 'mTxtVideo' and method 'onClick'");
        target.mTxtVideo = finder.castView(view, R.id.txt_video, "field 'mTxtVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_video2, "field 'mTxtVideo2' and method 'onClick'");
        target.mTxtVideo2 = finder.castView(view, R.id.txt_video2, "field 'mTxtVideo2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_download, "field 'mTxtDownload' and method 'onClick'");
        target.mTxtDownload = finder.castView(view, R.id.txt_download, "field 'mTxtDownload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_video, "field 'mImgVideo'");
        target.mImgVideo = finder.castView(view, R.id.img_video, "field 'mImgVideo'");
        view = finder.findRequiredView(source, R.id.img_video1, "field 'mImgVideo1'");
        target.mImgVideo1 = finder.castView(view, R.id.img_video1, "field 'mImgVideo1'");
        view = finder.findRequiredView(source, R.id.txt_search_count, "field 'txtSearchCount'");
        target.txtSearchCount = finder.castView(view, R.id.txt_search_count, "field 'txtSearchCount'");
    }

    /**
     * Runs from ButterKnife.unbind in the fragment's onDestroyView; every field assigned in bind
     * is nulled here, so a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mLytVideo = null;
        target.mEdtSearch = null;
        target.mImgSearch = null;
        target.mPLstVideo = null;
        target.mTxtVideo = null;
        target.mTxtVideo2 = null;
        target.mTxtDownload = null;
        target.mImgVideo = null;
        target.mImgVideo1 = null;
        target.txtSearchCount = null;
    }
}
