/*
 * Caches the views of one exchange record row: the order state text, the layout
 * ExchangeRecordAdapter shows or hides, and the search and receipt views it attaches listeners to.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class ExpressItemHolder extends ViewHolder {
	public TextView expressStateText;
	public View expressStateLayout;
	public View searchExpress;
	public View receiptButton;
	
	public ExpressItemHolder(View itemView){
		
		expressStateText=(TextView) itemView.findViewById(R.id.express_state_text);
		expressStateLayout=itemView.findViewById(R.id.express_state_layout);
		searchExpress = itemView.findViewById(R.id.search_express);
		receiptButton = itemView.findViewById(R.id.makesure_receipt);
	}
}
