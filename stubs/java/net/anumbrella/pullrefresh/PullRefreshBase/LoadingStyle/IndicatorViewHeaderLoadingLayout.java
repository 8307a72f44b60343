// Stand-in for the pull-to-refresh library's indicator header (net.anumbrella.pullrefresh).
package net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle;

import android.content.Context;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

public class IndicatorViewHeaderLoadingLayout extends PullRefreshBase.LoadingLayout {
    public IndicatorViewHeaderLoadingLayout(Context context) {
        super(context);
    }
}
