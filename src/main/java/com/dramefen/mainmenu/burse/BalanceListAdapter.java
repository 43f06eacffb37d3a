/*
 * Paged adapter for the balance log. createRequest asks ApiRequests for one page of wallet log
 * using the fixed wallet type and the current filter. parseJson turns a response into PageData,
 * and bindData writes one BalanceRecord into a BalanceItemHolder row.
 */
package com.dramefen.mainmenu.burse;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.R;
import com.dramefen.ui.PageData;
import com.dramefen.ui.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BalanceListAdapter extends com.dramefen.ui.PagedListAdapter {

	private int filterType;
	private int burseType;

	public BalanceListAdapter(Context context, ListView listView,int burseType) {
		super(context, listView);
		this.burseType=burseType;
	}

	@Override
	protected final View createView() {
		// With a null parent, the layout parameters on the row's XML root are not applied.
		return inflater.inflate(R.layout.balance_list_item, null);
	}

	@Override
	protected final ViewHolder createHolder(View v) {
		return new BalanceItemHolder(v);
	}

	@Override
	protected final PageData parseJson(JSONObject json) throws JSONException {
		PageData pageData = new PageData();
		JSONArray itemArray = json.getJSONArray("log_list");
		// total comes from the server's cnt field, not from this page's item count; a missing key
		// throws JSONException.
		pageData.total = json.getInt("cnt");
		for (int i = 0, count = itemArray.length(); i < count; i++) {
			JSONObject itemJson = itemArray.getJSONObject(i);
			pageData.items.add(BalanceRecord
					.parse(itemJson));
		}
		return pageData;
	}

	@Override
	public final HttpRequestBase createRequest(int index) {
		// filterType is read when each request is built, so a setFilterType call only affects
		// requests created after it.
		return ApiRequests.getWalletLogRequest(burseType, filterType,
				index);
	}

	@Override
	protected final void bindData(ViewHolder h, Object item, int position) {
		BalanceItemHolder holder = (BalanceItemHolder) h;
		BalanceRecord record = (BalanceRecord) item;
		holder.goodsText.setText(record.detail);
		holder.dateText.setText(new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(record.createTime*1000L)));
		holder.consumeText.setText(record.count+ "枚");
	}

	public final void setFilterType(int filterType) {
		this.filterType = filterType;
	}
}
