/*
 * Wires the browse-settings screen. Back goes to BrowseSetFinishListener, brightness changes on
 * the SeekBar go to BrowseSetSeekBarListener, and taps on the image-quality row go to
 * BrowseSetImageQualityListener, each of which receives this activity.
 */
package com.dramefen.mainmenu.set;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dramefen.main.R;

/**
 * 
 *浏览设置
 *设置亮度调节
 *设置图片质量
 */
public class BrowseSetActivity extends FragmentActivity{
	
	private View backView;              //返回键
	private TextView titleView;			
	private SeekBar lightSeekBar;       //亮度调节
	private View imageQualityLayout;     //图片质量

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browseset);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		lightSeekBar = (SeekBar) findViewById(R.id.lignt_seekbar);
		imageQualityLayout = findViewById(R.id.image_quality_layout);
		
		backView.setOnClickListener(new BrowseSetFinishListener(this));
		// onCreate sets no progress, so the bar's starting position comes only from the layout.
		lightSeekBar.setOnSeekBarChangeListener(new BrowseSetSeekBarListener(this));
		imageQualityLayout.setOnClickListener(new BrowseSetImageQualityListener(this));
		
		titleView.setText("浏览设置");
	}	
}
