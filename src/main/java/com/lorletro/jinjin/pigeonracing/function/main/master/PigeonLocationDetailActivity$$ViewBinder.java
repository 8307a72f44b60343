/*
 * Connects PigeonLocationDetailActivity's annotated fields and its back handler to the views of
 * the inflated layout. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on the target. unbind clears those fields again.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class PigeonLocationDetailActivity$$ViewBinder<T extends PigeonLocationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so every id
    // listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // This one view backs both the mLytBack field and the onClick binding, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // The back row gets a debouncing listener, so a quick second tap is dropped instead of calling
    // onClick, and with it finish, again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_pic, "field 'mImgPic'");
    target.mImgPic = finder.castView(view, R.id.img_pic, "field 'mImgPic'");
    view = finder.findRequiredView(source, R.id.txt_state1, "field 'mTxtState1'");
    target.mTxtState1 = finder.castView(view, R.id.txt_state1, "field 'mTxtState1'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'mTxtState'");
    target.mTxtState = finder.castView(view, R.id.txt_state, "field 'mTxtState'");
    view = finder.findRequiredView(source, R.id.txt_club, "field 'mTxtClub'");
    target.mTxtClub = finder.castView(view, R.id.txt_club, "field 'mTxtClub'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    view = finder.findRequiredView(source, R.id.txt_location1, "field 'mTxtLocation1'");
    target.mTxtLocation1 = finder.castView(view, R.id.txt_location1, "field 'mTxtLocation1'");
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view = finder.findRequiredView(source, R.id.lst_pigeon_location, "field 'mLstPigeonLocation'");
    target.mLstPigeonLocation = finder.castView(view, R.id.lst_pigeon_location, "field 'mLstPigeonLocation'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays attached to the
    // view.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mImgPic = null;
    target.mTxtState1 = null;
    target.mTxtState = null;
    target.mTxtClub = null;
    target.mTxtPhone = null;
    target.mTxtLocation1 = null;
    target.mTxtLocation = null;
    target.mLstPigeonLocation = null;
  }
}
