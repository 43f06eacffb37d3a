/*
 * Builds the list header, which holds a group-type picker, a sort picker and a search entry. Each
 * picker's PopupWindow is built on the first tap and reused afterwards, so its option rows,
 * listener and width are fixed when it is created. Options are OptionItem rows, each with a
 * display name and an int type. The click and pick listeners created here receive this header. Its
 * package-visible fields expose the popups, the text views, the inflater and the adapter that
 * setAdapter supplies.
 */
package com.dramefen.grouppurchase.main;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramefen.grouppurchase.obligation.OptionAdapter;
import com.dramefen.grouppurchase.obligation.OptionItem;
import com.dramefen.main.R;

import java.util.ArrayList;

public final class GroupPurchaseHeader {
	Context context;
	LayoutInflater inflater;
	private View headView;
	View groupTypeLayout;
	TextView groupTypeText;
	View sortTypeLayout;
	TextView sortTypeText;
	private View searchView;
	PopupWindow groupTypePopup;
	PopupWindow sortPopup;

	/**
	 * Null until setAdapter runs. GroupPurchaseFragment calls it right after constructing the
	 * header.
	 */
	PurchaseListAdapter adapter;

	public GroupPurchaseHeader(Context c) {
		context = c;
		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent because ListView.addHeaderView attaches it later. Layout params
		// on the layout's root are therefore not applied.
		headView = inflater.inflate(R.layout.grouppurchase_head_view, null);

		groupTypeLayout = headView.findViewById(R.id.grouptype_layout);
		groupTypeText = (TextView) headView.findViewById(R.id.grouptype_text);
		sortTypeLayout = headView.findViewById(R.id.sorttype_layout);
		sortTypeText = (TextView) headView.findViewById(R.id.sorttype_text);
		searchView = headView.findViewById(R.id.search);

		groupTypeLayout.setOnClickListener(new GroupTypeClickListener(this));
		sortTypeLayout.setOnClickListener(new SortTypeClickListener(this));
		searchView.setOnClickListener(new SearchClickListener(this));
	}

	// 团购类型下拉框，首次打开时创建
	void showGroupTypePopup() {
		if (groupTypePopup == null) {
			View popupView = inflater.inflate(R.layout.group_purchase_popupwindow_left, null);
			// The width copies groupTypeLayout's width at the first tap. Because the popup is
			// reused, a later size change does not resize it. Passing true makes the popup
			// focusable.
			groupTypePopup = new PopupWindow(popupView, groupTypeLayout.getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// PopupWindow needs a non-null background to dismiss on outside touches and the back
			// key on older Android versions. This empty BitmapDrawable draws nothing.
			groupTypePopup.setBackgroundDrawable(new BitmapDrawable());
			ListView typeListView = (ListView) popupView.findViewById(R.id.list);
			// Type numbers run from 0 to 5 in display order, so each item's list position equals
			// its type.
			ArrayList<OptionItem> items = new ArrayList<OptionItem>();
			OptionItem item1 = new OptionItem();
			item1.name = "全部团购";
			item1.type = 0;
			items.add(item1);
			OptionItem item2 = new OptionItem();
			item2.name = "基础团";
			item2.type = 1;
			items.add(item2);
			OptionItem item3 = new OptionItem();
			item3.name = "秒杀团";
			item3.type = 2;
			items.add(item3);
			OptionItem item4 = new OptionItem();
			item4.name = "团上团";
			item4.type = 3;
			items.add(item4);
			OptionItem item5 = new OptionItem();
			item5.name = "预定团";
			item5.type = 4;
			items.add(item5);
			OptionItem item6 = new OptionItem();
			item6.name = "0元购";
			item6.type = 5;
			items.add(item6);
			OptionAdapter typeAdapter = new OptionAdapter(context, items);
			typeAdapter.setListener(new GroupTypePickListener(this));
			typeListView.setAdapter(typeAdapter);
			groupTypePopup.setOutsideTouchable(true);
		}
		groupTypePopup.showAsDropDown(groupTypeLayout, 0, 0);
	}

	// 排序方式下拉框，首次打开时创建
	void showSortTypePopup() {
		if (sortPopup == null) {
			View popupView = inflater.inflate(R.layout.group_purchase_popupwindow_right, null);
			sortPopup = new PopupWindow(popupView, sortTypeLayout.getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			sortPopup.setBackgroundDrawable(new BitmapDrawable());
			ListView sortListView = (ListView) popupView.findViewById(R.id.list);
			// Sort types likewise run from 0 to 4 in display order, matching list position.
			ArrayList<OptionItem> items = new ArrayList<OptionItem>();
			OptionItem item1 = new OptionItem();
			item1.name = "默认排序";
			item1.type = 0;
			items.add(item1);
			OptionItem item2 = new OptionItem();
			item2.name = "按热度";
			item2.type = 1;
			items.add(item2);
			OptionItem item3 = new OptionItem();
			item3.name = "按销量";
			item3.type = 2;
			items.add(item3);
			OptionItem item4 = new OptionItem();
			item4.name = "上架时间";
			item4.type = 3;
			items.add(item4);
			OptionItem item5 = new OptionItem();
			item5.name = "按价格";
			item5.type = 4;
			items.add(item5);
			OptionAdapter sortAdapter = new OptionAdapter(context, items);
			sortAdapter.setListener(new SortTypePickListener(this));
			sortListView.setAdapter(sortAdapter);
			sortPopup.setOutsideTouchable(true);
		}
		// Later taps reopen this same instance, with the adapter and listener built on the first
		// call.
		sortPopup.showAsDropDown(sortTypeLayout, 0, 0);
	}

	public final View getView() {
		return headView;
	}

	public final void setAdapter(PurchaseListAdapter adapter) {
		this.adapter = adapter;
	}
}
