/*
 * Opens the gender editor from the material activity with an explicit intent and no extras.
 */
package com.dramefen.mainmenu.material;

import android.content.Intent;
import android.view.View;

final class SexOpenClickListener implements View.OnClickListener {

    final MaterialActivity activity;

    SexOpenClickListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent sexIntent = new Intent(activity, SetSexActivity.class);
        activity.startActivity(sexIntent);
    }
}
