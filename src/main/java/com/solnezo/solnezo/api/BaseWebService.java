/*
 * Sends a synchronous HTTP request and packs the result into an Android Message whose what field
 * is the HTTP status code and whose obj is a MyResponse holding the body text and the response
 * headers. The get overloads fill in defaults and call getUrl, which sets the headers, picks the
 * method from the params and the URL, writes a form-encoded body, reads the reply and retries once
 * on a socket timeout. It returns null when the request fails with an I/O error or times out on
 * its last attempt.
 */
package com.solnezo.solnezo.api;

import android.os.Message;

import com.solnezo.solnezo.response.MyResponse;
import com.solnezo.solnezo.utils.Constants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseWebService {
	/**
	 * Form-encodes the map in insertion order and skips null values. For example, {a:"x", b:null,
	 * c:"y z"} gives "a=x&c=y+z", and an empty map or a map of only null values gives "".
	 */
	private static String getQuery(LinkedHashMap<String, String> params)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;

		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getValue() != null) {
				// The first flag tracks the first non-null entry rather than the first entry in
				// the map, so a skipped leading null never produces a leading "&".
				if (first)
					first = false;
				else
					result.append("&");
				result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
				result.append("=");
				result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		}

		return result.toString();
	}

	/**
	 * The request method depends on params. A null map leaves the default GET, except for the
	 * three forced-POST URLs below. A non-null map always makes a POST or DELETE, and an empty map
	 * sends no body.
	 */
	private Message getUrl(String urlString,
			LinkedHashMap<String, String> params, boolean tryAgain,
			String authToken) throws IOException {
		// Installs a fresh CookieManager as the process-wide default on every call, replacing any
		// handler set earlier.
		CookieManager manager = new CookieManager();
		CookieHandler.setDefault(manager);

		URL url = new URL(urlString);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		BufferedInputStream stream = null;
		Message message = null;

		try {

			connection.setRequestProperty("connection", "close");

			// Reading and connecting each wait up to 20000 ms, and hitting either limit raises the
			// SocketTimeoutException handled below.
			connection.setReadTimeout(20000);

			connection.setConnectTimeout(20000);

			connection.setDoInput(true);

			connection
					.setRequestProperty("X-API-KEY", Constants.getApiKey());
			if (authToken != null) {
				connection.setRequestProperty("X-AUTH-TOKEN",
						authToken);
			}

			if (params != null) {
				// The remove endpoint expects DELETE, all others POST
				if (urlString.equals(API.removeEquivalenceURL())) {
					connection.setRequestMethod("DELETE");
				} else {
					connection.setRequestMethod("POST");
				}
				connection.setDoOutput(true);
				if (params.size() > 0) {
					String query = getQuery(params);
					// The fixed length must match the bytes printed next; the URL-encoded query is
					// plain ASCII, so its byte count equals its character count.
					connection.setFixedLengthStreamingMode(query.getBytes().length);
					PrintWriter out = new PrintWriter(
							connection.getOutputStream());
					out.print(query);
					// Closing the writer flushes the body onto the connection; without it the
					// fixed-length stream would be left short.
					out.close();
				}
			}
			// These three URLs are compared by exact string, so they are sent as a POST with no
			// body even when params is null.
			if (urlString.equals(API.unregisterURL())
					|| urlString.equals(API.checkoutURL())
					|| urlString.equals(API.getCheckLogin())) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
			}

			connection.connect();
			int response = connection.getResponseCode();
			if (response == HttpURLConnection.HTTP_OK) {
				stream = new BufferedInputStream(connection.getInputStream());
			} else {
				// A non-200 reply is read from the error stream so that its body and status still
				// reach the caller, instead of an exception being thrown.
				final BufferedReader in = new BufferedReader(
						new InputStreamReader(new BufferedInputStream(
								connection.getErrorStream()), "UTF-8"));
				String inputLine = "";
				String lineSeparator = System.getProperty("line.separator");
				String json = inputLine;
				// Each line is added back with the platform line separator, so a non-empty body
				// ends with one, and an empty body stays "".
				while ((inputLine = in.readLine()) != null) {
					json += inputLine + lineSeparator;
				}
				Message finalMessage = Message.obtain();
				MyResponse finalResponse = new MyResponse();

				finalMessage.what = response;
				finalResponse.json = json;
				finalResponse.headersFields = connection.getHeaderFields();
				finalMessage.obj = finalResponse;
				message = finalMessage;
			}

			if (response == HttpURLConnection.HTTP_OK) {
				final BufferedReader in = new BufferedReader(
						new InputStreamReader(stream, "UTF-8"));
				String inputLine = "";
				String lineSeparator = System.getProperty("line.separator");
				String json = inputLine;
				while ((inputLine = in.readLine()) != null) {
					json += inputLine + lineSeparator;
				}
				Message finalMessage = new Message();
				MyResponse finalResponse = new MyResponse();
				finalMessage.what = response;
				finalResponse.json = json;
				finalResponse.headersFields = connection.getHeaderFields();
				finalMessage.obj = finalResponse;
				message = finalMessage;
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();

			// Retry once on timeout
			if (tryAgain) {
				// Passing false caps the work at two attempts, and a second timeout returns the
				// null assigned below. This catch must come before the IOException catch because
				// SocketTimeoutException is a subclass of IOException.
				message = getUrl(urlString, params, false, authToken);
			} else {
				message = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			// The finally block still disconnects before this null is returned.
			return null;
		} finally {
			connection.disconnect();

		}
		return message;
	}

	protected Message get(String urlString) throws IOException {
		return get(urlString, null, null);
	}

	protected Message get(String urlString, String authToken)
			throws IOException {
		return get(urlString, null, authToken);
	}

	protected Message get(String urlString, LinkedHashMap<String, String> params)
			throws IOException {
		return get(urlString, params, null);
	}

	protected Message get(String urlString,
			LinkedHashMap<String, String> params, String authToken)
			throws IOException {
		// Every overload here retries once on timeout; only get(String, boolean) lets the caller
		// turn the retry off.
		return getUrl(urlString, params, true, authToken);
	}

	/**
	 * Sends without params or token, so the request is a GET unless the URL is one of the
	 * forced-POST URLs.
	 */
	protected Message get(String urlString, boolean tryAgain)
			throws IOException {
		return getUrl(urlString, null, tryAgain, null);
	}

}
