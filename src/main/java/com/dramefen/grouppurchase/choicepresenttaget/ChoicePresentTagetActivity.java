/*
 * Lets the user search for another user by nickname and choose one to receive the order's redeem
 * codes. It reads the order name and redeem code list from the Intent and adds a search box as the
 * list header. It then hands both values to TargetSearchAdapter, which runs the search and the
 * confirmation. searchInput and adapter are package-visible so TargetSearchActionListener can read
 * the text and start a search. A registered data-change listener closes the screen after a
 * successful present, and onDestroy unregisters it.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;
import com.dramefen.ui.LoadingView;

import java.util.ArrayList;

public class ChoicePresentTagetActivity extends FragmentActivity {
	private View backButton;
	private View searchHeadView;
	private TextView titleView;
	private LoadingView loadingView;
	
	private ListView resultList;
	
	private LayoutInflater inflater;
	private DataChangeListener dataChangeListener;
	
	EditText searchInput;
	TargetSearchAdapter adapter;
	
	private String orderName;
	private ArrayList redeemCodes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		setContentView(R.layout.activity_choicepresenttarget);
		
		Intent intent=this.getIntent();
		orderName=intent.getStringExtra("ORDER_FULLNAME_KEY");
		// This is a raw list whose entries PresentRequestCallback casts to RedeemCodeItem.
		redeemCodes=(ArrayList)intent.getSerializableExtra("REDEEMCODEBEAN_KEY");
		
		backButton=findViewById(R.id.back);
		titleView=(TextView)findViewById(R.id.title);
		searchHeadView=inflater.inflate(R.layout.target_head_view, null);
		searchInput=(EditText)searchHeadView.findViewById(R.id.search_target);
		resultList=(ListView)findViewById(R.id.target_result_listview);
		loadingView=new LoadingView((RelativeLayout) findViewById(R.id.load_layout));
		
		// The header goes in before setAdapter, which older ListView versions require.
		resultList.addHeaderView(searchHeadView);
		adapter=new TargetSearchAdapter(this,resultList,orderName,redeemCodes);
		
		backButton.setOnClickListener(new PresentBackListener(this));
		searchInput.setOnEditorActionListener(new TargetSearchActionListener(this));		
		dataChangeListener = new PresentDataChangeListener(this);
		DataChangeDispatcher.register(dataChangeListener);
		
		loadingView.setRetryListener(new TargetRetryClickListener(this));
		titleView.setText("选择转赠对象");
		
		// loadingView stands in while the list has no rows, and its retry button is wired above.
		adapter.setEmptyView(loadingView);
		resultList.setAdapter(adapter);
	}
	
	@Override
	protected void onDestroy() {
		// The null check covers a teardown where onCreate never reached the registration.
		if (dataChangeListener != null) {
			DataChangeDispatcher.unregister(dataChangeListener);
		}
		super.onDestroy();
	}
}
