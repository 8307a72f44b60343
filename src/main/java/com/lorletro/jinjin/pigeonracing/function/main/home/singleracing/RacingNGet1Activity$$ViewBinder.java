/*
 * Binds the activity's title text, back row and pull-to-refresh list to their layout views, and
 * routes taps on the back row to the activity's onClick. Each view is looked up by id in bind and
 * cast to the field's type; unbind clears the same three fields.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class RacingNGet1Activity$$ViewBinder<T extends RacingNGet1Activity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields for target activity.

        // View binding for field: 'mTxtTitle'.
        View viewB0a = finder.findRequiredView(source,R.id.txt_title,"field 'mTxtTitle'");
        target.mTxtTitle = finder.castView(viewB0a,R.id.txt_title,"field 'mTxtTitle'");

        // View binding for field: 'mLytBack'.
        View viewB0b = finder.findRequiredView(source,R.id.lyt_back,"field 'mLytBack' and method 'onClick'");
        target.mLytBack = finder.castView(viewB0b,R.id.lyt_back,"field 'mLytBack'");

        // Code for onClick listener for view: 'mLytBack'.
        viewB0b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });

        // View binding for field: 'mPLstRacingCenter'.
        View viewB0c = finder.findRequiredView(source,R.id.pLst_racing_center,"field 'mPLstRacingCenter'");
        target.mPLstRacingCenter = finder.castView(viewB0c,R.id.pLst_racing_center,"field 'mPLstRacingCenter'");

    }

    @Override
    public void unbind(T target) {
        // Clears all three references set in bind, so the activity's views are not held after
        // unbinding.
        target.mTxtTitle = null;
        target.mLytBack = null;
        target.mPLstRacingCenter = null;
    }

}
