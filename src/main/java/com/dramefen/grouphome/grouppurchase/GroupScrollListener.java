/*
 * Scroll-state listener that hides the group header's title bar when a touch scroll starts, and
 * updates the bar from the first visible row when scrolling stops.
 */
package com.dramefen.grouphome.grouppurchase;

import android.widget.AbsListView;

import com.dramefen.ui.ScrollStateListener;

final class GroupScrollListener implements ScrollStateListener {
    GroupScrollListener(GroupFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState){
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // dragging keeps hideTitleBar from running repeatedly during one touch scroll; idle
                // resets it.
                if(!fragment.dragging){
                    fragment.dragging=true;
                    fragment.header.hideTitleBar();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                fragment.dragging=false;
                // Fling falls through the switch untouched; only idle passes the first visible
                // position to updateTitleBar, and that position counts the list's header views.
                fragment.header.updateTitleBar(absListView.getFirstVisiblePosition());
                break;
        }
    }

    final GroupFragment fragment;
}
