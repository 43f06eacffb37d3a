/*
 * Click handler for the group-purchase entry row. It opens the review screen when a form is
 * already stored in GroupFragment.selectedForm, and the form screen otherwise.
 */
package com.dramefen.grouphome.grouppurchase;

import android.content.Intent;
import android.view.View;

final class GroupEntryClickListener implements View.OnClickListener {
    GroupEntryClickListener(GroupFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        if(GroupFragment.selectedForm!=null){
            Intent intent=new Intent(fragment.context,ExamineGroupActivity.class);
            fragment.context.startActivity(intent);
        }else{
            Intent intent=new Intent(fragment.context,CustomizationGroupActivity.class);
            fragment.context.startActivity(intent);
        }
    }

    final GroupFragment fragment;
}
