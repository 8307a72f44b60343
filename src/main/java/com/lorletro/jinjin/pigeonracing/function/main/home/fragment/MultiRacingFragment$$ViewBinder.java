/*
 * Connects the views of the inflated fragment layout to the fragment's view fields, and later
 * clears them. bind looks up each required id in the source, casts it to the field's type and
 * assigns it. unbind sets the same ten fields back to null, so the fragment no longer holds those
 * views after teardown.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.FillGridView;

public class MultiRacingFragment$$ViewBinder<T extends MultiRacingFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds one required view by id in source and then casts it to the field's
     * type. The quoted field description only labels the error raised when a view is missing or
     * has the wrong type. A layout lacking any of these ids therefore fails during binding, not
     * later through a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.txt_shuang, "field 'mTxtShuang'");
        target.mTxtShuang = (TextView) finder.castView(view, R.id.txt_shuang, "field 'mTxtShuang'");
        view = (View) finder.findRequiredView(source, R.id.gv_shuang, "field 'mGvShuang'");
        target.mGvShuang = (FillGridView) finder.castView(view, R.id.gv_shuang, "field 'mGvShuang'");
        view = (View) finder.findRequiredView(source, R.id.txt_san, "field 'mTxtSan'");
        target.mTxtSan = (TextView) finder.castView(view, R.id.txt_san, "field 'mTxtSan'");
        view = (View) finder.findRequiredView(source, R.id.gv_san, "field 'mGvSan'");
        target.mGvSan = (FillGridView) finder.castView(view, R.id.gv_san, "field 'mGvSan'");
        view = (View) finder.findRequiredView(source, R.id.txt_si, "field 'mTxtSi'");
        target.mTxtSi = (TextView) finder.castView(view, R.id.txt_si, "field 'mTxtSi'");
        view = (View) finder.findRequiredView(source, R.id.gv_si, "field 'mGvSi'");
        target.mGvSi = (FillGridView) finder.castView(view, R.id.gv_si, "field 'mGvSi'");
        view = (View) finder.findRequiredView(source, R.id.txt_wu, "field 'mTxtWu'");
        target.mTxtWu = (TextView) finder.castView(view, R.id.txt_wu, "field 'mTxtWu'");
        view = (View) finder.findRequiredView(source, R.id.gv_wu, "field 'mGvWu'");
        target.mGvWu = (FillGridView) finder.castView(view, R.id.gv_wu, "field 'mGvWu'");
        view = (View) finder.findRequiredView(source, R.id.lyt_content, "field 'mLytContent'");
        target.mLytContent = (LinearLayout) finder.castView(view, R.id.lyt_content, "field 'mLytContent'");
        // This field is bound to the id txt_toast1, so the layout has to keep that exact id for
        // binding to succeed.
        view = (View) finder.findRequiredView(source, R.id.txt_toast1, "field 'mTxtToast'");
        target.mTxtToast = (TextView) finder.castView(view, R.id.txt_toast1, "field 'mTxtToast'");
    }

    /**
     * Nulls exactly the ten fields that bind assigned. The fragment calls ButterKnife.unbind from
     * its destroy callbacks, which reaches this method, and its UI methods check these fields for
     * null afterwards.
     */
    @Override
    public void unbind(T target) {
        target.mTxtShuang = null;
        target.mGvShuang = null;
        target.mTxtSan = null;
        target.mGvSan = null;
        target.mTxtSi = null;
        target.mGvSi = null;
        target.mTxtWu = null;
        target.mGvWu = null;
        target.mLytContent = null;
        target.mTxtToast = null;
    }
}
