/*
 * Click handler for the share control that opens the information screen through Navigator with the
 * content text of the activity's leaveWordDetail.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

import com.dramefen.common.Navigator;

final class ShareClickListener implements
        View.OnClickListener {

    ShareClickListener(LeaveWordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Navigator.openInformation(this.activity.context,
                this.activity.leaveWordDetail.content);
    }

    final LeaveWordDetailActivity activity;
}
