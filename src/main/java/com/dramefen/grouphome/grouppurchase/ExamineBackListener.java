/*
 * Click handler that closes the group-purchase review screen by finishing the activity it was
 * built with.
 */
package com.dramefen.grouphome.grouppurchase;

import android.view.View;

final class ExamineBackListener implements View.OnClickListener {

    ExamineBackListener(ExamineGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

    final ExamineGroupActivity activity;
}
