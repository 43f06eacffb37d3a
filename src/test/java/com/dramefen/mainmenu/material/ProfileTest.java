/*
 * Covers the profile screen reached from the menu's head row. It edits nickname, gender, signature
 * and match setting, and refuses empty or unchosen values. It sets an avatar from camera or
 * gallery through a crop step, manages addresses and logs out. Each test logs in first, then opens
 * child editors with open, which clicks an entry and follows the activity it starts. Results must
 * agree in three places: the profile screen, the menu and tab header in MainActivity, and the user
 * record read back through serverUser.
 */
package com.dramefen.mainmenu.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dramefen.AppHost;
import com.dramefen.common.ApiRequests;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.net.HttpHelper;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	@Rule
	public final AppHost host = new AppHost();

	@Before
	public void setUp() throws Exception {
		host.login("test@example.com");
	}

	@Test
	public void profileEditsSaveOnTheServerAndShowInProfileAndMenu() throws Exception {
		MainActivity main = AppHost.startMain();
		View menu = menu(main);
		// The menu's head row opens the profile, which starts from the logged-in user's values.
		MaterialActivity profile = (MaterialActivity) open(main, menu.findViewById(R.id.head_layout));
		assertEquals("小明", text(profile, R.id.nickname_text));
		assertEquals("男", text(profile, R.id.sex_text));
		assertEquals("爱玩游戏也爱交朋友", text(profile, R.id.signname_text));
		assertEquals("允许用户匹配到我", text(profile, R.id.marryset_text));

		SetNicknameActivity nick = (SetNicknameActivity) open(profile, profile.findViewById(R.id.nickname_layout));
		assertEquals("小明", nick.nicknameEdit.getText().toString());
		nick.nicknameEdit.setText("大明");
		save(nick, "昵称修改成功");

		MarrySetActivity match = (MarrySetActivity) open(profile, profile.findViewById(R.id.marryset_layout));
		assertEquals(R.id.tagmatch_true_radio, match.matchGroup.getCheckedRadioButtonId());
		match.matchGroup.check(R.id.tagmatch_false_radio);
		save(match, "匹配设置成功");
		// Saving the match setting must leave the gender untouched.
		assertEquals("男", text(profile, R.id.sex_text));

		SetSexActivity sex = (SetSexActivity) open(profile, profile.findViewById(R.id.sex_layout));
		assertEquals(R.id.sex_man_radio, sex.sexGroup.getCheckedRadioButtonId());
		sex.sexGroup.check(R.id.sex_woman_radio);
		save(sex, "性别修改成功");

		SetSignNameActivity sign = (SetSignNameActivity) open(profile, profile.findViewById(R.id.signname_layout));
		sign.signNameEdit.setText("新的签名");
		save(sign, "签名修改成功");

		assertEquals("大明", text(profile, R.id.nickname_text));
		assertEquals("女", text(profile, R.id.sex_text));
		assertEquals("新的签名", text(profile, R.id.signname_text));
		assertEquals("不允许用户匹配到我", text(profile, R.id.marryset_text));
		// The menu nickname changes without reopening the menu, so the editors update state that
		// MainActivity also shows.
		assertEquals("大明", text(menu, R.id.nickname));
		JSONObject user = serverUser();
		assertEquals("大明", user.getString("nickname"));
		// On the server, gender 2 is the woman choice and is_tagmatch 0 the refused match, as
		// chosen above.
		assertEquals(2, user.getInt("gender"));
		assertEquals("新的签名", user.getString("introduce"));
		assertEquals(0, user.getInt("is_tagmatch"));
	}

	@Test
	public void emptyOrRefusedValuesChangeNothing() throws Exception {
		MaterialActivity profile = Robolectric.buildActivity(MaterialActivity.class).setup().get();
		SetNicknameActivity nick = (SetNicknameActivity) open(profile, profile.findViewById(R.id.nickname_layout));
		// An empty nickname gets its toast at once. A spaces-only one gets past that check, and
		// its 昵称不能为空 toast comes later, so it is awaited. Either way the editor stays open and the
		// profile is unchanged.
		nick.nicknameEdit.setText("");
		nick.findViewById(R.id.save).performClick();
		assertEquals("请输入新的昵称", AppHost.lastToast());
		nick.nicknameEdit.setText("   ");
		nick.findViewById(R.id.save).performClick();
		AppHost.waitFor(() -> "昵称不能为空".equals(AppHost.lastToast()), 5000);
		assertFalse(nick.isFinishing());
		assertEquals("小明", text(profile, R.id.nickname_text));

		SetSignNameActivity sign = (SetSignNameActivity) open(profile, profile.findViewById(R.id.signname_layout));
		sign.signNameEdit.setText("");
		sign.findViewById(R.id.save).performClick();
		assertEquals("请输入新的签名", AppHost.lastToast());

		// Gender 0 and match tag 2 leave no radio button checked, so both editors refuse to save
		// and stay open.
		UserManager.setGender(0);
		UserManager.setMatchTag(2);
		SetSexActivity sex = (SetSexActivity) open(profile, profile.findViewById(R.id.sex_layout));
		sex.findViewById(R.id.save).performClick();
		assertEquals("请选择性别", AppHost.lastToast());
		MarrySetActivity match = (MarrySetActivity) open(profile, profile.findViewById(R.id.marryset_layout));
		match.findViewById(R.id.save).performClick();
		assertEquals("请选择匹配设置", AppHost.lastToast());
		assertFalse(sign.isFinishing() || sex.isFinishing() || match.isFinishing());

		// The server record still holds the starting values: 小明, gender 1 and the original
		// signature.
		JSONObject user = serverUser();
		assertEquals("小明", user.getString("nickname"));
		assertEquals(1, user.getInt("gender"));
		assertEquals("爱玩游戏也爱交朋友", user.getString("introduce"));
	}

	@Test
	public void avatarFromCameraOrGalleryIsCroppedUploadedAndShown() throws Exception {
		MainActivity main = AppHost.startMain();
		ImageView menuHead = (ImageView) menu(main).findViewById(R.id.head_icon);
		// Waits up to 5000 ms for the avatar, so the drawables recorded next are the loaded ones
		// and any later change shows as a different instance.
		AppHost.waitFor(() -> UserManager.getAvatar() != null, 5000);
		Drawable menuBefore = menuHead.getDrawable(), tabBefore = tabHead(main).getDrawable();
		MaterialActivity profile = (MaterialActivity) open(main, menu(main).findViewById(R.id.head_layout));
		Drawable before = ((ImageView) profile.findViewById(R.id.head_icon)).getDrawable();

		Dialog chooser = chooser(profile);
		assertEquals("设置头像", text(chooser, R.id.title));
		// right_btn picks the camera: request code 2 with output to headPhotoPath, and RESULT_OK
		// with an empty intent leads to a crop of that file.
		chooser.findViewById(R.id.right_btn).performClick();
		IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(2, camera.requestCode);
		Uri photo = Uri.fromFile(new File(MaterialActivity.headPhotoPath));
		assertEquals(photo, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		assertCrop(shadowOf(profile).getNextStartedActivityForResult(), photo);

		chooser(profile).findViewById(R.id.left_btn).performClick();
		IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals("image/*", gallery.intent.getType());
		assertEquals(1, gallery.requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
		assertCrop(crop, picked);

		Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.BLUE);
		// The crop result carries the bitmap in the data extra. It is uploaded and kept as the
		// same Bitmap instance. Every head view, in the profile, the menu and the tab header, gets
		// a new drawable.
		shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		AppHost.waitFor(() -> "头像修改成功".equals(AppHost.lastToast()), 10000);
		assertSame(cropped, UserManager.getAvatar());
		assertNotSame(before, ((ImageView) profile.findViewById(R.id.head_icon)).getDrawable());
		assertNotSame(menuBefore, menuHead.getDrawable());
		assertNotSame(tabBefore, tabHead(main).getDrawable());
		String logo = serverUser().getString("logo");
		assertEquals(UserManager.getAvatarUrl(), logo);
		// The server's logo must equal the local avatar URL and name the _medium.png variant.
		assertTrue(logo, logo.endsWith("_medium.png"));
	}

	@Test
	public void addressesAreAddedEditedAndDeletedInMemory() throws Exception {
		// Addresses are kept in memory and start with one row, so nothing is checked on the server
		// here.
		MaterialActivity profile = Robolectric.buildActivity(MaterialActivity.class).setup().get();
		AddressManagerActivity list = (AddressManagerActivity) open(profile, profile.findViewById(R.id.address_layout));
		ListView rows = (ListView) list.findViewById(R.id.address_list);
		assertEquals(1, rows.getAdapter().getCount());

		AddressEditActivity add = (AddressEditActivity) open(list, list.findViewById(R.id.add_layout));
		assertEquals("添加新地址", text(add, R.id.title));
		fill(add, "张三", "北京路1号", "13800000001");
		add = (AddressEditActivity) open(list, list.findViewById(R.id.add_layout));
		fill(add, "李四", "上海路2号", "13800000002");
		assertEquals(3, rows.getAdapter().getCount());

		// The revise button of the 北京路1号 row opens the editor in change mode, filled with that
		// row's name.
		AddressEditActivity edit = (AddressEditActivity) open(list, row(rows, "北京路1号").findViewById(R.id.revise));
		assertEquals("修改地址", text(edit, R.id.title));
		assertEquals("张三", edit.nameEdit.getText().toString());
		fill(edit, "张三", "北京路9号", "13800000009");
		assertEquals(3, rows.getAdapter().getCount());
		// Editing replaces the row instead of adding one; user_info joins name and phone with no
		// separator, so 张三 and 13800000009 give 张三13800000009.
		assertEquals("张三13800000009", text(row(rows, "北京路9号"), R.id.user_info));

		row(rows, "北京路9号").findViewById(R.id.delete).performClick();
		assertEquals(2, rows.getAdapter().getCount());
		add = (AddressEditActivity) open(list, list.findViewById(R.id.add_layout));
		fill(add, "王五", "广州路3号", "13800000003");
		assertEquals(3, rows.getAdapter().getCount());
		// row throws when an address is missing, so these calls check that the other two rows
		// survived the delete and the add.
		row(rows, "上海路2号");
		row(rows, "广州路3号");
	}

	@Test
	public void logoutClearsTheUserAndTheStoredLogin() throws Exception {
		MainActivity main = AppHost.startMain();
		View menu = menu(main);
		// A value is put under the auto-login key so its removal on logout can be seen.
		prefs(main).edit().putString("SHAREDPREFERENCE_KEY_AUTOLOGININFO", "saved").commit();
		MaterialActivity profile = (MaterialActivity) open(main, menu.findViewById(R.id.head_layout));
		profile.findViewById(R.id.loginout).performClick();
		assertEquals("您已退出登录", AppHost.lastToast());
		assertTrue(profile.isFinishing());
		assertEquals(0, UserManager.userId);
		assertEquals(null, UserManager.getNickname());
		assertFalse(prefs(main).contains("SHAREDPREFERENCE_KEY_AUTOLOGININFO"));
		assertEquals("", text(menu, R.id.nickname));
		// Both the menu and the tab header heads fall back to default_head_icon.
		for (ImageView head : new ImageView[] { (ImageView) menu.findViewById(R.id.head_icon), tabHead(main) })
			assertEquals(R.drawable.default_head_icon, shadowOf(head.getDrawable()).getCreatedFromResId());
		// After logout the head row leads to LoginActivity instead of the profile.
		menu.findViewById(R.id.head_layout).performClick();
		assertEquals("com.dramefen.main.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Climbs from the set row through its parents until a view holding the nickname field is
	 * found, which is taken as the menu root.
	 */
	private static View menu(MainActivity main) {
		View v = main.findViewById(R.id.set_layout);
		while (v.findViewById(R.id.nickname) == null)
			v = (View) v.getParent();
		return v;
	}

	private static ImageView tabHead(MainActivity main) {
		// The tab header's head icon is found two parents above the recommend list.
		return (ImageView) ((View) main.findViewById(R.id.recommend_listview).getParent().getParent()).findViewById(R.id.head_icon);
	}

	private static Activity open(Activity from, View entry) {
		entry.performClick();
		return AppHost.follow(from);
	}

	private static void save(Activity editor, String toast) throws Exception {
		editor.findViewById(R.id.save).performClick();
		// Waits up to 5000 ms for the editor to finish, then checks the last toast it left.
		AppHost.waitFor(editor::isFinishing, 5000);
		assertEquals(toast, AppHost.lastToast());
	}

	private JSONObject serverUser() throws Exception {
		// Reads the current user back from the server and takes the user object of the reply.
		return HttpHelper.requestJson(ApiRequests.getUserInfoRequest(UserManager.userId)).getJSONObject("user");
	}

	/**
	 * Clicking the profile head row opens the avatar chooser, taken as the latest dialog.
	 */
	private static Dialog chooser(MaterialActivity profile) {
		profile.findViewById(R.id.head_layout).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Every crop request uses the CROP action, request code 3 and return-data true, which is how
	 * the cropped bitmap comes back in the result.
	 */
	private static void assertCrop(IntentForResult crop, Uri source) {
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(source, crop.intent.getData());
		assertEquals(3, crop.requestCode);
		assertTrue(crop.intent.getBooleanExtra("return-data", false));
	}

	private static void fill(AddressEditActivity edit, String name, String address, String phone) {
		edit.nameEdit.setText(name);
		edit.addressEdit.setText(address);
		edit.phoneEdit.setText(phone);
		edit.findViewById(R.id.makesure).performClick();
		assertTrue(edit.isFinishing());
	}

	/**
	 * Builds each row in turn and returns the first whose address_info matches; if none matches,
	 * an AssertionError names the address.
	 */
	private static View row(ListView rows, String address) {
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			if (address.equals(text(row, R.id.address_info)))
				return row;
		}
		throw new AssertionError("no row " + address);
	}

	private static android.content.SharedPreferences prefs(Context c) {
		return c.getSharedPreferences("SHAREDPREFERENCE_KEY", Context.MODE_PRIVATE);
	}
}
