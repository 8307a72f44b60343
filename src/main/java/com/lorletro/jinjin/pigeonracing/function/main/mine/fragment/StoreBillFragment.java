package com.lorletro.jinjin.pigeonracing.function.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One tab of the deposit bill: a plain page showing its title. The app has no server call for
 * bill records, so no records are listed.
 */
public abstract class StoreBillFragment extends Fragment {

    private String mTitle;

    public StoreBillFragment(String title) {
        mTitle = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(mTitle);
        return view;
    }
}
