package com.dramefen;

import android.app.Activity;

import com.dramefen.main.MainActivity;
import com.dramefen.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: `mvn -q test -Dtest=LaunchApp` launches the app under Robolectric against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
	@Rule
	public final AppHost host = new AppHost();

	@Test
	public void launch() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Activity[] shown = {null};
		AppHost.waitFor(() -> main.findViewById(R.id.recommend) != null
				|| (shown[0] = AppHost.follow(main)) != null, 30000);
		Activity screen = shown[0] != null ? shown[0] : main;
		System.out.println("First screen: " + screen.getClass().getSimpleName()
				+ ", screenshot " + AppHost.screenshot(screen, "launch").getAbsolutePath());
	}
}
