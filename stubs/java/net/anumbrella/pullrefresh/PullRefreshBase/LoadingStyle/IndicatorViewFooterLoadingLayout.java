// Stand-in for the pull-to-refresh library's indicator footer (net.anumbrella.pullrefresh).
package net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle;

import android.content.Context;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

public class IndicatorViewFooterLoadingLayout extends PullRefreshBase.LoadingLayout {
    public IndicatorViewFooterLoadingLayout(Context context) {
        super(context);
    }
}
