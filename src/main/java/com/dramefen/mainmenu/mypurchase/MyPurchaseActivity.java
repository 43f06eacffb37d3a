/*
 * Shows the user's purchases with a filter popup. onCreate builds the list adapter with a
 * LoadingView as its empty view, wires the back, popup and retry clicks, registers for data change
 * events and then loads the All filter. selectFilter maps a radio id to a title and an adapter
 * mode and reloads. onDestroy unregisters the listener.
 */
package com.dramefen.mainmenu.mypurchase;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;
import com.dramefen.ui.LoadingView;

public class MyPurchaseActivity extends FragmentActivity {

	private Context context;

	/**
	 * The package-visible fields below are read by the popup, filter and data change listeners.
	 */
	View titleLayout;
	private View backButton;
	View popupAnchor;
	private TextView popupTitle;

	/**
	 * Created lazily by PopupOpenListener on the first open, and null until then.
	 */
	PopupWindow popupWindow;

	private ListView purchaseListView;
	MyPurchaseListAdapter purchaseAdapter;
	private LoadingView loadingView;

	private DataChangeListener dataChangeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		this.setContentView(R.layout.activity_mypurchase);

		this.titleLayout = this.findViewById(R.id.title_layout);
		this.backButton = this.findViewById(R.id.back);
		this.popupAnchor = this.findViewById(R.id.popuwindow_layout);
		this.popupTitle = (TextView) this.findViewById(R.id.popuwindow_title);

		this.purchaseListView = (ListView) this
					.findViewById(R.id.mypurchase_listview);
		this.purchaseAdapter = new MyPurchaseListAdapter(this.context,
					this.purchaseListView);
		this.purchaseAdapter.setEmptyText("没有相关团购~");
		RelativeLayout loadingLayout = (RelativeLayout) this
					.findViewById(R.id.load_layout);
		this.loadingView = new LoadingView(loadingLayout);
		this.purchaseAdapter.setEmptyView(this.loadingView);

		this.backButton.setOnClickListener(new MyPurchaseBackListener(this));
		this.popupAnchor.setOnClickListener(new PopupOpenListener(this));

		this.dataChangeListener = new PurchaseDataChangeListener(this);
		// Registration is paired with unregister in onDestroy, so the dispatcher stops calling
		// into this activity once it is gone.
		DataChangeDispatcher.register(this.dataChangeListener);

		this.loadingView.setRetryListener(new RefreshListener(this));
		// Called last, after the adapter and popupTitle exist, to load the list in mode 0.
		this.selectFilter(R.id.all);
	}

	/**
	 * Radio ids map to modes as all 0, operated 1, free 2 and refund 3. Any other id is ignored
	 * and leaves the title and the list unchanged.
	 */
	void selectFilter(int id) {
		switch (id) {
		default:
			break;

		case R.id.all:
			this.popupTitle.setText("全部");
			this.purchaseAdapter.setMode(0);
			this.purchaseAdapter.reload();
			break;

		case R.id.operated:
			this.popupTitle.setText("待操作");
			this.purchaseAdapter.setMode(1);
			this.purchaseAdapter.reload();
			break;

		case R.id.free:
			this.popupTitle.setText("0元购");
			this.purchaseAdapter.setMode(2);
			this.purchaseAdapter.reload();
			break;

		case R.id.refund:
			this.popupTitle.setText("退款");
			this.purchaseAdapter.setMode(3);
			this.purchaseAdapter.reload();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (this.dataChangeListener != null) {
			DataChangeDispatcher.unregister(this.dataChangeListener);
		}
		super.onDestroy();
	}
}
