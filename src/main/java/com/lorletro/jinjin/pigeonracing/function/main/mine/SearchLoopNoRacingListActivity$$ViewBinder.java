/*
 * Connects the race-list screen's back area, six text fields and race list to the activity. bind
 * finds each required view by id within source, casts it to its field's declared type and assigns
 * it. Only the back area gets a click listener, which calls the activity's no-argument onClick
 * through a debouncing wrapper. unbind nulls all nine fields that bind set.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

public class SearchLoopNoRacingListActivity$$ViewBinder<T extends SearchLoopNoRacingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the layout and names the field in the
    // message. A layout without any of these ids therefore fails during bind rather than at a
    // later use.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack' and method 'onClick'");
    target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onClick takes no view argument here because it is tied only to the back area, so there
          // is no id to switch on.
          target.onClick();
        }
      });
    // The six text views get no listeners; the activity fills them from the base-info JSON after
    // binding.
    view = finder.findRequiredView(source, R.id.txt_master, "field 'mTxtMaster'");
    target.mTxtMaster = finder.castView(view, R.id.txt_master, "field 'mTxtMaster'");
    view = finder.findRequiredView(source, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    target.mTxtLoopNo = finder.castView(view, R.id.txt_loop_no, "field 'mTxtLoopNo'");
    view = finder.findRequiredView(source, R.id.txt_eyes, "field 'mTxtEyes'");
    target.mTxtEyes = finder.castView(view, R.id.txt_eyes, "field 'mTxtEyes'");
    view = finder.findRequiredView(source, R.id.txt_sex, "field 'mTxtSex'");
    target.mTxtSex = finder.castView(view, R.id.txt_sex, "field 'mTxtSex'");
    view = finder.findRequiredView(source, R.id.txt_color, "field 'mTxtColor'");
    target.mTxtColor = finder.castView(view, R.id.txt_color, "field 'mTxtColor'");
    view = finder.findRequiredView(source, R.id.txt_location, "field 'mTxtLocation'");
    target.mTxtLocation = finder.castView(view, R.id.txt_location, "field 'mTxtLocation'");
    view = finder.findRequiredView(source, R.id.lst_racing, "field 'mLstRacing'");
    target.mLstRacing = finder.castView(view, R.id.lst_racing, "field 'mLstRacing'");
  }

  @Override
  public void unbind(T target) {
    target.mImgBack = null;
    target.mLytBack = null;
    target.mTxtMaster = null;
    target.mTxtLoopNo = null;
    target.mTxtEyes = null;
    target.mTxtSex = null;
    target.mTxtColor = null;
    target.mTxtLocation = null;
    target.mLstRacing = null;
  }
}
