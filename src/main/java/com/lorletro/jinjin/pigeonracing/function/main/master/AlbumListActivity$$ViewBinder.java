/*
 * Connects AlbumListActivity's annotated fields to views in its layout. For each id, bind asks the
 * Finder for a required view, casts it to the field's type and assigns it. lyt_back also gets a
 * debouncing click listener that calls target.onClick, which finishes the activity. unbind clears
 * all four references.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class AlbumListActivity$$ViewBinder<T extends AlbumListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // The description names both the field and onClick, since this one view serves both.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener ignores clicks that follow in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.grd_album, "field 'mGrdAlbum'");
    target.mGrdAlbum = finder.castView(view, R.id.grd_album, "field 'mGrdAlbum'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'mTxtInfo'");
    target.mTxtInfo = finder.castView(view, R.id.txt_info, "field 'mTxtInfo'");
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mGrdAlbum = null;
    target.mTxtInfo = null;
  }
}
