/*
 * Click handler for the reply control that calls the detail screen's static reply routine with the
 * activity it holds.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

final class ReplyClickListener implements View.OnClickListener {

    ReplyClickListener(LeaveWordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Reply runs the same replyToLeaveWord path as CommentClickListener.
        LeaveWordDetailActivity.replyToLeaveWord(this.activity);
    }

    final LeaveWordDetailActivity activity;
}
