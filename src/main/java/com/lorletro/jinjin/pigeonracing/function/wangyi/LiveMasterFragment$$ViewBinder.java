/*
 * Binds LiveMasterFragment's three view fields, the icon image and the room and master name texts.
 * bind looks up each required id in the inflated layout and casts it to the field's type, and
 * unbind nulls the same three fields. The fragment calls these through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class LiveMasterFragment$$ViewBinder<T extends LiveMasterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'");
    view = finder.findRequiredView(source, R.id.txt_room_name, "field 'mTxtRoomName'");
    target.mTxtRoomName = finder.castView(view, R.id.txt_room_name, "field 'mTxtRoomName'");
    view = finder.findRequiredView(source, R.id.txt_master_name, "field 'mTxtMasterName'");
    target.mTxtMasterName = finder.castView(view, R.id.txt_master_name, "field 'mTxtMasterName'");
  }

  @Override public void unbind(T target) {
    target.mImgIcon = null;
    target.mTxtRoomName = null;
    target.mTxtMasterName = null;
  }
}
