/*
 * Menu screen with eight picture thumbnails. Tapping thumbnail N starts Puntos_imagen with the
 * drawable id puntos_trazoN under the "imagen" extra. Puntos_imagen reads that key to choose the
 * picture to colour. Besides the banner and analytics setup, the activity holds no state.
 */
package com.fenriria.rapunzel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

@SuppressLint("Override") @SuppressWarnings("deprecation")
public class Puntos_main extends Activity {
	
	/**
	 * Helper kept only to load the banner in onCreate.
	 */
	Common c;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		//Quitamos el titulo al Activity
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Layout must provide the imagen1 to imagen8 ids looked up below, or findViewById returns
		// null.
		setContentView(R.layout.puntos_layout_principal);
		
		c = new Common();
		c.cargarBannerOp(this);
		Common.analytics(this);
		
		
		// Each thumbnail id N maps to drawable puntos_trazoN; for example imagen3 launches the
		// colouring screen with puntos_trazo3.
		ImageView imagen1 = (ImageView) findViewById(R.id.imagen1);
		imagen1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Puntos_main.this, Puntos_imagen.class);
				// Only the resource id is passed, not the image; the key must match the "imagen"
				// key Puntos_imagen reads, or it falls back to its default drawable.
				intent.putExtra("imagen", R.drawable.puntos_trazo1);
				// Started without a request code, so this screen gets no result back and stays on
				// the back stack beneath the colouring screen.
				startActivity(intent);
				
			}
		});
		
		ImageView imagen2 = (ImageView) findViewById(R.id.imagen2);
		imagen2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Puntos_main.this, Puntos_imagen.class);
				intent.putExtra("imagen", R.drawable.puntos_trazo2);
				startActivity(intent);
				
			}
		});
		
		ImageView imagen3 = (ImageView) findViewById(R.id.imagen3);
		imagen3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Puntos_main.this, Puntos_imagen.class);
				intent.putExtra("imagen", R.drawable.puntos_trazo3);
				startActivity(intent);
				
			}
		});
		
		ImageView imagen4 = (ImageView) findViewById(R.id.imagen4);
		imagen4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Puntos_main.this, Puntos_imagen.class);
				intent.putExtra("imagen", R.drawable.puntos_trazo4);
				startActivity(intent);
				
			}
		});
		
		ImageView imagen5 = (ImageView) findViewById(R.id.imagen5);
		imagen5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Puntos_main.this, Puntos_imagen.class);
				intent.putExtra("imagen", R.drawable.puntos_trazo5);
				startActivity(intent);
				
			}
		});
		
		ImageView imagen6 = (ImageView) findViewById(R.id.imagen6);
		imagen6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Puntos_main.this, Puntos_imagen.class);
				intent.putExtra("imagen", R.drawable.puntos_trazo6);
				startActivity(intent);
				
			}
		});
		
		ImageView imagen7 = (ImageView) findViewById(R.id.imagen7);
		imagen7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Puntos_main.this, Puntos_imagen.class);
				intent.putExtra("imagen", R.drawable.puntos_trazo7);
				startActivity(intent);
				
			}
		});
		
		ImageView imagen8 = (ImageView) findViewById(R.id.imagen8);
		imagen8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Puntos_main.this, Puntos_imagen.class);
				intent.putExtra("imagen", R.drawable.puntos_trazo8);
				startActivity(intent);
				
			}
		});
    }

	public void onPause(){
		super.onPause();
	}
	
	public void onResume(){
		super.onResume();
	}
	
	
	
	public void onBackPressed() {
        super.onBackPressed();
        // Finishes this menu after the default back handling.
        finish();
    }
	
}
