package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FillGridView under the name the store screens use.
 */
public class InnerGridView extends FillGridView {

    public InnerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
