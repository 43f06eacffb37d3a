/*
 * Click handler for the comment control that passes the activity it holds to the detail screen's
 * static reply routine.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {

    CommentClickListener(LeaveWordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Shares replyToLeaveWord with ReplyClickListener, so both controls behave alike.
        LeaveWordDetailActivity.replyToLeaveWord(this.activity);
    }

    final LeaveWordDetailActivity activity;
}
