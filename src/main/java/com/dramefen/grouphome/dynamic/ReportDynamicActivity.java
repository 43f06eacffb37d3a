/*
 * Composes a new message for a group, with optional images held in an ImageGridAdapter shown in a
 * ListView. pickImage starts the system picker with request code 1. onActivityResult adds each
 * returned Uri not already present and refreshes the grid. Submit and back go to listeners holding
 * this activity, and onDestroy recycles the adapter's thumbnails before dropping it.
 */
package com.dramefen.grouphome.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.main.UserChangeListener;
import com.dramefen.main.UserManager;

public class ReportDynamicActivity extends FragmentActivity {
	private View backView;
	private TextView titleView;
	private View saveView;
	EditText messageEdit;
	int groupId;
	private ListView imageListView;
	ImageGridAdapter imageAdapter;
	Context context;
	private UserChangeListener selectedOptions;
	
	public final void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*" );
		// Request code 1 must match the case handled in onActivityResult, or the picked image is
		// dropped.
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_reportdanamic);
		Intent intent = getIntent();
		// Defaults to 0 when the launching Intent carries no group id.
		groupId = intent.getIntExtra("GROUPID_KEY", 0);
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		saveView = findViewById(R.id.save);
		messageEdit = (EditText) findViewById(R.id.message_edit);
		imageListView = (ListView) findViewById(R.id.addimg_list);
		imageAdapter = new ImageGridAdapter(this);
		backView.setOnClickListener(new ReportFinishClickListener(this));
		saveView.setOnClickListener(new ReportSubmitClickListener(this));
		titleView.setText("发表留言");
		imageListView.setAdapter(imageAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				if (data != null) {
					try {
						Uri uri = data.getData();
						// Picking the same image again leaves the list unchanged, because
						// containsImage compares Uris with equals.
						if (!imageAdapter.containsImage(uri)) {
							imageAdapter.addImage(uri);
							imageAdapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
					}
				}
				break;
			}
		}
		// super is called for every result, so FragmentActivity can still pass results on to its
		// fragments.
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onDestroy() {
		if (selectedOptions != null) {
			UserManager.removeListener(selectedOptions);
		}
		if (imageAdapter != null) {
			// After recycling, the adapter's cache is null and must not be used again, which is
			// why the field is cleared right after.
			imageAdapter.recycleBitmaps();
			imageAdapter = null;
		}
		System.gc();
		super.onDestroy();
	}

}
