/*
 * Starts the match-setting screen from the material activity with an explicit intent that carries
 * no extras and expects no result.
 */
package com.dramefen.mainmenu.material;

import android.content.Intent;
import android.view.View;

final class MarrySetOpenClickListener implements View.OnClickListener {

    final MaterialActivity activity;

    MarrySetOpenClickListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent marrySetIntent = new Intent(activity, MarrySetActivity.class);
        activity.startActivity(marrySetIntent);
    }
}
