/*
 * Checks Puntos_imagen: that each picker thumbnail passes its line picture, that painting and the
 * white eraser reach the pixels, and that sharing offers a PNG that is deleted only after a
 * successful share.
 */
package com.fenriria.rapunzel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PuntosTest {

	private Puntos_imagen abrir(int numero) {
		return Toques.abrir(Puntos_imagen.class, Toques.elegir(Robolectric.setupActivity(Puntos_main.class), numero));
	}

	@Test
	public void cadaImagenAbreSuTrazo() {
		Puntos_main main = Robolectric.setupActivity(Puntos_main.class);
		for (int n = 1; n <= 8; n++) {
			Intent i = Toques.elegir(main, n);
			assertEquals(Puntos_imagen.class.getName(), i.getComponent().getClassName());
			// Entry names are expected to run from puntos_trazo1 to puntos_trazo8.
			assertEquals("puntos_trazo" + n, main.getResources().getResourceEntryName(i.getIntExtra("imagen", 0)));
		}
	}

	@Test
	public void pintaYBorrarPintaDeBlanco() {
		Puntos_imagen pantalla = abrir(4);
		View dibujo = Toques.dibujo(pantalla);
		int w = dibujo.getWidth(), h = dibujo.getHeight();

		pantalla.findViewById(R.id.naranja).performClick();
		Toques.trazo(dibujo, 10, h / 2, w - 10, h / 2);
		assertEquals(pantalla.getResources().getColor(R.color.naranja), Toques.pixeles(dibujo).getPixel(w / 2, h / 2));

		// borrar picks white rather than removing strokes, so the vertical stroke crossing the
		// orange one leaves white at the centre.
		pantalla.findViewById(R.id.borrar).performClick();
		Toques.trazo(dibujo, w / 2, 10, w / 2, h - 10);
		assertEquals(pantalla.getResources().getColor(R.color.blanco), Toques.pixeles(dibujo).getPixel(w / 2, h / 2));
	}

	@Test
	public void compartirOfreceElPngYLoBorraSoloSiSeComparte() throws Exception {
		Puntos_imagen pantalla = abrir(1);
		pantalla.findViewById(R.id.compartir).performClick();
		Toques.esperarGuardado();

		// The chooser was started for result; its EXTRA_INTENT is the share intent that
		// createChooser wrapped.
		ShadowActivity.IntentForResult pedido = shadowOf(pantalla).getNextStartedActivityForResult();
		assertEquals(0, pedido.requestCode);
		Intent share = pedido.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		// The stream is a file Uri, so its path is the saved file's path.
		File archivo = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(archivo.getPath(), pedido.intent.getStringExtra("archivo"));
		assertTrue(archivo.length() > 0);

		// A cancelled share keeps the file; RESULT_OK with the same intent, which carries archivo,
		// deletes it.
		shadowOf(pantalla).receiveResult(pedido.intent, Activity.RESULT_CANCELED, pedido.intent);
		assertTrue(archivo.exists());
		shadowOf(pantalla).receiveResult(pedido.intent, Activity.RESULT_OK, pedido.intent);
		assertFalse(archivo.exists());
	}
}
