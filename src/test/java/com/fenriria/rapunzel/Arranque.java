/*
 * Asks the package manager for every launcher activity of the app under test. It opens each
 * through Toques.abrir with an explicit copy of the launcher intent, then writes a PNG of the
 * window's decor view.
 */
package com.fenriria.rapunzel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (not part of the tests): launches each activity that the manifest names MAIN/LAUNCHER,
 * as a launcher would, and saves what it shows as target/screens/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	@SuppressWarnings("unchecked")
	public void arrancar() throws Exception {
		Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The folder is made first, since FileOutputStream does not create missing directories.
		new File("target/screens").mkdirs();
		for (ResolveInfo juego : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(lanzador, 0)) {
			Class<Activity> clase = (Class<Activity>) Class.forName(juego.activityInfo.name);
			// The copy keeps the action and category but names the class, so only that activity is
			// started.
			Activity pantalla = Toques.abrir(clase, new Intent(lanzador).setClassName(juego.activityInfo.packageName, juego.activityInfo.name));
			FileOutputStream out = new FileOutputStream("target/screens/" + clase.getSimpleName() + ".png");
			// The decor view covers the whole window, so the PNG holds everything the screen
			// shows.
			Toques.pixeles(pantalla.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("started " + juego.activityInfo.name + " -> target/screens/" + clase.getSimpleName() + ".png");
		}
	}
}
