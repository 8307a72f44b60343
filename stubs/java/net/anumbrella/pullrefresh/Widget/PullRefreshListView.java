// Stand-in for the pull-to-refresh library's list (net.anumbrella.pullrefresh.Widget): a ListView
// inside PullRefreshBase, with an empty text shown while the adapter has no rows, and its divider.
package net.anumbrella.pullrefresh.Widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

public class PullRefreshListView extends PullRefreshBase<ListView> {

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        View first = mRefreshableView.getChildAt(0);
        return first == null || (mRefreshableView.getFirstVisiblePosition() == 0 && first.getTop() >= 0);
    }

    @Override
    protected boolean isReadyForPullUp() {
        View last = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        return last == null || (mRefreshableView.getLastVisiblePosition() == mRefreshableView.getCount() - 1
                && last.getBottom() <= mRefreshableView.getHeight());
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    /** The list shows this text instead of itself whenever its adapter is empty. */
    public void setEmptyInfo(String info) {
        TextView empty = (TextView) mRefreshableView.getEmptyView();
        if (empty == null) {
            empty = new TextView(getContext());
            empty.setGravity(Gravity.CENTER);
            ((ViewGroup) mRefreshableView.getParent()).addView(empty, 1, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mRefreshableView.setEmptyView(empty);
        }
        empty.setText(info);
    }

    /** color -1 is white; size is the divider height in pixels. */
    public void setDiver(int color, int size) {
        mRefreshableView.setDivider(new ColorDrawable(color));
        mRefreshableView.setDividerHeight(size);
    }

    public void setNoDiver() {
        mRefreshableView.setDivider(null);
        mRefreshableView.setDividerHeight(0);
    }
}
