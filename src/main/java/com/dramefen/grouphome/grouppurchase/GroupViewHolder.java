/*
 * Looks up and keeps the views of one purchase row, so GroupListAdapter can bind a PurchaseItem
 * without searching the layout again.
 */
package com.dramefen.grouphome.grouppurchase;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class GroupViewHolder extends ViewHolder {

    public GroupViewHolder(View parent){
        super();
        // itemView is the row element with the grouppurchase_item id and serves as the click
        // target; it is not necessarily the parent passed in.
        this.itemView=parent.findViewById(R.id.grouppurchase_item);
        this.icon=(ImageView) parent.findViewById(R.id.grouppurchase_item_icon);
        this.typeIcon=(ImageView) parent.findViewById(R.id.grouppurchase_item_type);
        this.title=(TextView) parent.findViewById(R.id.grouppurchase_item_title);
        this.content=(TextView) parent.findViewById(R.id.grouppurchase_item_content);
        this.cost=(TextView) parent.findViewById(R.id.grouppurchase_item_cost);
        this.discount=(TextView) parent.findViewById(R.id.grouppurchase_item_discount);
        this.amount=(TextView) parent.findViewById(R.id.grouppurchase_item_amount);
        // discount shows the original price struck through; the paint's other flags are kept.
        this.discount.getPaint().setFlags(this.discount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // moneyUnit and zeroBuyUnit are held as plain views and given to the price setter together
        // with cost.
        this.moneyUnit=parent.findViewById(R.id.discount_moneyunit);
        this.zeroBuyUnit=parent.findViewById(R.id.discount_zerobuyunit);
    }

    public View itemView;

    public ImageView icon, typeIcon;

    public TextView title, content, cost, amount, discount;

    public View moneyUnit, zeroBuyUnit;
}
