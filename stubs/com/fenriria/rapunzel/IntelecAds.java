/*
 * Each message starts with the method's name, which CommonTest counts by prefix.
 */
package com.fenriria.rapunzel;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the IntelecAds ad library, which is not to be had here. It shows no ad: each method
 * only logs what it was asked, under the tag "IntelecAds".
 */
public class IntelecAds {

	static final String TAG = "IntelecAds";

	public static void inicializar(Activity activity, String banner, String interstitial) {
		Log.i(TAG, "inicializar " + banner + " " + interstitial);
	}

	public static void cargarInterstitial(Activity activity) {
		Log.i(TAG, "cargarInterstitial");
	}

	public static void cargarBanner(Activity activity, String tag) {
		Log.i(TAG, "cargarBanner " + tag);
	}

	public static void mostrarInterstitial(Activity activity, String tag) {
		Log.i(TAG, "mostrarInterstitial " + tag);
	}

	public static void cargarAppDia(Activity activity, String tag) {
		Log.i(TAG, "cargarAppDia " + tag);
	}

	public static void cargarAppWall(Activity activity, String tag) {
		Log.i(TAG, "cargarAppWall " + tag);
	}
}
