/*
 * Connects ForgetPasswordByPhoneActivity's annotated view fields to the views of a layout and,
 * after unbinding, clears them again. bind looks up each required view by id in source, casts it
 * into the matching field of target and attaches debouncing click listeners to the code, commit
 * and back views that forward to target.onClick. unbind sets the same thirteen fields back to
 * null, so it is meant to follow a bind on the same target.
 */
package com.lorletro.jinjin.pigeonracing.function.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class ForgetPasswordByPhoneActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.login.ForgetPasswordByPhoneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through finder.findRequiredView, which in ButterKnife fails with an
     * exception naming the description string when the id is absent, so a layout missing any of
     * these ids stops binding at that view. The single local view is reused for every lookup, so
     * each listener must be attached before the next lookup overwrites it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
        target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        view = finder.findRequiredView(source, R.id.img_user, "field 'mImgUser'");
        target.mImgUser = finder.castView(view, R.id.img_user, "field 'mImgUser'");
        view = finder.findRequiredView(source, R.id.edt_user, "field 'mEdtUser'");
        target.mEdtUser = finder.castView(view, R.id.edt_user, "field 'mEdtUser'");
        view = finder.findRequiredView(source, R.id.img_code, "field 'mImgCode'");
        target.mImgCode = finder.castView(view, R.id.img_code, "field 'mImgCode'");
        view = finder.findRequiredView(source, R.id.edt_code, "field 'mEdtCode'");
        target.mEdtCode = finder.castView(view, R.id.edt_code, "field 'mEdtCode'");
        // The description names both the field and the method because this view also receives a
        // click listener; it only affects the error message.
        view = finder.findRequiredView(source, R.id.txt_code, "field 'mTxtCode' and method 'onClick'");
        target.mTxtCode = finder.castView(view, R.id.txt_code, "field 'mTxtCode'");
        // DebouncingOnClickListener drops clicks that arrive too soon after another, so rapid
        // double taps reach target.onClick once; p0 is the tapped view, whose id onClick uses to
        // pick the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_pwd, "field 'mImgPwd'");
        target.mImgPwd = finder.castView(view, R.id.img_pwd, "field 'mImgPwd'");
        view = finder.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'");
        target.mEdtPwd = finder.castView(view, R.id.edt_pwd, "field 'mEdtPwd'");
        view = finder.findRequiredView(source, R.id.img_pwd1, "field 'mImgPwd1'");
        target.mImgPwd1 = finder.castView(view, R.id.img_pwd1, "field 'mImgPwd1'");
        view = finder.findRequiredView(source, R.id.edt_pwd1, "field 'mEdtPwd1'");
        target.mEdtPwd1 = finder.castView(view, R.id.edt_pwd1, "field 'mEdtPwd1'");
        view = finder.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'onClick'");
        target.mTxtCommit = finder.castView(view, R.id.txt_commit, "field 'mTxtCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
        target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases every view reference bound above; it does not remove the click listeners, which
     * stay on the views.
     */
    @Override public void unbind(T target) {
        target.mTxtTitle = null;
        target.mImgBack = null;
        target.mImgUser = null;
        target.mEdtUser = null;
        target.mImgCode = null;
        target.mEdtCode = null;
        target.mTxtCode = null;
        target.mImgPwd = null;
        target.mEdtPwd = null;
        target.mImgPwd1 = null;
        target.mEdtPwd1 = null;
        target.mTxtCommit = null;
        target.mLytBack = null;
    }
}
