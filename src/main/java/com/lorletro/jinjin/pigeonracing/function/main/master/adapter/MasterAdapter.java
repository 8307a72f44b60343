/*
 * Behaves exactly like MainAdapter: getItem returns the fragment at the page index, and getCount
 * returns the list size.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorletro.jinjin.pigeonracing.function.main.MainAdapter;

import java.util.List;

public class MasterAdapter extends MainAdapter {
    public MasterAdapter(FragmentManager fm, List<Fragment> fragments) { super(fm, fragments); }
}
