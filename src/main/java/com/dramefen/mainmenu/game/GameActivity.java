/*
 * Shows a plain screen built from the activity_game layout and titled with the my_game string; its
 * back view gets a GameBackClickListener, which closes the activity.
 */
package com.dramefen.mainmenu.game;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

public class GameActivity extends FragmentActivity {

	private View backButton;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);

		// The views are looked up only after setContentView, because before it the lookups would
		// return null.
		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.backButton.setOnClickListener(new GameBackClickListener(this));
		
		this.titleView.setText(R.string.my_game);
	}

}
