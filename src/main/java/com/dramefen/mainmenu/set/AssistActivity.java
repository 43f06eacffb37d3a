/*
 * Shows the assist screen, which has a back control and one clean-cache row. The row's listener
 * and the static dialog helper share the activity's cacheDialog field, which is built on first use
 * and reused on later taps.
 */
package com.dramefen.mainmenu.set;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;

/**
 * 
 *辅助功能
 *清除缓存
 */
public class AssistActivity extends FragmentActivity{
	
	private View backView;            //返回键
	private TextView titleView;		
	private View cleanCacheLayout;    //清楚缓存
	
	/**
	 * Package-private and null until showCleanCacheDialog first runs, after which the same
	 * instance lives as long as this activity.
	 */
	CommonDialog cacheDialog;     //清楚缓存提示

	//清空缓存提示，首次调用时创建
	static void showCleanCacheDialog(AssistActivity activity) {
		// Builds and configures the dialog only on the first call, so repeated taps reuse one
		// CommonDialog and one AssistDialogListener and only call show again.
		if(activity.cacheDialog == null){
			activity.cacheDialog = new CommonDialog(activity);
			activity.cacheDialog.setTitle("清空缓存");
			activity.cacheDialog.setContent("定期执行该操作可以释放多余的存储空间,但是会增加流量消耗.确定执行么？");
			activity.cacheDialog.setLeftText("确认");
			activity.cacheDialog.setRightText("取消");
			activity.cacheDialog.setListener(new AssistDialogListener(activity));
		}
		activity.cacheDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assist);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		cleanCacheLayout = findViewById(R.id.clean_cache_layout);
		
		backView.setOnClickListener(new AssistBackListener(this));
		cleanCacheLayout.setOnClickListener(new AssistClickListener(this));
		
		titleView.setText("辅助功能");
	}	
}
