/*
 * Pages the message screen's fragments by passing the fragment manager and the list unchanged to
 * MainAdapter, which does all the work.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorletro.jinjin.pigeonracing.function.main.MainAdapter;

import java.util.List;

public class MessageAdapter extends MainAdapter {
    public MessageAdapter(FragmentManager fm, List<Fragment> fragments) { super(fm, fragments); }
}
