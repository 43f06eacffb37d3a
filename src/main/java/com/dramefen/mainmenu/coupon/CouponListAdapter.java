/*
 * Loads the user's coupons page by page and draws each one as a row. createRequest asks
 * ApiRequests for a page using the status and filterType that setFilter sets. parseJson turns each
 * response into a PageData of CouponItem objects plus a total count. bindData styles each row as
 * active or expired and attaches click and long-click listeners. confirmDialog is shared with the
 * long-click and delete listeners.
 */
package com.dramefen.mainmenu.coupon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;
import com.dramefen.ui.PageData;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CouponListAdapter extends PagedListAdapter {

	/**
	 * These values are sent as the request's type field; setFilter also uses TYPE_EXPIRED as a
	 * status.
	 */
	public static int TYPE_ALL = 0;
	public static int TYPE_VALID = 1;
	public static int TYPE_EXPIRED = 2;

	public static int SORT_DEFAULT = 0;

	public static int STATUS_ALL = 0;
	/**
	 * These share the type field with TYPE_ALL: 1 means discount and 2 means worth-now.
	 */
	public static int TYPE_WORTH_NOW = 2;
	public static int TYPE_DISCOUNT = 1;

	public static int STATUS_DEFAULT = 0;

	private int filterType;
	private int status;
	
	CommonDialog confirmDialog;

	public CouponListAdapter(Context context, ListView listView) {
		super(context, listView);
	}

	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.coupon_list_item, null);
	}

	@Override
	protected final ViewHolder createHolder(View view) {
		return new CouponItemHolder(view);
	}

	@Override
	protected final PageData parseJson(JSONObject response) throws JSONException {
		PageData pd = new PageData();
		JSONArray array = response.getJSONArray("coupon_list");
		// cnt is read as the total across all pages, while the array holds only this page. A
		// missing key throws JSONException, so one bad entry fails the whole page.
		pd.total = response.getInt("cnt");
		
		int length = array.length();
		for (int i = 0; i < length; ++i) {
			JSONObject obj = array.getJSONObject(i);
			CouponItem item = new CouponItem();
			item.type = obj.getInt("type");
			item.expired = obj.getBoolean("expired");
			pd.items.add(item);
		}
		
		return pd;
	}

	@Override
	public final HttpRequestBase createRequest(int page) {
		// For the worth-now filter the arguments are (0, 2, page): status is STATUS_ALL and
		// filterType is TYPE_WORTH_NOW.
		return ApiRequests.getCouponListRequest(status, filterType, page);
	}

	@Override
	protected final void bindData(ViewHolder holder, Object obj, int position) {
		CouponItemHolder vh = (CouponItemHolder) holder;
		CouponItem item = (CouponItem)obj;
		
		// Only types 1 and 2 set a label, and both labels are fixed strings; other types leave the
		// text that the reused view last had.
		switch (item.type) {
        case 1:
		    vh.couponText.setText("9.8折");
			break;
        case 2:
		    vh.couponText.setText("¥255");
			break;
		}
		
		// Both branches set every styled view, so a reused row that was in the other state is
		// fully reset.
		if (!item.expired) {
		    vh.upLayout.setBackgroundResource(R.drawable.coupon_item_up_selector);
		    vh.downLayout.setBackgroundResource(R.drawable.coupon_item_down_selector);
			vh.expiredIcon.setVisibility(View.GONE);
			vh.couponText.setTextColor(context.getResources().getColor(R.color.orange));
		    vh.gameIcon.setImageResource(R.drawable.game_default_icon);
		}
		else {
		    vh.upLayout.setBackgroundResource(R.drawable.gray_coupon_item_up_selector);
		    vh.downLayout.setBackgroundResource(R.drawable.gray_coupon_item_down_selector);
		    vh.expiredIcon.setVisibility(View.VISIBLE);
		    vh.couponText.setTextColor(context.getResources().getColor(R.color.gray));
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.game_default_icon);
			
			// The icon is decoded and grayed again on every bind of an expired row. ARGB_8888 keeps
			// transparent pixels transparent.
			Bitmap grayBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			
			// draw the icon desaturated for expired coupons
			Canvas canvas = new Canvas(grayBitmap);
			Paint paint = new Paint();
			ColorMatrix matrix = new ColorMatrix();
			// Saturation 0 turns each pixel gray and keeps its alpha.
			matrix.setSaturation(0);
			paint.setColorFilter(new ColorMatrixColorFilter(matrix));
			canvas.drawBitmap(bitmap, 0, 0, paint);
			
			vh.gameIcon.setImageBitmap(grayBitmap);
		}
		
		// New listeners on each bind keep the long click tied to the item at this position.
		vh.itemLayout.setOnClickListener(new CouponItemClickListener(this));
		vh.itemLayout.setOnLongClickListener(new CouponItemLongClickListener(this, item));
	}
	
	/**
	 * Maps the codes from selectFilter to request fields. Only the expired filter sets a status.
	 * Unknown codes keep the previous filter.
	 */
	public final void setFilter(int type) {
		switch (type) {
		case 1:
			filterType = TYPE_ALL;
			status = STATUS_ALL;
			break;
		case 2:
			filterType = TYPE_DISCOUNT;
			status = STATUS_ALL;
			break;
		case 3:
			filterType = TYPE_WORTH_NOW;
			status = STATUS_ALL;
			break;
		case 4:
			filterType = TYPE_ALL;
			status = TYPE_EXPIRED;
			break;
		}
	}
	
	/**
	 * Resets paging state: afterwards the adapter holds no items and reports that more remain to
	 * load.
	 */
	@Override
	public final void updateFooter() {
		items.clear();
		hideFooter();
		hasMore = true;
	}
}
