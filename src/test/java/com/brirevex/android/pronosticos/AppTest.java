/*
 * Base for the app's Robolectric tests. Before each test it empties the static listener lists in
 * SessionEvents and starts a GameServer on the xmlrpc_url address; after each test it stops that
 * server. Helpers let subclasses wait for replies from background threads, follow started
 * activities, sign in through the UI, and read the visible texts of a view tree.
 */
package com.brirevex.android.pronosticos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirevex.android.pronosticos.widget.SessionEvents;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs each test with the game-server stand-in on the address of xmlrpc_url, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected GameServer server;

	@Before
	public void startServer() throws Exception {
		// SessionEvents keeps its listeners in static lists, which outlive the activities of earlier tests
		for (Field f : SessionEvents.class.getDeclaredFields()) {
			// Matches every List-typed field, here the two LinkedLists; get(null) works because
			// they are static.
			if (List.class.isAssignableFrom(f.getType())) {
				f.setAccessible(true);
				((List<?>) f.get(null)).clear();
			}
		}
		server = new GameServer(RuntimeEnvironment.getApplication().getString(R.string.xmlrpc_url));
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds; the server's replies arrive from other threads. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling first runs everything posted with runOnUiThread or a Handler before the
			// condition is read.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			// The deadline is 10 seconds, so with 10 ms sleeps the loop makes at most about a
			// thousand passes before it fails.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Starts the activity that the given one asked for last. */
	protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Falls back to activities started through the application context.
		if (intent == null)
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue("no activity started", intent != null);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup drives the activity through create, start and resume with the found intent.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Signs in through the sign-in screen's button and the sign-in dialog. */
	protected static Main signIn(String token) {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.login).performClick();
		// Takes the newest alert, so this relies on the login click having opened one and nothing
		// opening another since.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(token);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return main;
	}

	/** Every text the views under the given one show, in order. */
	protected static List<String> texts(View view) {
		List<String> found = new ArrayList<String>();
		// Only each view's own visibility is checked, so a visible text inside a hidden group
		// still counts; a parent's text comes before its children's.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0)
			found.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return found;
	}
}
