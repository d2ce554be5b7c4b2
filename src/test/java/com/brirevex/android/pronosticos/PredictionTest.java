/*
 * Drives the pending list, the history list and the prediction dialog against the server AppTest
 * starts, after signing in before each test. Helpers open a screen with user id 1, read every
 * adapter row as a list of its visible texts, press action bar items, tap rows and type scores.
 * The tests cover paging, refresh, going home, a prediction moving from pending to history, and
 * the error paths that keep a row in place.
 */
package com.brirevex.android.pronosticos;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PredictionTest extends AppTest {

	@Before
	public void signInAna() throws Exception {
		final Main main = signIn("token-ana");
		// peek leaves the intent in place, so started can take it next.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(DashBoard.class.getName(), started(main));
	}

	private static <T extends Activity> ActivityController<T> start(Class<T> screen) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("user_id", "1");
		// HistoryList is also given a name extra, here empty.
		if (screen == HistoryList.class)
			intent.putExtra("name", "");
		// The controller is returned so a test can pause and resume the activity.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	private static <T extends Activity> T open(Class<T> screen) {
		return start(screen).get();
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.history_list_view);
	}

	private static List<List<String>> rows(ListView lv) {
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			rows.add(texts(lv.getAdapter().getView(i, null, lv)));
		return rows;
	}

	private static void waitRows(final ListView lv, final int n) throws Exception {
		waitFor(() -> lv.getAdapter().getCount() == n);
	}

	private static void click(greendroid.app.GDActivity a, int item) {
		// Child 0 is skipped, so item 0 presses child 1, which these tests use to go home, and
		// item 2 presses child 3, which reloads the first page.
		a.getGDActionBar().getChildAt(item + 1).performClick();
	}

	private static Dialog tapRow(ListView lv, int position) {
		// getChildAt counts visible children, so the position matches the adapter only while the
		// list is scrolled to the top.
		lv.performItemClick(lv.getChildAt(position), position, position);
		return ShadowDialog.getLatestDialog();
	}

	private static void type(Dialog d, String g1, String g2) {
		((EditText) d.findViewById(R.id.layout_Team1).findViewById(R.id.txtPredictedScore)).setText(g1);
		((EditText) d.findViewById(R.id.layout_Team2).findViewById(R.id.txtPredictedScore)).setText(g2);
		d.findViewById(R.id.btnEnviar).performClick();
	}

	private static String started(Activity a) {
		// Consumes the intent, unlike the peek in signInAna.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test // history rows; load more catches the slip in HistoryList.getMyHistory that asked for row 1 again
	public void historyLoadsMoreRefreshesAndGoesHome() throws Exception {
		HistoryList h = open(HistoryList.class);
		ListView lv = list(h);
		waitRows(lv, 5);
		assertEquals(asList("Argentina", "2", "1", "Chile", "Pts. 3"), rows(lv).get(0));
		h.findViewById(R.id.BottomBar).performClick();
		waitRows(lv, 7);
		List<List<String>> all = rows(lv);
		// Seven distinct rows mean the second page repeated none of the first.
		assertEquals(7, new HashSet<List<String>>(all).size());
		assertEquals(asList("Colombia", "0", "1", "Uruguay", "Pts. 0"), all.get(6));
		click(h, 2);
		waitRows(lv, 5);
		// After the refresh the list holds exactly the first five rows again.
		assertEquals(all.subList(0, 5), rows(lv));
		click(h, 0);
		assertEquals(DashBoard.class.getName(), started(h));
	}

	@Test // pending rows; after the last page the list says it is full, and a pause stops no loading
	public void pendingShowsDateTeamsAndFlagsAndLoadsMore() throws Exception {
		ActivityController<PendingMatchesList> c = start(PendingMatchesList.class);
		PendingMatchesList p = c.get();
		final ListView lv = list(p);
		waitRows(lv, 5);
		assertEquals(asList("2014-06-20 13:00", "Argentina", "Brasil"), rows(lv).get(0));
		final ImageView flag = (ImageView) lv.getChildAt(0).findViewById(R.id.Team2).findViewById(R.id.imgFlag);
		// Waits for the second flag to arrive through ImageManager before pausing.
		waitFor(() -> flag.getDrawable() != null);
		c.pause().resume();
		p.findViewById(R.id.BottomBar).performClick();
		waitRows(lv, 7);
		assertEquals(asList("2014-06-26 13:00", "Ecuador", "Argentina"), rows(lv).get(6));
		p.findViewById(R.id.BottomBar).performClick();
		final TextView bottom = (TextView) p.findViewById(R.id.txtBottom);
		// A third press after the last page only changes the bottom text; the count stays at 7.
		waitFor(() -> bottom.getText().toString().equals("No hay mas datos para cargar"));
		assertEquals(7, lv.getAdapter().getCount());
		click(p, 2);
		waitRows(lv, 5);
		click(p, 0);
		assertEquals(DashBoard.class.getName(), started(p));
	}

	@Test // a prediction: the dialog shows the flag ImageManager cached, a sent prediction leaves the list
	public void predictionLeavesPendingAndScoresInHistory() throws Exception {
		PendingMatchesList p = open(PendingMatchesList.class);
		final ListView lv = list(p);
		waitRows(lv, 5);
		final View row = lv.getChildAt(0);
		// Both flags must be loaded first, so the dialog can take them from ImageManager's map.
		waitFor(() -> ((ImageView) row.findViewById(R.id.Team1).findViewById(R.id.imgFlag)).getDrawable() != null
				&& ((ImageView) row.findViewById(R.id.Team2).findViewById(R.id.imgFlag)).getDrawable() != null);
		Dialog d = tapRow(lv, 0);
		assertTrue(texts(d.getWindow().getDecorView()).containsAll(asList("Argentina", "Brasil")));
		Bitmap flag = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.layout_Team1).findViewById(R.id.imgCountryFlag)).getDrawable()).getBitmap();
		assertEquals(16, flag.getWidth());
		assertEquals(11, flag.getHeight());
		type(d, "2", "1");
		// Presses the positive button of the confirmation alert that follows the send.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Five rows become four once the sent match leaves the list.
		waitRows(lv, 4);
		assertFalse(d.isShowing());
		assertFalse(rows(lv).contains(asList("2014-06-20 13:00", "Argentina", "Brasil")));
		// With the match played, history holds one more row: 8 instead of the 7 seen earlier, with
		// the new row last, at index 7.
		server.playMatch(9, 2, 1);
		HistoryList h = open(HistoryList.class);
		waitRows(list(h), 5);
		h.findViewById(R.id.BottomBar).performClick();
		waitRows(list(h), 8);
		assertEquals(asList("Argentina", "2", "1", "Brasil", "Pts. 3"), rows(list(h)).get(7));
	}

	@Test // prediction error paths: empty score, cancel, server error text
	public void predictionErrorsKeepTheRow() throws Exception {
		PendingMatchesList p = open(PendingMatchesList.class);
		ListView lv = list(p);
		waitRows(lv, 5);
		Dialog d = tapRow(lv, 0);
		type(d, "2", "");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// An empty second score shows the fields-empty alert, and its negative button leaves the
		// dialog open.
		assertEquals(p.getString(R.string.pronosticos_fieldsempty), shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(d.isShowing());
		d.findViewById(R.id.btnCancel).performClick();
		assertFalse(d.isShowing());
		// a dialog closed with back hears no later result
		d = tapRow(lv, 1);
		d.onBackPressed();
		assertFalse(d.isShowing());
		// Played before the send, so the server answers with an error text.
		server.playMatch(9, 1, 1);
		d = tapRow(lv, 0);
		type(d, "1", "1");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowToast.showedToast("El partido ya se jugó"));
		assertFalse(d.isShowing());
		// The failed send keeps all five rows and leaves the first one unchanged.
		assertEquals(5, lv.getAdapter().getCount());
		assertEquals(asList("2014-06-20 13:00", "Argentina", "Brasil"), rows(lv).get(0));
	}
}
