/*
 * Closes the update dialog on click, except that a forced update in a dialog whose shownOnStart is
 * false ends the whole process through System.exit; updateInfo is read from a static field.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class UpdateDialogClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    UpdateDialogClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if ((UpdateDialog.updateInfo.force) && (!dialog.shownOnStart))
            System.exit(0);
        else
            dialog.dismiss();
    }
}
