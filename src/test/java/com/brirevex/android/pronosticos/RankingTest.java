/*
 * Checks the ranking screen and the player detail screen against the server AppTest starts. A
 * session is stored before each Position activity so it starts signed in. Helpers read each row as
 * its texts joined by spaces, wait for a page to finish, and open a row's quick-action popup. The
 * tests cover paging to the end, refresh, going home, the quick actions, and how faults, server
 * errors and a lost connection reach the user as toasts.
 */
package com.brirevex.android.pronosticos;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brirevex.android.pronosticos.widget.SessionStore;
import com.facebook.android.Facebook;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RankingTest extends AppTest {

	/**
	 * Each entry is position, name and points joined by spaces, with points falling as the
	 * position number rises.
	 */
	private static final List<String> PAGE1 = asList("1 Bruno Díaz 17", "2 Ana Torres 14", "3 Carla Méndez 12",
			"4 Diego Rojas 10", "5 Elena Vega 9");

	private static void session() {
		Facebook fb = new Facebook("");
		fb.setAccessToken("token-ana");
		// Writes the token where SessionStore.restore reads it, so no sign-in dialog is needed.
		SessionStore.save(fb, RuntimeEnvironment.getApplication());
	}

	private static ListView list(Position p) {
		return (ListView) p.findViewById(R.id.position_list_view);
	}

	private static List<String> rows(Position p) {
		List<String> rows = new ArrayList<String>();
		ListView lv = list(p);
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			rows.add(String.join(" ", texts(lv.getAdapter().getView(i, null, lv))));
		return rows;
	}

	private static String bottom(Position p) {
		return ((TextView) p.findViewById(R.id.txtBottom)).getText().toString();
	}

	private static void loaded(final Position p, final int count) throws Exception {
		// Waits for both the row count and the bottom bar's positions_load text, so the next click
		// starts from a finished load.
		waitFor(() -> list(p).getAdapter().getCount() == count && bottom(p).equals(p.getString(R.string.positions_load)));
	}

	private static void quickAction(Position p, int row, int action) {
		ListView lv = list(p);
		lv.performItemClick(lv.getChildAt(row), row, row);
		// The row click opens a popup whose content view's children are the actions: 0 opens the
		// history and 1 the detail, as the test below uses them.
		ViewGroup bar = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		bar.getChildAt(action).performClick();
	}

	private static Intent started(Activity from, Class<?> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Ranking: pages of 5 numbered in points order, load more until total (a last page of one row), refresh, home. */
	@Test
	public void rankingPagesRefreshAndHome() throws Exception {
		session();
		Position p = Robolectric.buildActivity(Position.class).setup().get();
		loaded(p, 5);
		assertEquals(PAGE1, rows(p));

		p.findViewById(R.id.BottomBar).performClick();
		loaded(p, 10);
		assertEquals(asList("6 Felipe Soto 7", "7 Gabriela Ruiz 6", "8 Hugo Paredes 5", "9 Isabel Cruz 4",
				"10 Jorge Molina 3"), rows(p).subList(5, 10));
		p.findViewById(R.id.BottomBar).performClick();
		// Eleven rows in all: pages of 5 and 5, then a last page of 1.
		loaded(p, 11);
		assertEquals(asList("11 Karina León 1"), rows(p).subList(10, 11));
		p.findViewById(R.id.BottomBar).performClick();
		// A fourth press adds nothing and shows the loadingfull_label text instead.
		waitFor(() -> bottom(p).equals(p.getString(R.string.loadingfull_label)));
		assertEquals(11, list(p).getAdapter().getCount());

		// Child 3 reloads the first page; child 1 below goes home.
		p.getGDActionBar().getChildAt(3).performClick();
		loaded(p, 5);
		assertEquals(PAGE1, rows(p));

		p.getGDActionBar().getChildAt(1).performClick();
		started(p, DashBoard.class);
	}

	/** Ranking row and player detail: a row's quick actions open its history and its detail, which shows getuser's figures. */
	@Test
	public void rowQuickActionsOpenHistoryAndDetail() throws Exception {
		session();
		Position p = Robolectric.buildActivity(Position.class).setup().get();
		loaded(p, 5);

		quickAction(p, 1, 0);
		Intent history = started(p, HistoryList.class);
		// Row 1 is the second row; its history intent carries that player's id and name.
		assertEquals("1", history.getStringExtra("user_id"));
		assertEquals("Ana Torres", history.getStringExtra("name"));

		quickAction(p, 1, 1);
		final UserDetail d = next(p, UserDetail.class);
		final int[] ids = { R.id.pos_item_pronosticos, R.id.pos_item_aciertos, R.id.pos_item_marcador, R.id.pos_item_puntos };
		// Waits on the points figure, the last of the four that getuser fills in.
		waitFor(() -> score(d, ids[3]).equals("14"));
		assertEquals(asList("8", "6", "4", "14"), asList(score(d, ids[0]), score(d, ids[1]), score(d, ids[2]), score(d, ids[3])));
		assertEquals("Ana Torres", ((TextView) d.findViewById(R.id.txtPosName)).getText().toString());
		// The row at index 1 shows as position 2.
		assertEquals("Posición: 2", ((TextView) d.findViewById(R.id.txtPosSubtitle)).getText().toString());

		d.getGDActionBar().getChildAt(3).performClick();
		// On the detail screen child 3 closes the activity instead of refreshing.
		assertTrue(d.isFinishing());
	}

	private static String score(Activity a, int item) {
		return String.valueOf(((TextView) a.findViewById(item).findViewById(R.id.txtPosScore)).getText());
	}

	private static UserDetail detail(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetail.class)
				.putExtra("id", id).putExtra("name", "X").putExtra("pos", "1");
		return Robolectric.buildActivity(UserDetail.class, intent).setup().get();
	}

	/** Error paths: an XML-RPC fault, a server error text, a refused connection. */
	@Test
	public void serverErrorsShowAsToasts() throws Exception {
		session();
		detail("abc");
		// Uses contains, not equals, so text around the fault string is allowed.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().contains("Parámetro no numérico: abc"));

		detail("99");
		waitFor(() -> ShadowToast.showedToast("Usuario no encontrado"));

		// With the server stopped the connection is refused, and the screen shows its
		// error_conexion text.
		server.stop();
		final Position p = Robolectric.buildActivity(Position.class).setup().get();
		waitFor(() -> ShadowToast.showedToast(p.getString(R.string.error_conexion)));
	}
}
