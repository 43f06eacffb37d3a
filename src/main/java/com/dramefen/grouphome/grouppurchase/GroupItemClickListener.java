/*
 * Click handler for one purchase row that opens that purchase's detail screen through Navigator.
 */
package com.dramefen.grouphome.grouppurchase;

import android.view.View;

import com.dramefen.common.Navigator;
import com.dramefen.grouppurchase.main.PurchaseItem;

final class GroupItemClickListener implements View.OnClickListener {

    GroupItemClickListener(GroupListAdapter groupListAdapter,
            PurchaseItem item) {
        this.adapter = groupListAdapter;
        this.purchase = item;
    }

    @Override
    public final void onClick(View v) {
        // Opens this row's purchaseId, passing the adapter's groupId along.
        Navigator.openPurchaseDetail(this.adapter.context,
                this.purchase.purchaseId, this.adapter.groupId);
    }

    final GroupListAdapter adapter;

    /**
     * Captured when the row is bound, and bindData creates a new listener on every bind, so a
     * recycled row never keeps an old purchase.
     */
    private final PurchaseItem purchase;

}
