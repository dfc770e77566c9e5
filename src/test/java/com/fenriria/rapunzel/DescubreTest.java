/*
 * Drives Descubre_imagen with simulated finger strokes and checks what the drawing view shows,
 * when the bird appears, and how the eraser buttons react to a choice.
 */
package com.fenriria.rapunzel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DescubreTest {

	@Test
	public void frotarCasiTodoDescubreElColorYAnimaElPajaro() {
		Descubre_imagen pantalla = Toques.abrir(Descubre_imagen.class, null);
		View dibujo = Toques.dibujo(pantalla);
		ImageView pajaro = pantalla.findViewById(R.id.pajaro);
		// Horizontal strokes every 10 pixels from top to bottom rub over nearly the whole picture.
		for (int y = 0; y < dibujo.getHeight(); y += 10) {
			Toques.trazo(dibujo, 0, y, dibujo.getWidth(), y);
		}

		assertEquals(View.VISIBLE, pajaro.getVisibility());
		AnimationDrawable animacion = (AnimationDrawable) pajaro.getBackground();
		assertTrue(animacion.isRunning());
		// Scaled as the view scales its picture, with no filtering, so the check can go pixel for
		// pixel.
		Bitmap color = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(pantalla.getResources(), R.drawable.descubre_color1),
				dibujo.getWidth(), dibujo.getHeight(), false);
		// Every pixel must match, so the rubbed area has to reveal the coloured picture
		// completely.
		assertTrue(Toques.mismosPixeles(color, Toques.pixeles(dibujo)));
	}

	@Test
	public void frotarPocoNoDescubre() {
		Descubre_imagen pantalla = Toques.abrir(Descubre_imagen.class, null);
		View dibujo = Toques.dibujo(pantalla);
		// A single stroke across the middle covers too little for the bird to appear.
		Toques.trazo(dibujo, 0, dibujo.getHeight() / 2, dibujo.getWidth(), dibujo.getHeight() / 2);
		assertEquals(View.INVISIBLE, pantalla.findViewById(R.id.pajaro).getVisibility());
	}

	@Test
	public void elegirUnaGomaLaResaltaYAtenuaLasOtras() {
		Descubre_imagen pantalla = Toques.abrir(Descubre_imagen.class, null);
		ImageView grande = pantalla.findViewById(R.id.grande);
		ImageView mediano = pantalla.findViewById(R.id.mediano);
		ImageView pequenyo = pantalla.findViewById(R.id.pequenyo);

		// The medium eraser should get full alpha, an animation and its selected drawable, while
		// the other two dim to 180 and keep their plain drawables.
		mediano.performClick();
		assertEquals(255, mediano.getImageAlpha());
		assertEquals(180, grande.getImageAlpha());
		assertEquals(180, pequenyo.getImageAlpha());
		assertNotNull(mediano.getAnimation());
		assertNull(grande.getAnimation());
		assertEquals(R.drawable.comun_goma_med_sel, shadowOf(mediano.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.comun_goma_gr, shadowOf(grande.getDrawable()).getCreatedFromResId());
	}
}
