/*
 * Checks RegexReader.readAll: the group index picks the captured text, no match gives an empty
 * list, and null input gives null.
 */
package org.lorlenor.android.lib.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class RegexReaderTest {
	@Test
	public void readsEveryMatch() {
		assertEquals(List.of("1", "2\n3"), RegexReader.readAll("<b>(.*?)</b>", "<b>1</b> <b>2\n3</b>", 1));
		// With no group index the whole match is returned.
		assertEquals(List.of("a1", "a2"), RegexReader.readAll("a\\d", "a1 b a2"));
		assertEquals(List.of(), RegexReader.readAll("x", "abc"));
		assertNull(RegexReader.readAll("x", null));
	}
}
