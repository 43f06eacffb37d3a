/*
 * Covers sign-in and registration: login from the sliding menu, which updates the menu, the tab
 * head image and the stored auto-login record; client-side checks on empty or bad fields; server
 * error messages; and registration, which signs in and closes both the register and login screens.
 * open builds a screen from an explicit intent, while fill and type set EditText contents directly
 * without key events.
 */
package com.dramefen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.dramefen.AppHost.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dramefen.AppHost;
import com.dramefen.common.PreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Rule
	public final AppHost host = new AppHost();

	@Test
	public void loginFromTheMenuSignsInStoresTheLoginAndRefreshesMenuAndTab() throws Exception {
		MainActivity main = AppHost.startMain();
		// The menu view is the first child of the static MainActivity.slidingMenu; it is taken
		// before login so the same view can be checked afterwards.
		View menu = MainActivity.slidingMenu.getChildAt(0);
		menu.findViewById(R.id.burse_layout).performClick();
		LoginActivity login = (LoginActivity) AppHost.follow(main);
		assertEquals("登录", text(login, R.id.title));
		type(login, R.id.account, "test@example.com");
		type(login, R.id.password, "pw1");
		login.findViewById(R.id.login).performClick();
		// Login finishes only after the server answers, so the test waits on isFinishing, and the
		// latest dialog must then be closed.
		AppHost.waitFor(login::isFinishing, 10000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		assertEquals(1, UserManager.userId);
		assertEquals("小明", text(menu, R.id.nickname));
		assertEquals("5", text(menu, R.id.level));
		AutoLoginInfo stored = (AutoLoginInfo) PreferenceUtils.getObject(login, "SHAREDPREFERENCE_KEY_AUTOLOGININFO");
		assertEquals("test@example.com", stored.account);
		// The stored password differs from the typed one and decodes from Base64 to 128 bytes.
		assertNotEquals("pw1", stored.password);
		assertEquals(128, Base64.decode(stored.password, Base64.DEFAULT).length);
		ImageView tabHead = (ImageView) main.findViewById(R.id.head).findViewById(R.id.head_icon);
		AppHost.waitFor(() -> tabHead.getDrawable() instanceof TransitionDrawable, 5000);
	}

	@Test
	public void loginRefusesEmptyFieldsAndShowsTheServerError() throws Exception {
		LoginActivity login = open(LoginActivity.class);
		login.findViewById(R.id.login).performClick();
		assertEquals("请输入用户名和密码", AppHost.lastToast());
		// The second refusal shows the same text, so clearing the toasts makes sure the next
		// assertion sees a new toast and not the old one.
		ShadowToast.reset();
		type(login, R.id.account, "nobody@example.com");
		login.findViewById(R.id.login).performClick();
		assertEquals("请输入用户名和密码", AppHost.lastToast());
		type(login, R.id.password, "pw");
		login.findViewById(R.id.login).performClick();
		// An unknown account passes the local check and gets the server's error; the user id stays
		// 0 and the screen stays open until back is clicked.
		AppHost.waitFor(() -> "账号不存在".equals(AppHost.lastToast()), 10000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, UserManager.userId);
		assertFalse(login.isFinishing());
		login.findViewById(R.id.back).performClick();
		assertTrue(login.isFinishing());
	}

	@Test
	public void registerRefusesEachBadFieldAndShowsTheServerError() throws Exception {
		RegisterActivity register = open(RegisterActivity.class);
		// Each step fills all four fields and expects one toast, so the checks run email,
		// password, repeat, nickname and then the match: the last step fills everything but
		// repeats a different password.
		String[][] steps = {
				{"", "", "", "", "请填写有效的验证邮箱"},
				{"lily@example.com", "", "", "", "请填写密码"},
				{"lily@example.com", "pw", "", "", "请填写再次输入密码"},
				{"lily@example.com", "pw", "pw", "", "请填写昵称"},
				{"lily@example.com", "pw", "px", "莉", "2次输入的密码不一致"}};
		for (String[] s : steps) {
			fill(register, s[0], s[1], s[2], s[3]);
			register.findViewById(R.id.register).performClick();
			assertEquals(s[4], AppHost.lastToast());
		}
		// All fields are valid now, but the server already knows the email, so it answers with an
		// error and nothing signs in.
		fill(register, "lily@example.com", "pw", "pw", "莉");
		register.findViewById(R.id.register).performClick();
		AppHost.waitFor(() -> "该邮箱已注册".equals(AppHost.lastToast()), 10000);
		assertEquals(0, UserManager.userId);
		assertFalse(register.isFinishing());
		register.findViewById(R.id.back).performClick();
		assertTrue(register.isFinishing());
	}

	@Test
	public void registerSignsInAndClosesRegisterAndLogin() throws Exception {
		LoginActivity login = open(LoginActivity.class);
		login.findViewById(R.id.register).performClick();
		RegisterActivity register = (RegisterActivity) AppHost.follow(login);
		fill(register, "new@example.com", "pw2", "pw2", "新人");
		register.findViewById(R.id.register).performClick();
		AppHost.waitFor(() -> register.isFinishing() && login.isFinishing(), 10000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		assertTrue(UserManager.userId != 0);
		// The new user id equals the server's caller, so the server registered and signed in the
		// same account.
		assertEquals(host.server.caller(), UserManager.userId);
		assertEquals("新人", UserManager.getNickname());
		assertEquals("new@example.com", UserManager.getEmail());
		AutoLoginInfo stored = (AutoLoginInfo) PreferenceUtils.getObject(register, "SHAREDPREFERENCE_KEY_AUTOLOGININFO");
		assertEquals("new@example.com", stored.account);
		assertNotEquals("pw2", stored.password);
		assertEquals(128, Base64.decode(stored.password, Base64.DEFAULT).length);
	}

	private static <T extends Activity> T open(Class<T> screen) {
		// The intent names the screen class using the application as its context.
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	private static void fill(RegisterActivity register, String email, String password, String repeat, String nickname) {
		type(register, R.id.email_edit, email);
		type(register, R.id.password_edit, password);
		type(register, R.id.repeat_password_edit, repeat);
		type(register, R.id.nickname_edit, nickname);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

}
