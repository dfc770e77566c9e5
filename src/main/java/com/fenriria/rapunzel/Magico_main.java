/*
 * Shows a menu of drawing thumbnails, and each tap opens Magico_imagen for one drawing. Each
 * thumbnail imagenN sends a matched pair of drawable ids: magic_trazoN under "imagen" and
 * magic_colorN under "imagen_color", which are the two keys Magico_imagen reads. Fifteen
 * thumbnails are wired: numbers 1 to 10, 13, and 15 to 18. Back closes the activity.
 */
package com.fenriria.rapunzel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class Magico_main extends Activity {

	Common c;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Has to run before setContentView so that the window is created without a title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		super.onCreate(savedInstanceState);
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		setContentView(R.layout.magic_layout_principal);

		// A Common instance is kept in the field c, and the banner is loaded with this activity
		// passed in.
		c = new Common();
		c.cargarBannerOp(this);
		
		Common.analytics(this);
		
		// Each thumbnail view id is read from the layout loaded above, so that layout must declare
		// every imagenN id used here or findViewById returns null.
		ImageView imagen1=(ImageView)findViewById(R.id.imagen1);

		imagen1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The new activity is opened on top of this one, so pressing back there returns to
				// this menu.
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				// The extra keys must match "imagen" and "imagen_color" exactly; a wrong key makes
				// Magico_imagen fall back to its defaults, magic_trazo1 and magic_color1.
				i.putExtra("imagen", R.drawable.magic_trazo1);
		        // The colour drawable must share the outline's number, or the canvas is given an
		        // outline and a colour image from different drawings.
		        i.putExtra("imagen_color", R.drawable.magic_color1);
				startActivity(i);
			}
		});		
		
		ImageView imagen2=(ImageView)findViewById(R.id.imagen2);

		imagen2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo2);
		        i.putExtra("imagen_color", R.drawable.magic_color2);
				startActivity(i);
			}
		});	
		
		ImageView imagen3=(ImageView)findViewById(R.id.imagen3);

		imagen3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo3);
		        i.putExtra("imagen_color", R.drawable.magic_color3);
				startActivity(i);
			}
		});	
		
		ImageView imagen4=(ImageView)findViewById(R.id.imagen4);

		imagen4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo4);
		        i.putExtra("imagen_color", R.drawable.magic_color4);
				startActivity(i);
			}
		});	
		
		ImageView imagen5=(ImageView)findViewById(R.id.imagen5);

		imagen5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo5);
		        i.putExtra("imagen_color", R.drawable.magic_color5);
				startActivity(i);
			}
		});	
		
		ImageView imagen6=(ImageView)findViewById(R.id.imagen6);

		imagen6.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo6);
		        i.putExtra("imagen_color", R.drawable.magic_color6);
				startActivity(i);
			}
		});	
		
		ImageView imagen7=(ImageView)findViewById(R.id.imagen7);

		imagen7.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo7);
		        i.putExtra("imagen_color", R.drawable.magic_color7);
				startActivity(i);
			}
		});	
		
		ImageView imagen8=(ImageView)findViewById(R.id.imagen8);

		imagen8.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo8);
		        i.putExtra("imagen_color", R.drawable.magic_color8);
				startActivity(i);
			}
		});	
		
		ImageView imagen9=(ImageView)findViewById(R.id.imagen9);

		imagen9.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo9);
		        i.putExtra("imagen_color", R.drawable.magic_color9);
				startActivity(i);
			}
		});	
		
		ImageView imagen10=(ImageView)findViewById(R.id.imagen10);

		imagen10.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo10);
		        i.putExtra("imagen_color", R.drawable.magic_color10);
				startActivity(i);
			}
		});	
		
		// After imagen10 the numbering skips ahead; ids 13 and 15 to 18 are used with the
		// drawables of the same number.
		ImageView imagen13=(ImageView)findViewById(R.id.imagen13);

		imagen13.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo13);
				i.putExtra("imagen_color", R.drawable.magic_color13);
				startActivity(i);
			}
		});	
		
		ImageView imagen15=(ImageView)findViewById(R.id.imagen15);

		imagen15.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo15);
		        i.putExtra("imagen_color", R.drawable.magic_color15);
				startActivity(i);
			}
		});	
		
		ImageView imagen16=(ImageView)findViewById(R.id.imagen16);

		imagen16.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo16);
		        i.putExtra("imagen_color", R.drawable.magic_color16);
				startActivity(i);
			}
		});	
		
		ImageView imagen17=(ImageView)findViewById(R.id.imagen17);

		imagen17.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo17);
		        i.putExtra("imagen_color", R.drawable.magic_color17);
				startActivity(i);
			}
		});	
		
		ImageView imagen18=(ImageView)findViewById(R.id.imagen18);

		imagen18.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Magico_main.this, Magico_imagen.class);
				i.putExtra("imagen", R.drawable.magic_trazo18);
		        i.putExtra("imagen_color", R.drawable.magic_color18);
				startActivity(i);
			}
		});	
	}

	/**
	 * onPause and onResume here only call the superclass.
	 */
	@Override
	public void onPause(){

		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();
	} 

	@Override
	public void onBackPressed() {
		// Ends the activity with finish() alone, without calling super.onBackPressed().
		finish();
	}
}
