/*
 * Opens the signature editor from the material activity with an explicit intent that carries no
 * extras and expects no result.
 */
package com.dramefen.mainmenu.material;

import android.content.Intent;
import android.view.View;

final class SignNameOpenClickListener implements View.OnClickListener {

    final MaterialActivity activity;

    SignNameOpenClickListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent signNameIntent = new Intent(activity, SetSignNameActivity.class);
        activity.startActivity(signNameIntent);
    }
}
