/*
 * Shows the activity_master layout on top of BaseActivity and has no fields, listeners or data
 * loading of its own.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;

public class MasterActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_master);
    }
}
