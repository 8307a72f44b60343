/*
 * Binds the views of MasterFragmentNew for ButterKnife. bind looks up each view by resource id in
 * the source and casts it into the matching fragment field. It also routes clicks on the back and
 * search containers and on the three radio buttons to the fragment's onClick. unbind clears the
 * same nine fields, so the fragment keeps no reference to a destroyed view.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.widget.NoScrollViewPager;

public class MasterFragmentNew$$ViewBinder<T extends MasterFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source, and the string names the field in
    // that error. Every lookup here is required, so the layout must contain all nine ids.
    view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch'");
    target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
    view = finder.findRequiredView(source, R.id.vp_master, "field 'mVpMaster'");
    target.mVpMaster = finder.castView(view, R.id.vp_master, "field 'mVpMaster'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    // This view feeds both a field and the onClick method, which is why the message names both.
    // The same view variable is then given its listener before it is reassigned.
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not run onClick twice, for example finishing the activity or opening search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_search, "field 'mLytSearch' and method 'onClick'");
    target.mLytSearch = finder.castView(view, R.id.lyt_search, "field 'mLytSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rdo_all, "field 'mRdoAll' and method 'onClick'");
    target.mRdoAll = finder.castView(view, R.id.rdo_all, "field 'mRdoAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rdo_shed_qiu, "field 'mRdoShedQiu' and method 'onClick'");
    target.mRdoShedQiu = finder.castView(view, R.id.rdo_shed_qiu, "field 'mRdoShedQiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rdo_shed_chun, "field 'mRdoShedChun' and method 'onClick'");
    target.mRdoShedChun = finder.castView(view, R.id.rdo_shed_chun, "field 'mRdoShedChun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group is only bound as a field and gets no listener, so page changes come only
    // from the button clicks above.
    view = finder.findRequiredView(source, R.id.rdg_racing, "field 'mRdgRacing'");
    target.mRdgRacing = finder.castView(view, R.id.rdg_racing, "field 'mRdgRacing'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field set in bind so the old view hierarchy can be collected while the fragment
    // lives on.
    target.mImgSearch = null;
    target.mVpMaster = null;
    target.mImgBack = null;
    target.mLytBack = null;
    target.mLytSearch = null;
    target.mRdoAll = null;
    target.mRdoShedQiu = null;
    target.mRdoShedChun = null;
    target.mRdgRacing = null;
  }
}
