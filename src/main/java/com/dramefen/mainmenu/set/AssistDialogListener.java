/*
 * Dialog button listener tied to one AssistActivity; both the left and right callbacks return
 * without doing anything, so either press has no effect here.
 */
package com.dramefen.mainmenu.set;

import com.dramefen.ui.DialogButtonListener;

final class AssistDialogListener implements DialogButtonListener {
    final AssistActivity activity;

    AssistDialogListener(AssistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftClick() {
    }

    @Override
    public final void onRightClick() {
    }
}
