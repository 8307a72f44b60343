/*
 * Connects MasterDetailActivity's view fields to its inflated layout. bind looks up each required
 * view by resource id through the ButterKnife finder and casts it into the matching field of the
 * target. It also puts click listeners on the back and focus rows that forward to target.onClick.
 * unbind nulls the same eleven fields, so the activity no longer holds the views after it is
 * unbound.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.LazyViewPager;

public class MasterDetailActivity$$ViewBinder<T extends com.lorletro.jinjin.pigeonracing.function.main.master.MasterDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error the finder raises when the id is missing
    // from the layout, so a renamed id fails loudly at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_back_master, "field 'mImgBackMaster'");
    // The target fields are assigned directly, so they must stay non-private in
    // MasterDetailActivity and keep these exact names and view types.
    target.mImgBackMaster = finder.castView(view, R.id.img_back_master, "field 'mImgBackMaster'");
    view = finder.findRequiredView(source, R.id.img_pic_master, "field 'mImgPicMaster'");
    target.mImgPicMaster = finder.castView(view, R.id.img_pic_master, "field 'mImgPicMaster'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.txt_focus_num, "field 'mTxtFocusNum'");
    target.mTxtFocusNum = finder.castView(view, R.id.txt_focus_num, "field 'mTxtFocusNum'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // A debouncing listener collapses rapid repeated taps, so a double tap on the back row calls
    // onClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_focus_mine, "field 'mImgFocusMine'");
    target.mImgFocusMine = finder.castView(view, R.id.img_focus_mine, "field 'mImgFocusMine'");
    view = finder.findRequiredView(source, R.id.txt_focus_mine, "field 'mTxtFocusMine'");
    target.mTxtFocusMine = finder.castView(view, R.id.txt_focus_mine, "field 'mTxtFocusMine'");
    view = finder.findRequiredView(source, R.id.lyt_focus, "field 'mLytFocus' and method 'onClick'");
    target.mLytFocus = finder.castView(view, R.id.lyt_focus, "field 'mLytFocus'");
    // The focus row also gets the debouncing wrapper, which keeps a quick double tap from sending
    // two follow or unfollow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_tel, "field 'mTxtTel'");
    target.mTxtTel = finder.castView(view, R.id.txt_tel, "field 'mTxtTel'");
    view = finder.findRequiredView(source, R.id.tab_master, "field 'mTabMaster'");
    target.mTabMaster = finder.castView(view, R.id.tab_master, "field 'mTabMaster'");
    view = finder.findRequiredView(source, R.id.vp_master, "field 'mVpMaster'");
    target.mVpMaster = finder.castView(view, R.id.vp_master, "field 'mVpMaster'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a new bound view must also be added to this
    // list.
    target.mImgBackMaster = null;
    target.mImgPicMaster = null;
    target.mTxtName = null;
    target.mTxtFocusNum = null;
    target.mLytBack = null;
    target.mImgFocusMine = null;
    target.mTxtFocusMine = null;
    target.mLytFocus = null;
    target.mTxtTel = null;
    target.mTabMaster = null;
    target.mVpMaster = null;
  }
}
