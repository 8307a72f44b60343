/*
 * Connects each annotated field of MasterDetailInfoActivity to its view inside the given source
 * and sends taps on the back and follow layouts to the activity's onClick. bind looks up every id
 * with findRequiredView, so a layout lacking any of them fails during binding with a message
 * naming the field, and castView then stores the view in the typed field. Both click listeners are
 * DebouncingOnClickListener instances, which ButterKnife uses to ignore rapid repeat taps. unbind
 * sets every field back to null so the target no longer holds the views.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * The activity's bound fields are package-private, which lets this class in the same package
 * assign them directly; T also accepts subclasses of the activity.
 */
public class MasterDetailInfoActivity$$ViewBinder<T extends MasterDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is found, then cast and stored before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The description names both the field and the click method, so a missing view reports every
    // member that depends on it.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The clicked view is passed on unchanged, letting onClick switch on its id to choose between
    // finish() and focus().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_club, "field 'mImgClub'");
    target.mImgClub = finder.castView(view, R.id.img_club, "field 'mImgClub'");
    view = finder.findRequiredView(source, R.id.txt_club, "field 'mTxtClub'");
    target.mTxtClub = finder.castView(view, R.id.txt_club, "field 'mTxtClub'");
    view = finder.findRequiredView(source, R.id.txt_focus, "field 'mTxtFocus'");
    target.mTxtFocus = finder.castView(view, R.id.txt_focus, "field 'mTxtFocus'");
    view = finder.findRequiredView(source, R.id.img_focus_mine, "field 'mImgFocusMine'");
    target.mImgFocusMine = finder.castView(view, R.id.img_focus_mine, "field 'mImgFocusMine'");
    view = finder.findRequiredView(source, R.id.txt_focus_mine, "field 'mTxtFocusMine'");
    target.mTxtFocusMine = finder.castView(view, R.id.txt_focus_mine, "field 'mTxtFocusMine'");
    view = finder.findRequiredView(source, R.id.lyt_focus, "field 'mLytFocus' and method 'onClick'");
    target.mLytFocus = finder.castView(view, R.id.lyt_focus, "field 'mLytFocus'");
    // Same wiring as the back layout; taps on the follow layout end in focus().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // Lookups are required even for views the activity's methods never read, so the layout must
    // still contain these ids.
    view = finder.findRequiredView(source, R.id.rlt_login, "field 'mRltLogin'");
    target.mRltLogin = finder.castView(view, R.id.rlt_login, "field 'mRltLogin'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    view = finder.findRequiredView(source, R.id.txt_fax, "field 'mTxtFax'");
    target.mTxtFax = finder.castView(view, R.id.txt_fax, "field 'mTxtFax'");
    view = finder.findRequiredView(source, R.id.txt_net, "field 'mTxtNet'");
    target.mTxtNet = finder.castView(view, R.id.txt_net, "field 'mTxtNet'");
    view = finder.findRequiredView(source, R.id.txt_qiu, "field 'mTxtQiu'");
    target.mTxtQiu = finder.castView(view, R.id.txt_qiu, "field 'mTxtQiu'");
    view = finder.findRequiredView(source, R.id.txt_chun, "field 'mTxtChun'");
    target.mTxtChun = finder.castView(view, R.id.txt_chun, "field 'mTxtChun'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    view = finder.findRequiredView(source, R.id.txt_area, "field 'mTxtArea'");
    target.mTxtArea = finder.castView(view, R.id.txt_area, "field 'mTxtArea'");
    view = finder.findRequiredView(source, R.id.txt_count_ok, "field 'mTxtCountOk'");
    target.mTxtCountOk = finder.castView(view, R.id.txt_count_ok, "field 'mTxtCountOk'");
    view = finder.findRequiredView(source, R.id.txt_count_limit, "field 'mTxtCountLimit'");
    target.mTxtCountLimit = finder.castView(view, R.id.txt_count_limit, "field 'mTxtCountLimit'");
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
  }

  /**
   * Clears the same fields that bind assigned; listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mImgClub = null;
    target.mTxtClub = null;
    target.mTxtFocus = null;
    target.mImgFocusMine = null;
    target.mTxtFocusMine = null;
    target.mLytFocus = null;
    target.mRltLogin = null;
    target.mTxtInfo = null;
    target.mTxtPhone = null;
    target.mTxtFax = null;
    target.mTxtNet = null;
    target.mTxtQiu = null;
    target.mTxtChun = null;
    target.mTxtTime = null;
    target.mTxtArea = null;
    target.mTxtCountOk = null;
    target.mTxtCountLimit = null;
    target.mTxtLocation = null;
  }
}
