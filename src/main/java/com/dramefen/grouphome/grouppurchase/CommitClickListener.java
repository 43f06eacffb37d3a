/*
 * Click handler for the form's commit button that shows a confirmation dialog before the form is
 * saved.
 */
package com.dramefen.grouphome.grouppurchase;

import android.view.View;

import com.dramefen.ui.CommonDialog;

final class CommitClickListener implements View.OnClickListener {

    CommitClickListener(CustomizationGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is built once and cached on the activity, so repeated taps reuse the same
        // dialog and the same CommitCallback.
        if(this.activity.dialog==null){
            this.activity.dialog=new CommonDialog(this.activity.context);
            this.activity.dialog.setTitle("温馨提示");
            this.activity.dialog.setContent("提交后将不可修改,7日内将收到审核结果.确认提交么?");
            this.activity.dialog.setLeftText("确认");
            this.activity.dialog.setRightText("取消");
            this.activity.dialog.setListener(new CommitCallback(this.activity));
        }
        this.activity.dialog.show();
    }

    final CustomizationGroupActivity activity;
}
