/*
 * Opens Magico_imagen as its picker does and checks several things: the resources each thumbnail
 * passes, painting in a chosen colour and in the magic colour, undo and clear, and saving the
 * screen to a PNG.
 */
package com.fenriria.rapunzel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MagicoTest {

	/**
	 * Builds a fresh picker on each call and opens the intent its thumbnail starts.
	 */
	private Magico_imagen abrir(int numero) {
		return Toques.abrir(Magico_imagen.class, Toques.elegir(Robolectric.setupActivity(Magico_main.class), numero));
	}

	@Test
	public void cadaImagenAbreSuTrazoYSuColor() {
		Magico_main main = Robolectric.setupActivity(Magico_main.class);
		for (int n : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 13, 15, 16, 17, 18}) {
			Intent i = Toques.elegir(main, n);
			assertEquals(Magico_imagen.class.getName(), i.getComponent().getClassName());
			// Ids are compared by resource entry name; a missing extra gives 0, and
			// getResourceEntryName then throws.
			assertEquals("magic_trazo" + n, main.getResources().getResourceEntryName(i.getIntExtra("imagen", 0)));
			assertEquals("magic_color" + n, main.getResources().getResourceEntryName(i.getIntExtra("imagen_color", 0)));
		}
	}

	@Test
	public void pintaConElColorElegidoYConElMagicoSuColorReal() {
		Magico_imagen pantalla = abrir(2);
		View dibujo = Toques.dibujo(pantalla);
		int w = dibujo.getWidth(), h = dibujo.getHeight();

		pantalla.findViewById(R.id.rojo).performClick();
		// Red at a quarter of the height, magic at half, and the lower quarter left untouched as a
		// control.
		Toques.trazo(dibujo, 10, h / 4, w - 10, h / 4);
		pantalla.findViewById(R.id.magico).performClick();
		Toques.trazo(dibujo, 10, h / 2, w - 10, h / 2);

		Bitmap pixeles = Toques.pixeles(dibujo);
		Bitmap color = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(pantalla.getResources(), R.drawable.magic_color2), w, h, false);
		Bitmap trazo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(pantalla.getResources(), R.drawable.magic_trazo2), w, h, false);
		assertEquals(pantalla.getResources().getColor(R.color.rojo), pixeles.getPixel(w / 2, h / 4));
		assertEquals(color.getPixel(w / 2, h / 2), pixeles.getPixel(w / 2, h / 2));
		// Makes sure the half-height check does not pass just because the coloured and line
		// pictures agree there.
		assertTrue(color.getPixel(w / 2, h / 2) != trazo.getPixel(w / 2, h / 2));
		assertEquals(trazo.getPixel(w / 2, 3 * h / 4), pixeles.getPixel(w / 2, 3 * h / 4));
	}

	@Test
	public void deshacerQuitaElUltimoTrazoYPapeleraTodos() {
		Magico_imagen pantalla = abrir(1);
		View dibujo = Toques.dibujo(pantalla);
		int w = dibujo.getWidth(), h = dibujo.getHeight();
		// The background is read before any stroke so that undo and clear can be checked against
		// it.
		int fondo = Toques.pixeles(dibujo).getPixel(5, 5);
		int verde = pantalla.getResources().getColor(R.color.verde_oscuro);

		pantalla.findViewById(R.id.verde_oscuro).performClick();
		Toques.trazo(dibujo, 5, 5, w - 5, 5);
		Toques.trazo(dibujo, 5, h - 5, w - 5, h - 5);
		// Undo removes only the bottom stroke, leaving the top one green.
		pantalla.findViewById(R.id.deshacer).performClick();
		Bitmap pixeles = Toques.pixeles(dibujo);
		assertEquals(verde, pixeles.getPixel(w / 2, 5));
		assertEquals(fondo, pixeles.getPixel(w / 2, h - 5));

		// The bin button then clears every remaining stroke.
		pantalla.findViewById(R.id.papelera).performClick();
		assertEquals(fondo, Toques.pixeles(dibujo).getPixel(w / 2, 5));
	}

	@Test
	public void guardarDejaElDibujoEnUnPng() throws Exception {
		Magico_imagen pantalla = abrir(3);
		View dibujo = Toques.dibujo(pantalla);
		pantalla.findViewById(R.id.azul_oscuro).performClick();
		Toques.trazo(dibujo, 10, 10, dibujo.getWidth() - 10, dibujo.getHeight() - 10);

		pantalla.findViewById(R.id.guardar).performClick();
		// Saving runs on a worker thread; this waits until its dialog is dismissed.
		Toques.esperarGuardado();

		// listFiles gives null if the folder was never made, and the length check then fails with
		// an exception.
		File[] guardados = new File(Environment.getExternalStorageDirectory(), pantalla.getString(R.string.app_name)).listFiles();
		assertEquals(1, guardados.length);
		Bitmap png = BitmapFactory.decodeFile(guardados[0].getPath());
		FrameLayout contenido = pantalla.findViewById(R.id.contenido);
		// The PNG must match the whole contenido frame, not just the drawing view.
		assertTrue(Toques.mismosPixeles(png, Toques.pixeles(contenido)));
		assertEquals(pantalla.getResources().getColor(R.color.azul_oscuro), png.getPixel(dibujo.getWidth() / 2, dibujo.getHeight() / 2));
	}
}
