/*
 * Shows the image-quality screen with only a title and a back control, and hands this activity to
 * ImageQualityFinishListener for the back tap. No quality option is read or stored here.
 */
package com.dramefen.mainmenu.set;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

/**
 * 
 *设置图片质量
 */
public class ImageQualityActyvity extends FragmentActivity{
	
	private View backView;           //返回键
	private TextView titleView;			

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagequality);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		
		backView.setOnClickListener(new ImageQualityFinishListener(this));
		
		titleView.setText("图片质量");
	}	
}
