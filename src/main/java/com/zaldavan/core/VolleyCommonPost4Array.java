/*
 * Volley POST request that sends a form and delivers the reply, parsed as a JSONArray, to the
 * listener. Volley calls getParams for the body and parseNetworkResponse off the main thread, then
 * deliverResponse with the parsed array.
 */
package com.zaldavan.core;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * POST of a form (params may be null: no body) whose reply is a JSON array.
 */
public class VolleyCommonPost4Array extends Request<JSONArray> {

	private Response.Listener<JSONArray> listener;
	private Map<String, String> params;

	public VolleyCommonPost4Array(String url, Response.Listener<JSONArray> listener,
			Response.ErrorListener errorListener, Map<String, String> params) {
		super(Method.POST, url, errorListener);
		this.listener = listener;
		this.params = params;
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	@Override
	protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		try {
			// The body is decoded with the charset named in Content-Type, and with UTF-8 when it
			// names none.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// A bad charset, or a reply that is not a JSON array (a JSON object included), becomes
			// a ParseError for the error listener.
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONArray response) {
		listener.onResponse(response);
	}
}
