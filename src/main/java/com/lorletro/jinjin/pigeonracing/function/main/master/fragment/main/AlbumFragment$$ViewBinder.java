/*
 * Binds AlbumFragment's four view fields to views looked up by id in the given source, and clears
 * them again on unbind. bind must run before the fragment touches these fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorletro.jinjin.pigeonracing.R;

public class AlbumFragment$$ViewBinder<T extends AlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field name is
    // used in that failure message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view = finder.findRequiredView(source, R.id.grd_album, "field 'mGrdAlbum'");
    target.mGrdAlbum = finder.castView(view, R.id.grd_album, "field 'mGrdAlbum'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the fragment keeps no view references after unbinding.
    target.mImgBack = null;
    target.mLytBack = null;
    target.mGrdAlbum = null;
    target.mTxtInfo = null;
  }
}
