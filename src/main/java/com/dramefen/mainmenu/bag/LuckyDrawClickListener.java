/*
 * Click listener attached to the bag screen's lucky-draw row; it keeps its BagActivity as owner.
 */
package com.dramefen.mainmenu.bag;

import android.view.View;

final class LuckyDrawClickListener implements View.OnClickListener {
	final BagActivity owner;
	
	LuckyDrawClickListener(BagActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
	}
}
