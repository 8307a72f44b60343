/*
 * Wires the views of MineInfoActivity's layout into the activity's fields and routes their clicks
 * to its onClick. bind looks up each id in source, casts the view to the field's type and stores
 * it on target. Eight of the rows and buttons also get a debouncing click listener that passes the
 * clicked view to target.onClick, which then dispatches on the view id. unbind nulls the same
 * eighteen fields so the activity stops holding the views; bind must run before any of those
 * fields is read.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * The type parameter lets one binding serve MineInfoActivity and its subclasses. Every write goes
 * through target, so the bound fields cannot be private.
 */
public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a removed or renamed id shows up at bind time rather than as a later null. The
    // description text only appears in that error.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    // castView checks the view against the field's declared type, here ImageView; if the layout
    // switches to another widget type, binding fails at this point.
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    // The description names the method as well because this view has both a field and a click
    // handler.
    view = finder.findRequiredView(source, R.id.rlt_icon, "field 'mRltIcon' and method 'onClick'");
    target.mRltIcon = finder.castView(view, R.id.rlt_icon, "field 'mRltIcon'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, and the activity tells the rows
        // apart only by view id. This id must therefore also appear in its switch.
        target.onClick(p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.txt_account, "field 'mTxtAccount'");
    target.mTxtAccount = finder.castView(view, R.id.txt_account, "field 'mTxtAccount'");
    view = finder.findRequiredView(source, R.id.rlt_account, "field 'mRltAccount' and method 'onClick'");
    target.mRltAccount = finder.castView(view, R.id.rlt_account, "field 'mRltAccount'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'mTxtNickname'");
    target.mTxtNickname = finder.castView(view, R.id.txt_nickname, "field 'mTxtNickname'");
    view = finder.findRequiredView(source, R.id.rlt_nickname, "field 'mRltNickname' and method 'onClick'");
    target.mRltNickname = finder.castView(view, R.id.rlt_nickname, "field 'mRltNickname'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'mTxtSex'");
    target.mTxtSex = finder.castView(view, R.id.txt_sex, "field 'mTxtSex'");
    view = finder.findRequiredView(source, R.id.rlt_sex, "field 'mRltSex' and method 'onClick'");
    target.mRltSex = finder.castView(view, R.id.rlt_sex, "field 'mRltSex'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    // The exit button is bound both as a field and as a click source; its click ends in the
    // activity's exit().
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onClick'");
    target.mBtnExit = finder.castView(view, R.id.btn_exit, "field 'mBtnExit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.txt_account_id, "field 'mTxtAccountId'");
    target.mTxtAccountId = finder.castView(view, R.id.txt_account_id, "field 'mTxtAccountId'");
    // The account id row is bound as a field only. It gets no listener and its id is not in the
    // activity's switch, so tapping it does nothing.
    view = finder.findRequiredView(source, R.id.rlt_account_id, "field 'mRltAccountId'");
    target.mRltAccountId = finder.castView(view, R.id.rlt_account_id, "field 'mRltAccountId'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.img_account_safe, "field 'mImgAccountSafe'");
    target.mImgAccountSafe = finder.castView(view, R.id.img_account_safe, "field 'mImgAccountSafe'");
    view = finder.findRequiredView(source, R.id.txt_account_safe, "field 'mTxtAccountSafe'");
    target.mTxtAccountSafe = finder.castView(view, R.id.txt_account_safe, "field 'mTxtAccountSafe'");
    view = finder.findRequiredView(source, R.id.rlt_account_safe, "field 'mRltAccountSafe' and method 'onClick'");
    target.mRltAccountSafe = finder.castView(view, R.id.rlt_account_safe, "field 'mRltAccountSafe'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view = finder.findRequiredView(source, R.id.rlt_location, "field 'mRltLocation' and method 'onClick'");
    target.mRltLocation = finder.castView(view, R.id.rlt_location, "field 'mRltLocation'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0 );
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mImgIcon = null;
    target.mRltIcon = null;
    target.mTxtAccount = null;
    target.mRltAccount = null;
    target.mTxtNickname = null;
    target.mRltNickname = null;
    target.mTxtSex = null;
    target.mRltSex = null;
    target.mBtnExit = null;
    target.mTxtAccountId = null;
    target.mRltAccountId = null;
    target.mLytBack = null;
    target.mImgAccountSafe = null;
    target.mTxtAccountSafe = null;
    target.mRltAccountSafe = null;
    target.mTxtLocation = null;
    target.mRltLocation = null;
  }
}
