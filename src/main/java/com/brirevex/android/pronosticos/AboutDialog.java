/*
 * Builds a one-button alert from string resources and shows it at once: the about text, a blank
 * line, then the version string; OK only dismisses it.
 */
package com.brirevex.android.pronosticos;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows the about text and the version, with an OK button that closes it.
 */
public class AboutDialog {

	public static void show(Context context) {
		new AlertDialog.Builder(context)
			.setTitle(context.getString(R.string.about))
			.setMessage(context.getString(R.string.about_content) + "\n\n" + context.getString(R.string.version))
			.setPositiveButton(context.getString(R.string.okstring), null)
			.show();
	}
}
