/*
 * Reports one action code on the server's action path with the advertised app's ids; no listener
 * is given, so both the reply and any failure are only logged.
 */
package com.elbelor.sdk.offerwall.innoclick.network;

import android.content.Context;

import com.elbelor.sdk.offerwall.innoclick.data.InnovalueUser;
import com.elbelor.sdk.offerwall.innoclick.logger.InnovalueLogger;

import org.json.JSONObject;

/** Sent by an advertised app: 1 executed, 2 joined, 3 mission complete. */
public class ActionRequest extends ServerRequest {
	public ActionRequest(Context context, InnovalueUser user) {
		super(user, "action", null);
	}

	public void send(int code) {
		param("code", code).execute();
	}

	@Override
	protected void onReply(JSONObject reply) {
		InnovalueLogger.debug("InnovalueActionRequest", "sent");
	}
}
