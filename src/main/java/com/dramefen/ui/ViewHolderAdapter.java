/*
 * Base adapter that keeps each row's holder in its view's tag. Subclasses create the view and the
 * holder and bind the data. items holds the rows, and getItemId returns the position.
 */
package com.dramefen.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ViewHolderAdapter extends BaseAdapter {
	public Context context;
	protected LayoutInflater inflater;
	public ArrayList items;

	public ViewHolderAdapter(Context layoutInflater) {
		context = layoutInflater;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = new ArrayList();
	}

	/**
	 * 创建Item的视图对象
	 */
	protected abstract View createView();

	/**
	 * 创建Item的视图持有者对象
	 */
	protected abstract ViewHolder createHolder(View view);

	/**
	 * 重用视图前，清理视图缓存的数据
	 */
	protected void onHolderReused(ViewHolder holder) {
	}

	/**
	 * 执行实际的绑定数据到Item的操作
	 */
	protected abstract void bindData(ViewHolder holder, Object item,
			int position);

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return (long) position;
	}

	public View getView(int position, View view, ViewGroup group) {
		ViewHolder holder;
		// A fresh row gets a new view and holder stored as its tag. A recycled row gets its holder
		// back, and onHolderReused runs before rebinding so stale work on that holder can be
		// dropped.
		if (view == null) {
			view = createView();
			holder = createHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
			onHolderReused(holder);
		}
		Object item = this.items.get(position);
		// data points at the item being bound, set before bindData runs.
		holder.data = item;
		bindData(holder, item, position);
		return view;
	}
}
