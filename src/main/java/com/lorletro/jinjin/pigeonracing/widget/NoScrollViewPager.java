/*
 * With paging off, both touch methods return false before the superclass sees the event. The pager
 * then neither takes drags away from its children nor scrolls itself, while taps still reach the
 * pages.
 */
package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager whose swiping can be switched off, so pages change only through setCurrentItem.
 */
public class NoScrollViewPager extends LazyViewPager {
    private boolean mPagingEnabled = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the touch with the child views instead of starting a drag.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
