/*
 * Checks that Downloader.get returns the page body from a live server, and text containing
 * Connection refused once it is stopped.
 */
package org.lorlenor.android.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import search.SearchServer;

public class DownloaderTest {
	@Test
	public void getsThePageOrTheFailure() throws Exception {
		var server = SearchServer.start(0);
		String url = "http://localhost:" + server.getAddress().getPort() + "/search?q=x";
		// q=x does not match the conversion pattern.
		assertEquals("No results.", Downloader.get(url));
		server.stop(0);
		assertTrue(Downloader.get(url).contains("Connection refused"));
	}
}
