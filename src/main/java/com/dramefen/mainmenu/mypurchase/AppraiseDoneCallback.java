/*
 * Updates the list after a successful appraisal. In mode 1 the item leaves the list; otherwise it
 * becomes status 2 and deletable. The list then redraws, and this callback detaches itself from
 * the shared dialog.
 */
package com.dramefen.mainmenu.mypurchase;

final class AppraiseDoneCallback implements OnAppraisedListener {
	
	AppraiseDoneCallback(ActionClickListener clickListener, PurchaseItem item) {
		this.clickListener = clickListener;
		this.item = item;
	}
	
	final ActionClickListener clickListener;
	private final PurchaseItem item;
	
	@Override
	public final void onAppraised() {
		if (clickListener.adapter.mode == 1) {
			clickListener.adapter.items.remove(item);
		} else {
			item.status = 2;
			item.ableDel = true;
		}
		clickListener.adapter.notifyDataSetChanged();
		clickListener.adapter.appraiseDialog.setCallback(null);
	}
	
}
