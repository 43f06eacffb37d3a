/*
 * Checks the address book row, which is GONE in the menu but still answers clicks. Logged out, the
 * row starts LoginActivity. After logging in, the same view opens the address book, whose back
 * button finishes it.
 */
package com.dramefen.mainmenu.addresslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dramefen.AppHost.text;

import android.view.View;

import com.dramefen.AppHost;
import com.dramefen.main.MainActivity;
import com.dramefen.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddresslistTest {
	@Rule
	public final AppHost host = new AppHost();

	@Test
	public void hiddenMenuRowAsksForLoginThenOpensTheAddressBook() throws Exception {
		MainActivity main = AppHost.startMain();
		View entry = main.findViewById(R.id.addresslist_layout);
		assertEquals(View.GONE, entry.getVisibility());
		entry.performClick();
		assertEquals("com.dramefen.main.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// The view was found before login, so the login state is checked when the row is clicked,
		// not when the menu was built.
		host.login("test@example.com");
		entry.performClick();
		AddresslistActivity book = (AddresslistActivity) AppHost.follow(main);
		assertEquals("通讯录", text(book, R.id.title));
		book.findViewById(R.id.back).performClick();
		assertTrue(book.isFinishing());
	}
}
