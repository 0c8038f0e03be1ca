/*
 * Fetches a URL with a blocking HTTP GET and returns the response body as a string.
 */
package org.lorlenor.android.lib.net;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class Downloader {
    
    public static final String get (String url) {
        HttpClient httpclient = new DefaultHttpClient(); 
    	ResponseHandler<String> responseHandler = new BasicResponseHandler(); 
    	String response;
    	try {
    		response = httpclient.execute(new HttpGet(url), responseHandler);
    	} catch (Throwable t) {
    		response = t.toString();
    	}
        return response;
    }
    
}
