/*
 * Binds the fragment's six views from the inflated layout into its fields, and routes clicks on
 * the search icon to the fragment's onClick. unbind nulls the same fields; the fragment calls it
 * from onDestroyView through ButterKnife.unbind.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.fragment.racingcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorletro.jinjin.pigeonracing.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class PigeonCollectionFragment$$ViewBinder<T extends PigeonCollectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the layout, and uses the quoted description
        // to name the missing field in that error.
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
        view = finder.findRequiredView(source, R.id.lyt_back, "field 'mLytBack'");
        target.mLytBack = finder.castView(view, R.id.lyt_back, "field 'mLytBack'");
        view = finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch'");
        target.mEdtSearch = finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
        view = finder.findRequiredView(source, R.id.txt_search_count, "field 'mTxtSearchCount'");
        target.mTxtSearchCount = finder.castView(view, R.id.txt_search_count, "field 'mTxtSearchCount'");
        // This view both fills a field and gets a click listener, so its description names both.
        view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onClick'");
        target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
        // DebouncingOnClickListener ignores repeat taps that come in before it re-enables clicks,
        // so a double tap starts one search, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.pLst_pigeon_collection, "field 'mPLstPigeonCollection'");
        target.mPLstPigeonCollection = finder.castView(view, R.id.pLst_pigeon_collection, "field 'mPLstPigeonCollection'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field stops the fragment from holding views after its view
        // hierarchy is torn down.
        target.mImgBack = null;
        target.mLytBack = null;
        target.mEdtSearch = null;
        target.mTxtSearchCount = null;
        target.mImgSearch = null;
        target.mPLstPigeonCollection = null;
    }
}
