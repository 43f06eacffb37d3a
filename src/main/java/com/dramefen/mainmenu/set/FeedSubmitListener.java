/*
 * Checks the feedback form on submit and, when email, title and content are all non-empty, shows
 * the loading dialog and sends them through a FeedSubmitRequestCallback.
 */
package com.dramefen.mainmenu.set;

import android.view.View;
import android.widget.Toast;

import com.dramefen.net.HttpHelper;

final class FeedSubmitListener implements View.OnClickListener {
    final FeedActivity activity;

    FeedSubmitListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String email = this.activity.emailEdit.getText().toString();
        String title = this.activity.feedTitleEdit.getText().toString();
        String content = this.activity.contentEdit.getText().toString();
        // Checks run in the order email, title, content and stop at the first empty field, so only
        // one toast appears; text made only of spaces counts as filled because nothing is trimmed.
        if (email.length() <= 0) {
            Toast.makeText(this.activity.context, "请输入邮箱", Toast.LENGTH_SHORT).show();
        } else if (title.length() <= 0) {
            Toast.makeText(this.activity.context, "请输入标题", Toast.LENGTH_SHORT).show();
        } else if (content.length() <= 0) {
            Toast.makeText(this.activity.context, "请输入正文", Toast.LENGTH_SHORT).show();
        } else {
            LoadingDialog.showLoading(this.activity.context);
            // The callback takes title, content and email in that order, which differs from the
            // order they are read above.
            HttpHelper.submitJsonRequest(new FeedSubmitRequestCallback(this, title, content, email));
        }
    }
}
