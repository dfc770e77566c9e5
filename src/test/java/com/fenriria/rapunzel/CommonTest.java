/*
 * Checks how often Common asks the ad stub for each call by counting the log lines the stub writes
 * under the IntelecAds tag. Common's static state is reset before every test so that counts start
 * from zero.
 */
package com.fenriria.rapunzel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	/**
	 * A plain Activity is enough, since the stub only logs and never uses it.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	@Before
	public void sinAnuncios() {
		// These fields are static and outlive a single test, so each test starts as if no ad had
		// been set up or shown.
		Common.inicializado = false;
		Common.ultimoInterstitial = 0;
		ShadowLog.clear();
	}

	private static int pedidos(String metodo) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IntelecAds")) {
			// Matching is by prefix, so each mostrarInterstitial call counts once whatever its
			// tag.
			if (item.msg.startsWith(metodo)) n++;
		}
		return n;
	}

	@Test
	public void unInterstitialCadaMinuto() {
		Common c = new Common();
		c.cargarInterstitialOp(activity);
		c.cargarInterstitialOp(activity);
		assertEquals(1, pedidos("mostrarInterstitial"));

		// As if the minute had passed since the one shown.
		Common.ultimoInterstitial -= Common.TIEMPO_ENTRE_INTERSTITIALS;
		c.cargarInterstitialOp(activity);
		assertEquals(2, pedidos("mostrarInterstitial"));
		assertEquals(1, pedidos("inicializar"));
	}

	@Test
	public void bannerAppDelDiaYMasAppsInicializanUnaVez() {
		Common c = new Common();
		c.cargarBannerOp(activity);
		c.cargarAppDay(activity);
		c.cargarMoraApps(activity);
		// A second Common instance still does not initialise again, because the flag is static.
		new Common().cargarBannerOp(activity);
		assertEquals(1, pedidos("inicializar"));
		assertEquals(2, pedidos("cargarBanner"));
		assertEquals(1, pedidos("cargarAppDia"));
		assertEquals(1, pedidos("cargarAppWall"));
	}
}
