/*
 * Runs the app's sign-in and sign-out flows through Main, DashBoard and Login under Robolectric,
 * with the Facebook stub's token dialog and players known by their tokens. Each test asserts on
 * the toasts, dialogs, stored user and activities that a step produces. Started intents come from
 * the application's shadow, so each assertion consumes one, and any intent left from an earlier
 * step would be seen by the next check.
 */
package com.brirevex.android.pronosticos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.brirevex.android.pronosticos.widget.CheckStatus;
import com.brirevex.android.pronosticos.widget.SessionEvents;
import com.brirevex.android.pronosticos.widget.data.User;

import greendroid.widget.NormalActionBarItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SessionTest extends AppTest {

	private static String s(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Pops the activity started last, across all activities; null if none. */
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * The null check comes first, so a missing start fails with a message rather than a
	 * NullPointerException from getComponent.
	 */
	private static void assertStarted(Class<?> expected) {
		Intent intent = started();
		assertTrue("nothing started", intent != null);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
	}

	private static DashBoard signedIn(String token) throws Exception {
		Main main = signIn(token);
		// peek leaves the intent in place, so next can still take the DashBoard that Main started;
		// the wait is needed because that start comes some time after signIn returns.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		return next(main, DashBoard.class);
	}

	@Test
	public void signInReachesDashBoardAndReturningPlayerGoesStraightThere() throws Exception {
		DashBoard dash = signedIn("token-ana");
		// Child 0 of the bar is its title, which shows the name of the player whose token was
		// given; that player's id is 1.
		assertEquals("Ana Torres", ((TextView) dash.getGDActionBar().getChildAt(0)).getText().toString());
		assertEquals("1", User.getId(dash));
		assertFalse(Main.dialog.isShowing());
		assertNull("DashBoard accepts the stored session", started());

		// A fresh Main finds the stored session and opens DashBoard without a new sign-in.
		Robolectric.buildActivity(Main.class).setup();
		assertStarted(DashBoard.class);
		waitFor(() -> !Main.dialog.isShowing());
	}

	@Test
	public void unknownAccountShowsServerErrorAndNeverReachesDashBoard() throws Exception {
		// No player has this token, so the server answers with the error text that the toast below
		// shows.
		signIn("token-nadie");
		waitFor(() -> ShadowToast.showedToast("Usuario no registrado"));
		assertNull(started());
		assertFalse(User.exists(RuntimeEnvironment.getApplication()));
		assertFalse(Main.dialog.isShowing());

		// the session is kept but there is no user: Main stays, DashBoard refuses
		Robolectric.buildActivity(Main.class).setup();
		assertNull(started());
		Robolectric.buildActivity(DashBoard.class).setup();
		// DashBoard without a stored user reports an invalid session and sends the player back to
		// Main.
		assertTrue(ShadowToast.showedToast(s(R.string.error_invalid_session)));
		assertStarted(Main.class);
	}

	@Test // a Main that was destroyed no longer hears the sign-in
	public void cancelledSignInToastsLoginFailed() throws Exception {
		Robolectric.buildActivity(Main.class).setup().destroy();
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.login).performClick();
		// Cancel in the stub's token dialog reports onCancel to the listener.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(s(R.string.error_loginfailed), ShadowToast.getTextOfLatestToast());
		// Only one toast, so the destroyed Main showed none.
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(started());
	}

	@Test
	public void signOutOnDashBoardClearsUserAndReturnsToMain() throws Exception {
		DashBoard dash = signedIn("token-ana");
		TextView button = (TextView) dash.findViewById(R.id.login);
		// While signed in, the login button reads as the exit item; after sign-out it shows the
		// sign-in label again.
		assertEquals(s(R.string.menu_exit), button.getText().toString());
		button.performClick();
		assertTrue(ShadowToast.showedToast(s(R.string.fb_loginout)));
		// The first toast appears at once and the finishing one later, so only the second is
		// waited for.
		waitFor(() -> ShadowToast.showedToast(s(R.string.fb_loginoutfinish)));
		assertFalse(User.exists(dash));
		assertEquals(s(R.string.login_label), button.getText().toString());
		assertStarted(Main.class);

		Robolectric.buildActivity(DashBoard.class).setup();
		assertEquals(s(R.string.error_invalid_session), ShadowToast.getTextOfLatestToast());
		assertStarted(Main.class);
	}

	@Test // DashBoard's logout item ends the session through CheckStatus
	public void logoutItemEndsTheSession() throws Exception {
		DashBoard dash = signedIn("token-ana");
		dash.addActionBarItem(dash.getGDActionBar().newActionBarItem(NormalActionBarItem.class), R.id.action_bar_view_logout);
		// Child 2 is taken to be the item just added, after the title and the item DashBoard
		// already shows.
		dash.getGDActionBar().getChildAt(2).performClick();
		assertFalse(User.exists(dash));
		waitFor(() -> ShadowToast.showedToast(s(R.string.fb_loginoutfinish)));
		assertFalse(new CheckStatus(dash).isLoggued());
		assertStarted(Main.class);
	}

	@Test
	public void infoItemOpensAbout() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Child 1, right after the title, is Main's info item.
		main.getGDActionBar().getChildAt(1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(s(R.string.about), shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains(s(R.string.about_content)));
	}

	@Test
	public void dashBoardButtonsOpenTheirScreens() throws Exception {
		DashBoard dash = signedIn("token-ana");
		int[] buttons = { R.id.top_button, R.id.pronosticos_button, R.id.historial_button };
		Class<?>[] screens = { Position.class, PendingMatchesList.class, HistoryList.class };
		for (int i = 0; i < 3; i++) {
			// The click goes to the icon view inside each button, and buttons[i] must open
			// screens[i].
			dash.findViewById(buttons[i]).findViewById(R.id.icon).performClick();
			Intent intent = started();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Position gets no user id check; the two list screens must carry the signed-in
			// player's id.
			if (i > 0)
				assertEquals("1", intent.getStringExtra("user_id"));
		}
	}

	@Test
	public void loginScreenSendsFailedSignInAndSignOutBackToMain() {
		Robolectric.buildActivity(Login.class, new Intent(RuntimeEnvironment.getApplication(), Login.class)).setup();
		assertNull(started());
		// The error reaches the open Login, which shows its own failed-login text rather than the
		// text passed, and returns to Main.
		SessionEvents.onLoginError("Action Canceled");
		assertEquals(s(R.string.error_loginfailed), ShadowToast.getTextOfLatestToast());
		assertStarted(Main.class);
		SessionEvents.onLogoutFinish();
		assertEquals(s(R.string.fb_loginoutfinish), ShadowToast.getTextOfLatestToast());
		assertStarted(Main.class);
	}
}
