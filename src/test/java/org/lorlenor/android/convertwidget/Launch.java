/*
 * Robolectric helpers that start a local SearchServer, launch the convertwidget activity and type
 * queries into it. A test then runs the queries given in the query property and prints each result
 * with the latest toast.
 */
package org.lorlenor.android.convertwidget;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import search.SearchServer;

@RunWith(RobolectricTestRunner.class)
public class Launch {
	static convertwidget start() throws Exception {
		// Port 0 lets the system choose a free port. The real port is read back from the bound
		// address, so each call starts its own server.
		System.setProperty("search.url", "http://localhost:" + SearchServer.start(0).getAddress().getPort() + "/search?q=");
		return Robolectric.setupActivity(convertwidget.class);
	}

	static String ask(convertwidget activity, String query) throws Exception {
		TextView field = activity.findViewById(R.id.query);
		field.setText(query);
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// The dialog is looked up only once. The main looper is idled every 10 ms until that
		// dialog closes, and if no dialog was shown the loop ends at once.
		for (var dialog = ShadowDialog.getLatestDialog(); dialog != null && dialog.isShowing(); Thread.sleep(10)) {
			shadowOf(getMainLooper()).idle();
		}
		return ((TextView) activity.findViewById(R.id.result)).getText().toString();
	}

	@Test
	public void run() throws Exception {
		convertwidget activity = start();
		// A limit of -1 keeps empty pieces, so an unset property or a trailing ; yields an empty
		// query.
		for (String query : System.getProperty("query", "").split(";", -1)) {
			System.out.println(query + " -> " + ask(activity, query) + " | toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
