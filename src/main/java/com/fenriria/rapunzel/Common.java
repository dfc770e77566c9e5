/*
 * Wraps Google Analytics setup and a shared ad helper, `IntelecAds`, behind calls that activities
 * make. `analytics()` builds the static tracker that `eventoAnalytics()` later sends events
 * through, so it must run first. Each ad method stores the activity and calls
 * `IntelecAds.inicializar` if the static `inicializado` flag is still false. It then requests a
 * banner, an interstitial, the app-of-the-day or the app wall. Interstitials are rate-limited by a
 * static timestamp that all instances share.
 */
package com.fenriria.rapunzel;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Common {
    static String codigoGA = "UA-XXXXXXXX-X"; 
	public static Tracker tracker;
    public static GoogleAnalytics analytics;
    
	LinearLayout bannerWrapper;	
	boolean interston = false, ismenu = false;

	//Banner,interstitial
	public static Activity activity, contextoThread;
	/**
	 * Static, so once any `Common` instance initializes the ad helper, later instances of the
	 * `cargar*` methods skip `IntelecAds.inicializar`.
	 */
	public static boolean inicializado = false;
	String bannerAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	String interstitialAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

	public static final String tagAppDia = "YOUR_APP_DAY_TAG";
	public static final String tagAppWall = "YOUR_APP_WALL_TAG";
	public static final String tagNuestroBanner = "YOUR_BANNER_TAG";
	public static final String tagNuestroInterstitial = "YOUR_INTERSTITIAL_TAG";

	//Interstitials: 60000 = 1min
	public static final int TIEMPO_ENTRE_INTERSTITIALS = 60000;
	/**
	 * Starting at 0 means the first call always passes the interval check, since the current epoch
	 * time is far above 60000 ms.
	 */
	static long ultimoInterstitial = 0;


	public static void analytics(Activity activity) {
		analytics = GoogleAnalytics.getInstance(activity);
		// Hits are batched locally and dispatched every 1800 seconds, which is 30 minutes.
		analytics.setLocalDispatchPeriod(1800);
		tracker = analytics.newTracker(codigoGA);
		tracker.enableExceptionReporting(true);
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableAutoActivityTracking(true);
	}
	/**
	 * Requires `analytics()` to have set `tracker`. `lvl` becomes the event category, `win` the
	 * action and `pts` the numeric value.
	 */
	public static void eventoAnalytics(String lvl,String win,long pts){
    	tracker.send(new HitBuilders.EventBuilder()
        .setCategory(lvl)
        .setAction(win)
        .setValue(pts)
        .build());	
    }
	/**
	 * Unlike the `cargar*` methods, this calls `IntelecAds.inicializar` unconditionally and then
	 * preloads an interstitial.
	 */
	public void inicializar(Activity activity) {
		this.activity = activity;

		IntelecAds.inicializar(activity, bannerAdmob, interstitialAdmob);

		IntelecAds.cargarInterstitial(activity);

		inicializado = true;
	}

	public void cargarAppDay(Activity activity) {
		this.activity = activity;

		if (!inicializado) {
			IntelecAds.inicializar(activity, bannerAdmob, interstitialAdmob);
		}
		inicializado = true;

		IntelecAds.cargarAppDia(activity, tagAppDia);
	}

	public void cargarBannerOp(Activity activity) {
		this.activity = activity;

		if (!inicializado) {
			IntelecAds.inicializar(activity, bannerAdmob, interstitialAdmob);
			inicializado = true;
		}

		IntelecAds.cargarBanner(activity, tagNuestroBanner);
	}

	public void cargarInterstitialOp(Activity activity) {
		try {
			this.activity = activity;

			// Example: last shown at t=100000 ms. A call at 130000 has a gap of 30000, which is
			// below 60000, so it is skipped. A call at 160000 passes. The timestamp is updated
			// before showing, so the wait restarts even if showing throws.
			if ((System.currentTimeMillis() - ultimoInterstitial) >= TIEMPO_ENTRE_INTERSTITIALS) {
				ultimoInterstitial = System.currentTimeMillis();
				interston = true;

				if (!inicializado) {
					IntelecAds.inicializar(activity, bannerAdmob,
							interstitialAdmob);
					inicializado = true;
				}

				IntelecAds.mostrarInterstitial(activity, tagNuestroInterstitial);
			}

		} catch (Exception e) {
			// Any exception from the block is swallowed here and only logged, so callers never see
			// a failure.
			Log.d("", "aaa: " + e.toString());
		}
	}

	
	public void cargarMoraApps(Activity activity) {
		this.activity = activity;
		if (!inicializado) {
			IntelecAds.inicializar(activity, bannerAdmob, interstitialAdmob);
		}
		inicializado = true;
		IntelecAds.cargarAppWall(activity, tagAppWall);
	}

}
