/*
 * Click listener attached to the bag screen's gift-bag row; it keeps its BagActivity owner.
 */
package com.dramefen.mainmenu.bag;

import android.view.View;

final class GiftBagClickListener implements View.OnClickListener {
	final BagActivity owner;
	
	GiftBagClickListener(BagActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
	}
}
