/*
 * A subclass fixes its path, adds parameters with param and calls execute once, as an AsyncTask
 * instance runs only once. The user's ids go on the query first, as pid, uid, did and aid, before
 * any subclass parameter. An exception in doInBackground reaches onPostExecute through the error
 * field, because the background step can only hand over a null reply.
 */
package com.elbelor.sdk.offerwall.innoclick.network;

import android.net.Uri;
import android.os.AsyncTask;

import com.elbelor.sdk.offerwall.innoclick.data.InnovalueUser;
import com.elbelor.sdk.offerwall.innoclick.listener.InnovalueListener;
import com.elbelor.sdk.offerwall.innoclick.logger.InnovalueLogger;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * GETs server/path with the user's ids off the main thread, then hands the JSON reply to onReply
 * on the main thread; a failed connection or an error field in the reply goes to onFail.
 */
public abstract class ServerRequest extends AsyncTask<Void, Void, JSONObject> {
	private static final String TAG = "InnovalueServerRequest";

	/** The offerwall server's base address. */
	public static String server = "http://localhost:8080";

	private final Uri.Builder uri;
	protected final InnovalueListener pointListener;
	private String error;

	public ServerRequest(InnovalueUser user, String path, InnovalueListener listener) {
		this.uri = Uri.parse(server).buildUpon().appendPath(path);
		this.pointListener = listener;
		param("pid", user.getPid()).param("uid", user.getUserID()).param("did", user.getDeviceID()).param("aid", user.getAdID());
	}

	/** Adds a query parameter; a null value is left out. */
	public ServerRequest param(String key, Object value) {
		if (value != null) {
			uri.appendQueryParameter(key, String.valueOf(value));
		}
		return this;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		InnovalueLogger.debug(TAG, "GET " + uri);
		try (InputStream in = new URL(uri.toString()).openStream()) {
			// The \A delimiter makes next() return the whole body as one token; an empty body
			// throws and is reported as a failure.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			error = e.toString();
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject reply) {
		// A failed fetch takes precedence; otherwise any error field, as in {"error":"no such
		// package"}, sends the reply to onFail even when it has other fields.
		String message = reply == null ? error : reply.optString("error", null);
		if (message == null) {
			onReply(reply);
		} else {
			onFail(message);
		}
	}

	protected abstract void onReply(JSONObject reply);

	protected void onFail(String message) {
		InnovalueLogger.info(TAG, "failed: " + message);
		if (pointListener != null) {
			pointListener.onError(message);
		}
	}
}
