/*
 * Wraps a ListView in the pull-to-refresh widget and, when enabled, puts a second loading layout
 * into the list as a header row. A refresh with a non-empty adapter shows and spins that in-list
 * layout while the library's own header is reset and hidden. onReset hides the in-list layout
 * again and restores the library header. headerLoadingLayout exists only when headerEnabled is
 * true, and every use of it sits behind that flag.
 */
package com.dramefen.ui.pullRefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Extension Of ListView which supports the Pull to Refresh interactions.
 * 将需要header的逻辑从刷新逻辑中隔离出来，item存在时header就存在，即行解耦
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase {

    /* 标记header是否使用 */
    private boolean headerEnabled;

    /* header中的loading布局，以实现loading动画 */
    private LoadingLayout headerLoadingLayout;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final View createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    /**
     * 分析属性，判断是否需要初始化header view
     */
    @Override
    protected final void handleStyledAttributes(TypedArray typedArray) {
        super.handleStyledAttributes(typedArray);
        // Index 14 of the styled attributes, true when absent, decides whether the in-list header
        // is built.
        headerEnabled = typedArray.getBoolean(14, true);
        if (headerEnabled) {
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, 1);
            // The wrapper stays in the list as the header row; only the loading layout inside it
            // switches between GONE and VISIBLE.
            FrameLayout frameLayout = new FrameLayout(getContext());
            // 初始化headerView
            headerLoadingLayout = createLoadingLayout(getContext());
            headerLoadingLayout.setVisibility(GONE);
            frameLayout.addView(headerLoadingLayout, lp);
            ((ListView) mRefreshableView).addHeaderView(frameLayout, null, false);
            // Scrolling while refreshing is forced on only when index 13 is absent, so a given
            // value is kept.
            if (!typedArray.hasValue(13)) {
                setScrollingWhileRefreshingEnabled(true);
            }
        }

    }

    /**
     * 进入刷新状态时调用
     */
    @Override
    protected final void onRefreshing(boolean doScroll) {
        // A null or empty adapter falls to the else branch, so the library's own header shows the
        // refresh.
        final ListAdapter adapter = ((ListView) mRefreshableView).getAdapter();
        /**
         * 首先判断是否失能了head view,我这里的head view用以实现动画，那么当不被使用时，就默认刷新逻辑也是不被执行的
         */
        if (headerEnabled && getShowViewWhileRefreshing() && adapter != null && !adapter.isEmpty()) {
            // 父类的headerview是用以加载内容，本视图不采用
            super.onRefreshing(false);
            final LoadingLayout header = getHeaderLayout();
            final LoadingLayout listViewLoadingLayout = headerLoadingLayout;
            // Current scroll plus getHeaderSize(), captured before the header calls; e.g. a scroll
            // of -50 and a header size of 120 give 70.
            final int pLeft = getScrollY() + getHeaderSize();
            // 开启唯一的动画父类head view逻辑
            header.reset();
            // reset() returned the library header to idle with its spinner stopped; this hides its
            // content until onReset calls showInvisibleViews().
            header.hideAllViews();
            // 表示只使用本视图中的动画逻辑
            listViewLoadingLayout.setVisibility(GONE);
            listViewLoadingLayout.setVisibility(VISIBLE);
            listViewLoadingLayout.refreshing();
            if (doScroll) {
                disableLoadingLayoutVisibilityChanges();
                // Sets the header scroll to pLeft, moves the list to position 0, then animates the
                // scroll to 0, e.g. from 70 down to 0.
                setHeaderScroll(pLeft);
                ((ListView) mRefreshableView).setSelection(0);
                smoothScrollTo(0);
            }
        } else {
            // When the header is disabled, not shown while refreshing, or there are no items, the
            // library refreshes with the given doScroll.
            super.onRefreshing(doScroll);
        }

    }

    /**
     * 复位时隐藏列表中的header，并保持滚动位置
     */
    @Override
    protected final void onReset() {
        if (!headerEnabled) {
            super.onReset();
            return;
        }
        final LoadingLayout header = getHeaderLayout();
        final LoadingLayout listViewLoadingLayout = headerLoadingLayout;
        // Negated getHeaderSize(); e.g. getHeaderSize() of 120 gives -120.
        final int oldScrollValue = -getHeaderSize();
        final int selection = ((ListView) mRefreshableView).getFirstVisiblePosition();
        // True for a first visible position of -1, 0 or 1; e.g. 5 gives false and the scroll is
        // left as it is.
        final boolean refreshingView = Math.abs(selection) <= 1;
        // Only a header shown by a refresh is hidden again. This pairs header.showInvisibleViews()
        // with the header.hideAllViews() call made at refresh start.
        if (listViewLoadingLayout.getVisibility() == VISIBLE) {
            header.showInvisibleViews();
            listViewLoadingLayout.setVisibility(GONE);
            // We need to keep the correct scroll position
            if (refreshingView && getState() != PullToRefreshBase.State.MANUAL_REFRESHING) {
                ((ListView) mRefreshableView).setSelection(0);
                // Reached only near the top and outside MANUAL_REFRESHING, after the list has
                // moved to position 0.
                setHeaderScroll(oldScrollValue);
            }
        }
        super.onReset();
    }
}
