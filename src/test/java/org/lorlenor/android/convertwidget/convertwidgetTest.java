/*
 * Runs the convertwidget activity end to end against the local SearchServer. Answered conversions
 * must show in the result view, and empty or unanswerable queries must end in a toast.
 */
package org.lorlenor.android.convertwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class convertwidgetTest {
	@Test
	public void convertsQueries() throws Exception {
		convertwidget activity = Launch.start();
		assertEquals("3 km in mi = 1.86411358 mi", Launch.ask(activity, "3 km in mi"));
		// 1000000 × 1000 / 0.001 = 10^12, whose exponent 12 is at least 7, so the server writes it
		// in scientific form as 1 × 10^12.
		assertEquals("1000000 km in mm = 1 \u00d7 10^12 mm", Launch.ask(activity, "1000000 km in mm"));
		assertEquals("+3 km in mi = 1.86411358 mi", Launch.ask(activity, "+3 km in mi"));
	}

	@Test
	public void toastsWhenThereIsNoAnswer() throws Exception {
		convertwidget activity = Launch.start();
		Launch.ask(activity, "");
		assertEquals("Please enter a query first!", ShadowToast.getTextOfLatestToast());
		// The empty query must be refused with a toast without any dialog ever showing.
		assertNull(ShadowDialog.getLatestDialog());
		Launch.ask(activity, "3 km in kg");
		// km is a length and kg a mass, so no table holds both and the server returns No results.
		assertEquals("Sorry! I don't understand your query..", ShadowToast.getTextOfLatestToast());
	}
}
