/*
 * Delegates to Color.parseColor, which throws IllegalArgumentException for an unknown color
 * string.
 */
package com.elbelor.sdk.offerwall.innoclick.resource;

import android.graphics.Color;

public class ResourceColors {
	public static int parseColor(String color) {
		return Color.parseColor(color);
	}
}
