// Stand-in for the pull-to-refresh library's base view (net.anumbrella.pullrefresh): a vertical
// layout of an optional header, the refreshable view (with an error view over it) and an optional
// footer. Pulling down at the top shows the header and, released past its height, calls
// onPullDownRefresh; pulling up at the bottom does the same with the footer and onPullUpToRefresh.
// The header or footer stays open until the matching on…RefreshComplete.
package net.anumbrella.pullrefresh.PullRefreshBase;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownRefresh(PullRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullRefreshBase<V> refreshView);
    }

    /** The header or footer: a spinning indicator. */
    public static class LoadingLayout extends FrameLayout {

        private final ProgressBar mIndicator;

        public LoadingLayout(Context context) {
            super(context);
            mIndicator = new ProgressBar(context);
            addView(mIndicator, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        /** There is one indicator style, so the name is not used. */
        public void setIndicatorStyle(String style) {
        }

        public void setIndicatorColor(int colorRes) {
            mIndicator.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), colorRes), PorterDuff.Mode.SRC_IN);
        }
    }

    protected final T mRefreshableView;
    private final FrameLayout mErrorView;
    private final int mRefreshHeight;
    private final int mTouchSlop;
    private LoadingLayout mHeader;
    private LoadingLayout mFooter;
    /** The header or footer being pulled by the current gesture. */
    private LoadingLayout mPulled;
    private OnRefreshListener<T> mListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled;
    private boolean mRefreshing;
    private float mDownY;

    public PullRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        FrameLayout content = new FrameLayout(context);
        mRefreshableView = createRefreshableView(context);
        content.addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mErrorView = new FrameLayout(context);
        mErrorView.setVisibility(GONE);
        content.addView(mErrorView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        mPullLoadEnabled = enabled;
    }

    /** Loading on scrolling to the end is never switched on by the app, so only pulling loads. */
    public void setScrollLoadEnabled(boolean enabled) {
    }

    /** The app always reports more data, so pulling up always stays available. */
    public void setHasMoreData(boolean hasMoreData) {
    }

    /** null leaves the list without pull-down. */
    public void setHeaderLayout(LoadingLayout header) {
        removeView(mHeader);
        mHeader = header;
        if (header != null) {
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
    }

    /** null leaves the list without pull-up. */
    public void setFooterLayout(LoadingLayout footer) {
        removeView(mFooter);
        mFooter = footer;
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
    }

    /** Refreshes as if pulled down, after the delay. */
    public void doAutoPullRefreshing(boolean smooth, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh(true);
            }
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        mRefreshing = false;
        setPullHeight(mHeader, 0);
    }

    public void onPullUpRefreshComplete() {
        mRefreshing = false;
        setPullHeight(mFooter, 0);
    }

    public void setErrorView(int layoutRes) {
        mErrorView.removeAllViews();
        inflate(getContext(), layoutRes, mErrorView);
    }

    /** Shows the error view instead of the list; a tap brings the list back and runs retry. */
    public void showErrorView(final OnClickListener retry) {
        mRefreshableView.setVisibility(GONE);
        mErrorView.setVisibility(VISIBLE);
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.setVisibility(GONE);
                mRefreshableView.setVisibility(VISIBLE);
                retry.onClick(v);
            }
        });
    }

    private void startRefresh(boolean down) {
        mRefreshing = true;
        setPullHeight(down ? mHeader : mFooter, mRefreshHeight);
        if (mListener != null) {
            if (down) {
                mListener.onPullDownRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    private void setPullHeight(View layout, int height) {
        if (layout != null) {
            layout.getLayoutParams().height = height;
            layout.requestLayout();
        }
    }

    /** Starts pulling the header or footer once the finger has moved dy from where it went down. */
    private boolean startPull(float dy) {
        if (!mRefreshing && dy > mTouchSlop && mPullRefreshEnabled && mHeader != null && isReadyForPullDown()) {
            mPulled = mHeader;
        } else if (!mRefreshing && -dy > mTouchSlop && mPullLoadEnabled && mFooter != null && isReadyForPullUp()) {
            mPulled = mFooter;
        }
        return mPulled != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulled = null;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && (mPulled != null || startPull(ev.getY() - mDownY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mPulled != null || startPull(dy)) {
                    setPullHeight(mPulled, (int) Math.max(0, (mPulled == mHeader ? dy : -dy) / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulled != null) {
                    if (mPulled.getLayoutParams().height >= mRefreshHeight) {
                        startRefresh(mPulled == mHeader);
                    } else {
                        setPullHeight(mPulled, 0);
                    }
                    mPulled = null;
                }
                break;
        }
        return true;
    }
}
