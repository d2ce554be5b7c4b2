/*
 * Resolves the launcher activity from the app's manifest as a home screen would, starts it with
 * that launch intent under Robolectric and prints every text its first screen shows. It then
 * checks that the screen is Main, with the app name first, the info item in the bar and the
 * sign-in label.
 */
package com.brirevex.android.pronosticos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: launches the launcher activity as a launcher intent does and prints what the
 * first screen shows.
 */
public class StartTest extends AppTest {

	@Test
	public void launcherShowsTheSignInScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
		// The intent is given the resolved component, so the activity receives it as a launched
		// one would.
		launch.setClassName(app, info.activityInfo.name);

		Activity first = (Activity) Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		List<String> shown = texts(first.getWindow().getDecorView());
		for (String text : shown)
			System.out.println(text);

		assertTrue(app instanceof CatalogApplication);
		assertEquals(Main.class, first.getClass());
		assertEquals(app.getString(R.string.app_name), shown.get(0));
		assertEquals(R.id.action_bar_view_info, ((Main) first).getGDActionBar().getItem(0).getItemId());
		assertTrue(shown.contains(app.getString(R.string.login_label)));
	}
}
