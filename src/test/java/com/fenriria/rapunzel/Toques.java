/*
 * Tests open a screen with abrir or through a picker with elegir, find the drawing view with
 * dibujo, feed it strokes with trazo, and read back what it draws with pixeles. Each start or
 * stroke is followed by idling the main looper, so posted work such as layout and redraws runs
 * before any check.
 */
package com.fenriria.rapunzel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Test helpers: opens a screen as the app does, strokes a finger over a view, reads its pixels. */
class Toques {

	/** Starts the screen and lets its first layout pass build the drawing view. */
	static <T extends Activity> T abrir(Class<T> pantalla, Intent intent) {
		T activity = Robolectric.buildActivity(pantalla, intent).setup().get();
		// Idling runs the tasks posted during setup, which is when the screen builds its drawing
		// view.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps the picker's thumbnail imagen<numero> and returns the intent that it starts. */
	static Intent elegir(Activity picker, int numero) {
		// A name with no matching id gives 0, findViewById returns null and the click throws.
		picker.findViewById(picker.getResources().getIdentifier("imagen" + numero, "id", picker.getPackageName())).performClick();
		return shadowOf(picker).getNextStartedActivity();
	}

	static View dibujo(Activity activity) {
		// The drawing view is taken to be the first child of contenido.
		return ((FrameLayout) activity.findViewById(R.id.contenido)).getChildAt(0);
	}

	static void trazo(View vista, float x0, float y0, float x1, float y1) {
		// One MOVE goes straight to the end point, so each stroke is a straight line; event times
		// are all zero.
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Bitmap pixeles(View vista) {
		Bitmap bitmap = Bitmap.createBitmap(vista.getWidth(), vista.getHeight(), Bitmap.Config.ARGB_8888);
		vista.draw(new Canvas(bitmap));
		return bitmap;
	}

	static boolean mismosPixeles(Bitmap a, Bitmap b) {
		int[] pa = new int[a.getWidth() * a.getHeight()], pb = new int[b.getWidth() * b.getHeight()];
		a.getPixels(pa, 0, a.getWidth(), 0, 0, a.getWidth(), a.getHeight());
		b.getPixels(pb, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// Equal arrays plus equal widths also imply equal heights.
		return a.getWidth() == b.getWidth() && Arrays.equals(pa, pb);
	}

	/** Waits until the cargando dialog of a save is gone. */
	static void esperarGuardado() throws InterruptedException {
		// The sleep gives the save thread time to finish; idling then runs the dismiss it posts to
		// the UI thread.
		while (ShadowDialog.getLatestDialog().isShowing()) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
