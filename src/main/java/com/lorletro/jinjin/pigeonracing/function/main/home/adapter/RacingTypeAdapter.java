/*
 * Reuses MainAdapter unchanged: the pager shows the given fragments in list order, one page per
 * fragment, and no more.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorletro.jinjin.pigeonracing.function.main.MainAdapter;

import java.util.List;

public class RacingTypeAdapter extends MainAdapter {
    public RacingTypeAdapter(FragmentManager fm, List<Fragment> fragments) { super(fm, fragments); }
}
