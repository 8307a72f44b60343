// Stand-in for the marqueen library's MarqueeView (com.gongwen.marqueen): a ViewFlipper that shows the
// item views its MarqueeFactory builds from the data, flipping through them at the flipper's interval
// (startFlipping/stopFlipping are ViewFlipper's) with the in and out animations set here.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
    private MarqueeFactory<?, ?> mFactory;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<?, ?> factory) {
        mFactory = factory;
        factory.attachTo(this);
        refresh();
    }

    public void setAnimInAndOut(int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    // Replaces the children with the factory's current item views.
    void refresh() {
        removeAllViews();
        for (MarqueeFactory.ViewHolder<?, ?> holder : mFactory.getHolders()) {
            addView(holder.view);
        }
    }
}
