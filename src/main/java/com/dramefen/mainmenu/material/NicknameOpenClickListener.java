/*
 * Opens the nickname editor from the material activity with an explicit intent that carries no
 * extras and expects no result.
 */
package com.dramefen.mainmenu.material;

import android.content.Intent;
import android.view.View;

final class NicknameOpenClickListener implements View.OnClickListener {

    final MaterialActivity activity;

    NicknameOpenClickListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent nicknameIntent = new Intent(activity, SetNicknameActivity.class);
        activity.startActivity(nicknameIntent);
    }
}
