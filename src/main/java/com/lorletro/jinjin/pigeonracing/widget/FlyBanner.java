/*
 * A RelativeLayout with a full-size ViewPager and a row of dots pinned to the bottom center.
 * setImagesUrlNoAutoPlay rebuilds the dots and installs a new adapter over the given list. The
 * pager's page listener keeps the selected dot in step with the page. startAutoPlay, also called
 * by setImagesUrl, posts mAutoPlay on this view's queue. The runnable reposts itself until
 * startAutoPlay or onDetachedFromWindow removes it.
 */
package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per URL, a dot per page at the bottom, and (when started) a move to
 * the next page every three seconds. Without a fixed height it is half as high as it is wide.
 */
public class FlyBanner extends RelativeLayout {
    private static final int INTERVAL = 3000;
    private final ViewPager mPager;
    private final LinearLayout mDots;
    /**
     * Holds the caller's list itself; it starts empty so the auto-play checks work before any URLs
     * are set.
     */
    private List<String> mUrls = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (!mUrls.isEmpty()) {
                // Wraps to the first page: with 4 pages, page 3 goes to (3+1)%4 = 0. The empty
                // check avoids a modulo by zero.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mUrls.size());
            }
            // Reposts even when the list is empty, so the loop runs until it is removed.
            postDelayed(this, INTERVAL);
        }
    };

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        // The pager is added before the dots, so the dots are drawn on top of the images.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(mDots, params);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // A parent that gives no exact height gets half the width: a width of 1080 px gives a
            // height of 540 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setImagesUrl(List<String> urls) {
        setImagesUrlNoAutoPlay(urls);
        startAutoPlay();
    }

    public void setImagesUrlNoAutoPlay(List<String> urls) {
        mUrls = urls;
        // Dots are 6 dp wide: at density 3 that is 18 px, with 9 px margins at the sides and 18 px
        // above and below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        mDots.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // Each dot gets its own GradientDrawable so selectDot can color them one by one; its
            // cast relies on this.
            dot.setBackground(drawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            mDots.addView(dot, params);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                // Glide.with ties the load to the lifecycle of the container's context.
                Glide.with(container.getContext()).load(mUrls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Highlights the first dot to match the first page the new adapter shows.
        selectDot(0);
    }

    /**
     * Moves to the next page every three seconds while there is more than one.
     */
    public void startAutoPlay() {
        // Removing first keeps repeated calls from stacking runnables, which would flip pages
        // faster.
        removeCallbacks(mAutoPlay);
        // With one page or none, nothing is posted, and any running loop has just been stopped.
        if (mUrls.size() > 1) {
            postDelayed(mAutoPlay, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting loop so it does not run on after the view leaves the window.
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((GradientDrawable) mDots.getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
