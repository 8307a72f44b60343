/*
 * Connects the eight annotated view fields of SingleRacingFragment to views in an inflated layout,
 * then releases them. bind looks up each view by resource id through the Finder, casts it to the
 * field's declared type and stores it on the target. unbind sets the same eight fields back to
 * null, so the fragment no longer holds those views.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.FillGridView;

public class SingleRacingFragment$$ViewBinder<T extends SingleRacingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView is paired with a castView on
        // the same id, and the quoted field description is the text the Finder uses when it
        // reports a view it can't find or cast.
        View view;
        view = finder.findRequiredView(source, R.id.txt_toast, "field 'mTxtToast'");
        target.mTxtToast = finder.castView(view, R.id.txt_toast, "field 'mTxtToast'");
        view = finder.findRequiredView(source, R.id.txt_lucky, "field 'mTxtLucky'");
        target.mTxtLucky = finder.castView(view, R.id.txt_lucky, "field 'mTxtLucky'");
        view = finder.findRequiredView(source, R.id.gv_lucky, "field 'mGvLucky'");
        target.mGvLucky = finder.castView(view, R.id.gv_lucky, "field 'mGvLucky'");
        view = finder.findRequiredView(source, R.id.txt_prize1, "field 'mTxtPrize1'");
        target.mTxtPrize1 = finder.castView(view, R.id.txt_prize1, "field 'mTxtPrize1'");
        view = finder.findRequiredView(source, R.id.gv_prize1, "field 'mGvPrize1'");
        target.mGvPrize1 = finder.castView(view, R.id.gv_prize1, "field 'mGvPrize1'");
        view = finder.findRequiredView(source, R.id.txt_prize2, "field 'mTxtPrize2'");
        target.mTxtPrize2 = finder.castView(view, R.id.txt_prize2, "field 'mTxtPrize2'");
        view = finder.findRequiredView(source, R.id.gv_prize2, "field 'mGvPrize2'");
        target.mGvPrize2 = finder.castView(view, R.id.gv_prize2, "field 'mGvPrize2'");
        view = finder.findRequiredView(source, R.id.lyt_content, "field 'mLytContent'");
        target.mLytContent = finder.castView(view, R.id.lyt_content, "field 'mLytContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTxtToast = null;
        target.mTxtLucky = null;
        target.mGvLucky = null;
        target.mTxtPrize1 = null;
        target.mGvPrize1 = null;
        target.mTxtPrize2 = null;
        target.mGvPrize2 = null;
        target.mLytContent = null;
    }
}
