/*
 * Takes a typed query, downloads a search results page for it on a background thread, and shows
 * the first bold answer found there. Pressing Enter in the query field calls convert, which opens
 * a progress dialog, fetches the page through Downloader and pulls out capture group 1 with
 * RegexReader. The outcome is posted back to the UI thread, which dismisses the dialog and either
 * shows a toast or fills the result view.
 */
package org.lorlenor.android.convertwidget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.lorlenor.android.lib.net.Downloader;
import org.lorlenor.android.lib.parser.RegexReader;

public class convertwidget extends Activity {
	private Context context;
	private InputMethodManager inputMethodManager;
	private TextView result;
	private TextView searchField;
	private ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.main);
		findViewById(R.id.ad).setVisibility(View.VISIBLE);
		this.result = (TextView) findViewById(R.id.result);
		this.searchField = (TextView) findViewById(R.id.query);
		this.inputMethodManager =  (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.searchField.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down half of Enter starts a conversion, so one press sends one
				// request.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
					String query = searchField.getText().toString();
					if (query == null || query.length() == 0) {
						Toast.makeText(context, "Please enter a query first!", Toast.LENGTH_LONG).show();
					} else {
						inputMethodManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
						convert(query);
					}
				}
				// Returning false leaves the event unconsumed, so the field's default key handling
				// still runs.
				return false;
			}
		});
	}
	
	private void convert(final String query) {
		// The dialog is indeterminate and cannot be cancelled; whichever UI-thread branch
		// below runs dismisses it.
		progressDialog = ProgressDialog.show(convertwidget.this, "Converting",  "Please wait...", true, false);
		new Thread() {
			public void run() {
				// The search.url system property can replace the default URL prefix, and the query
				// is URL-encoded before it is appended. Group 1 is the lazily matched text inside
				// the bold tag of each matching heading.
				ArrayList<String> ergebnisse = RegexReader.readAll("<h2 class=r style=\"font-size:138\\%\"><b>(.*?)</b>", Downloader.get(System.getProperty("search.url", "http://www.google.de/search?q=") + URLEncoder.encode(query)), 1);
				// A failed download comes back as exception text without this heading, so it also
				// lands here.
				if (ergebnisse.size() == 0) { // keine Ergebnisse
					runOnUiThread(new Thread(){
						public void run () {
							Toast.makeText(context, "Sorry! I don't understand your query..", Toast.LENGTH_LONG).show();
							if(progressDialog != null && progressDialog.isShowing()) {
		        				progressDialog.dismiss();
		        			}
						}
					});
				} else {
					// Example: "3 &#215; 10<sup>8</sup>" becomes "3 × 10^8".
					final String ergebnis = ergebnisse.get(0).replaceAll("\\&#215;", "\u00d7").replace("<sup>", "^").replace("</sup>", "");
					runOnUiThread(new Thread(){
						public void run () {
							if(progressDialog != null && progressDialog.isShowing()) {
		        				progressDialog.dismiss();
		        			}
							result.setText(ergebnis);
						}
					});
				}
			}
		}.start();
		
	}
}
