/*
 * Swallows the back key for the non-dismissable update dialog: returning true consumes it, while
 * any other key, or a back event with a non-zero repeat count, returns false and is handled
 * normally.
 */
package com.dramefen.mainmenu.set;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UpdateDialogKeyListener implements DialogInterface.OnKeyListener{

	final UpdateDialog dialog;
	UpdateDialogKeyListener(UpdateDialog _dialog)
	{
		dialog = _dialog;
	}
	@Override
	public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			return true;
		}
		else return false;
	}
}
