/*
 * Collects each match of a regular expression in a text, returning one chosen capture group per
 * match in order; group 0 is the whole match.
 */
package org.lorlenor.android.lib.parser;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexReader {
   
	public static final ArrayList<String> readAll (String regex, String eingabe) {
		return readAll(regex, eingabe, 0);
	}
	
    public static final ArrayList<String> readAll (String regex, String eingabe, int GroupNr) {
        if (eingabe != null) {
            // DOTALL lets . cross line breaks, so a match can span lines.
            Matcher matcher = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE).matcher(eingabe);
            ArrayList<String> gruppen = new ArrayList<String>();
	        while (matcher.find()) {
	            gruppen.add(matcher.group(GroupNr));
	        }
	        return gruppen;
        } else {
        	// Null input gives null; input without matches gives an empty list.
        	return null;
        }
    }
}
