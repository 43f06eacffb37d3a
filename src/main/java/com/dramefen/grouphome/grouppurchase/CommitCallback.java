/*
 * Listener for the confirmation dialog of the group-purchase form. The left button copies the
 * form's inputs into a new GroupForm, stores it in GroupFragment.selectedForm and closes the form
 * screen. The right button does nothing.
 */
package com.dramefen.grouphome.grouppurchase;

import com.dramefen.ui.DialogButtonListener;

final class CommitCallback implements DialogButtonListener {

    CommitCallback(CustomizationGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftClick() {
        GroupForm form = new GroupForm();
        form.name = this.activity.gameNameEdit.getText().toString();
        // This stores the view id of the checked radio button, not a label, and
        // ExamineGroupActivity maps these ids back to text; the value is -1 when nothing is
        // checked.
        form.goodsType = this.activity.goodsTypeGroup.getCheckedRadioButtonId();
        form.detail = this.activity.goodsDetailEdit.getText().toString();
        form.remarks = this.activity.remarksEdit.getText().toString();
        form.platformType = this.activity.platformTypeGroup
                .getCheckedRadioButtonId();
        form.time = System.currentTimeMillis();
        GroupFragment.selectedForm=form;
        activity.finish();
    }

    @Override
    public final void onRightClick() {
    }

    final CustomizationGroupActivity activity;
}
