/*
 * Captures a view's current drawing into a bitmap on the calling thread, then writes it as a PNG
 * on a worker thread while a dialog built from the given layout is shown. When writing ends, the
 * worker posts back to the UI thread. There the dialog is dismissed and, only if sharing was asked
 * and the PNG was written, an ACTION_SEND chooser is started for result. Both public methods lead
 * into the private guardar, and compartir always passes a null name.
 */
package com.fenriria.rapunzel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves what a view shows as a PNG in a folder under the external storage root, and shares it.
 * The layout given shows while the file is written.
 */
public class GuardarImagen {

	/** A null nombre gives a name made from the time. */
	public static void guardar(View vista, String carpeta, int layoutCargando, Activity activity, String nombre) {
		guardar(vista, carpeta, layoutCargando, activity, nombre, false);
	}

	/**
	 * Saves the picture, then offers it through a chooser with request code 0. The chooser carries
	 * the file's path as "archivo", which the screens read to delete it once it is shared.
	 */
	public static void compartir(View vista, String carpeta, int layoutCargando, Activity activity) {
		guardar(vista, carpeta, layoutCargando, activity, null, true);
	}

	private static void guardar(View vista, String carpeta, int layoutCargando, final Activity activity,
			String nombre, final boolean compartir) {
		// The view must already have a size; a width or height of zero makes createBitmap throw.
		final Bitmap imagen = Bitmap.createBitmap(vista.getWidth(), vista.getHeight(), Bitmap.Config.ARGB_8888);
		vista.draw(new Canvas(imagen));

		File ruta = new File(Environment.getExternalStorageDirectory().getPath() + "/" + carpeta);
		ruta.mkdirs();
		// A given nombre is used as is, with no .png added; with null, a clock reading of 123456
		// ms gives 123456.png.
		final File archivo = new File(ruta, nombre != null ? nombre : System.currentTimeMillis() + ".png");

		final Dialog cargando = new Dialog(activity);
		cargando.setContentView(layoutCargando);
		cargando.show();

		new Thread() {
			@Override
			public void run() {
				boolean guardado = false;
				try {
					FileOutputStream out = new FileOutputStream(archivo);
					// guardado stays false when the stream cannot be opened or compress reports
					// failure, and then no chooser is offered.
					guardado = imagen.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
				} catch (Exception e) {
					Log.d("GuardarImagen", "no se pudo guardar " + archivo + ": " + e);
				}
				final boolean compartible = guardado && compartir;
				// The dialog and the activity start belong to the UI thread, so the worker hands
				// them back here.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						cargando.dismiss();
						if (compartible) {
							Intent share = new Intent(Intent.ACTION_SEND);
							share.setType("image/png");
							share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(archivo));
							Intent chooser = Intent.createChooser(share, null);
							chooser.putExtra("archivo", archivo.getPath());
							activity.startActivityForResult(chooser, 0);
						}
					}
				});
			}
		}.start();
	}
}
