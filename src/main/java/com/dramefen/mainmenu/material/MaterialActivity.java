/*
 * Profile screen that shows avatar, nickname, gender, signature and match setting from
 * UserManager, with each row opening its own editor. The avatar flow runs through
 * onActivityResult: a photo saved at headPhotoPath (request 2) or a picked image uri (request 1)
 * goes to the system crop action, and its result (request 3) is uploaded with AvatarUploadCallback
 * while a loading dialog shows. A MaterialDataChangeListener is registered with
 * DataChangeDispatcher in onCreate and unregistered in onDestroy.
 */
package com.dramefen.mainmenu.material;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.common.BitmapUtils;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.CommonDialog;

import java.io.File;

public class MaterialActivity extends FragmentActivity {
	/**
	 * Resolved once, when the class loads, as a file in the external storage root; request code 2
	 * crops the photo found at this path.
	 */
	static final String headPhotoPath = Environment
			.getExternalStorageDirectory() + "/groupurchase_head_photo.png";

	Context context;
	CommonDialog avatarSourceDialog;

	private View backButton;
	private TextView titleView;
	private View headLayout;
	ImageView headIcon;
	private View nicknameLayout;
	TextView nicknameText;
	private View sexLayout;
	private TextView sexText;
	private View signNameLayout;
	TextView signNameText;
	private View marrySetLayout;
	private TextView marrySetText;
	private View addressLayout;
	private View logoutButton;

	private DataChangeListener dataObserver;

	/**
	 * Starts the system crop activity on uri with request code 3. An aspect of 1 by 1 and an
	 * output of 150 by 150 give a square avatar, and return-data asks for the bitmap in the result
	 * extras, which case 3 reads under the key data.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * Gender 1 shows the male label and 2 the female label; any other value, such as 0, leaves the
	 * current text.
	 */
	final void updateSexText() {
		switch (UserManager.getGender()) {
		case 1:
			this.sexText.setText("男");
			break;
		case 2:
			this.sexText.setText("女");
			break;
		}
	}

	/**
	 * A match tag of 0 shows that others may not match to me and 1 that they may; other values
	 * leave the text unchanged.
	 */
	final void updateMarrySetText() {
		switch (UserManager.getMatchTag()) {
		case 0:
			this.marrySetText.setText("不允许用户匹配到我");
			break;
		case 1:
			this.marrySetText.setText("允许用户匹配到我");
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Canceled results skip every branch but still reach super.onActivityResult below, which
		// FragmentActivity uses to pass results on to its fragments.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// photo saved to the head photo file
			case 2:
				this.startCrop(Uri
						.fromFile(new File(headPhotoPath)));
				break;
			// image picked by content uri
			case 1:
				if (data != null) {
					this.startCrop(data.getData());
				}
				break;
			// cropped bitmap returned in the extras
			case 3:
				// Both the intent and its extras are checked; if either is missing, nothing is
				// uploaded and no loading dialog appears.
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap avatar = extras.getParcelable("data");
						// The dialog opens before the request is submitted, so it is already
						// showing while the cropped bitmap uploads.
						LoadingDialog.showLoading(context);
						HttpHelper.submitJsonRequest(new AvatarUploadCallback(this,
								avatar));
					}
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.activity_material);

		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.headLayout = this.findViewById(R.id.head_layout);
		this.headIcon = (ImageView) this.findViewById(R.id.head_icon);
		this.nicknameLayout = this.findViewById(R.id.nickname_layout);
		this.nicknameText = (TextView) this.findViewById(R.id.nickname_text);
		this.sexLayout = this.findViewById(R.id.sex_layout);
		this.sexText = (TextView) this.findViewById(R.id.sex_text);
		this.signNameLayout = this.findViewById(R.id.signname_layout);
		this.signNameText = (TextView) this.findViewById(R.id.signname_text);
		this.marrySetLayout = this.findViewById(R.id.marryset_layout);
		this.marrySetText = (TextView) this.findViewById(R.id.marryset_text);
		this.addressLayout = this.findViewById(R.id.address_layout);
		this.logoutButton = this.findViewById(R.id.loginout);

		this.backButton.setOnClickListener(new MaterialBackListener(this));
		this.headLayout.setOnClickListener(new AvatarPickClickListener(this));
		this.dataObserver = new MaterialDataChangeListener(this);
		// The field keeps this instance so onDestroy can unregister the same one.
		DataChangeDispatcher.register(this.dataObserver);
		this.nicknameLayout
				.setOnClickListener(new NicknameOpenClickListener(this));
		this.sexLayout.setOnClickListener(new SexOpenClickListener(this));
		this.signNameLayout
				.setOnClickListener(new SignNameOpenClickListener(this));
		this.marrySetLayout
				.setOnClickListener(new MarrySetOpenClickListener(this));
		this.addressLayout
				.setOnClickListener(new AddressManagerOpenClickListener(this));
		this.logoutButton.setOnClickListener(new LogoutClickListener(this));

		this.titleView.setText(R.string.persion_material);

		this.headIcon.setImageBitmap(BitmapUtils.cropToRoundedSquare(UserManager.getAvatar()));
		this.nicknameText.setText(UserManager.getNickname());
		this.updateSexText();
		this.updateMarrySetText();
		this.signNameText.setText(UserManager.getSignature());
	}

	@Override
	protected void onDestroy() {
		// The null check covers a destroy that happens before onCreate reached the register call.
		if (this.dataObserver != null) {
			DataChangeDispatcher.unregister(this.dataObserver);
		}
		super.onDestroy();
	}
}
