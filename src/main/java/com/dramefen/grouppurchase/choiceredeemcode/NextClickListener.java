package com.dramefen.grouppurchase.choiceredeemcode;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dramefen.grouppurchase.choicepresenttaget.ChoicePresentTagetActivity;
import com.dramefen.grouppurchase.choicepresenttaget.RedeemCodeItem;

import java.util.ArrayList;

/**
 * Moves on only when at least one code is ticked. With none ticked it shows a toast and stays.
 */
final class NextClickListener implements View.OnClickListener {
	final ChoiceRedeemCodeActivity activity;

	NextClickListener(ChoiceRedeemCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		// Collects the ticked items; they are counted here and handed on to the next screen.
		ArrayList useRedeemCodeList = new ArrayList();
		for(RedeemCodeItem item : (ArrayList<RedeemCodeItem>) activity.redeemCodeList){

			if(item.selected)
			{
				useRedeemCodeList.add(item);
			}
		}
		
		if(useRedeemCodeList.size()>0)
		{
			Context context = activity.context;
			Intent intent = new Intent(context, ChoicePresentTagetActivity.class);
			intent.putExtra("ORDER_FULLNAME_KEY", activity.orderFullName);
			// Passes only the ticked codes, since the next screen presents every code it is given.
			intent.putExtra("REDEEMCODEBEAN_KEY", useRedeemCodeList);
			context.startActivity(intent);
		}
		else
		{
			Toast.makeText(activity.context, "请选择转赠的兑换码", Toast.LENGTH_SHORT).show();
		}
	}
}
