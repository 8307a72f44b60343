/*
 * View binder for DataFragment. It looks up eleven views by resource id and stores them in the
 * fragment's package-private fields, then clears those same fields on unbind. Every lookup is
 * required, so the fragment's layout must contain every id.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * The type bound lets target be DataFragment or a subclass, so direct field access compiles.
 */
public class DataFragment$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.store.fragment.DataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view before it is cast to its field's type.
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, and castView
    // fails if the view type does not match the field.
    view = finder.findRequiredView(source, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    target.mTxtLoopNo = finder.castView(view, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'mTxtSex'");
    target.mTxtSex = finder.castView(view, R.id.txt_sex, "field 'mTxtSex'");
    view = finder.findRequiredView(source, R.id.txt_feed_color, "field 'mTxtFeedColor'");
    target.mTxtFeedColor = finder.castView(view, R.id.txt_feed_color, "field 'mTxtFeedColor'");
    view = finder.findRequiredView(source, R.id.txt_eyes, "field 'mTxtEyes'");
    target.mTxtEyes = finder.castView(view, R.id.txt_eyes, "field 'mTxtEyes'");
    view = finder.findRequiredView(source, R.id.txt_type, "field 'mTxtType'");
    target.mTxtType = finder.castView(view, R.id.txt_type, "field 'mTxtType'");
    view = finder.findRequiredView(source, R.id.txt_year, "field 'mTxtYear'");
    target.mTxtYear = finder.castView(view, R.id.txt_year, "field 'mTxtYear'");
    view = finder.findRequiredView(source, R.id.txt_order, "field 'mTxtOrder'");
    target.mTxtOrder = finder.castView(view, R.id.txt_order, "field 'mTxtOrder'");
    // The only non-TextView field; it is cast to LinearLayout.
    view = finder.findRequiredView(source, R.id.lyt_root, "field 'mLytRoot'");
    target.mLytRoot = finder.castView(view, R.id.lyt_root, "field 'mLytRoot'");
    view = finder.findRequiredView(source, R.id.txt_provider, "field 'mTxtProvider'");
    target.mTxtProvider = finder.castView(view, R.id.txt_provider, "field 'mTxtProvider'");
    view = finder.findRequiredView(source, R.id.txt_birth, "field 'mTxtBirth'");
    target.mTxtBirth = finder.castView(view, R.id.txt_birth, "field 'mTxtBirth'");
    view = finder.findRequiredView(source, R.id.txt_blood, "field 'mTxtBlood'");
    target.mTxtBlood = finder.castView(view, R.id.txt_blood, "field 'mTxtBlood'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtLoopNo = null;
    target.mTxtSex = null;
    target.mTxtFeedColor = null;
    target.mTxtEyes = null;
    target.mTxtType = null;
    target.mTxtYear = null;
    target.mTxtOrder = null;
    target.mLytRoot = null;
    target.mTxtProvider = null;
    target.mTxtBirth = null;
    target.mTxtBlood = null;
  }
}
