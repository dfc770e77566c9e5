/*
 * Hosts a drawing canvas that fills the frame contenido, with a palette of image buttons that pick
 * the paint colour and buttons for undo, clearing, saving and sharing. The canvas is built only
 * after the frame has been laid out, from two drawable ids passed in the launching intent, and is
 * stored in the view field. Every palette listener does the same three steps: it resets all icons
 * through limpiarColores, passes a colour resolved in onCreate to view.nuevoPaint, and then shows
 * its own selected icon. Undo, clear, save and share reach the canvas only through that view
 * field.
 */
package com.fenriria.rapunzel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

public class Magico_imagen extends Activity {

	private Context context;
	private Activity esta;
	private String PACKAGE_NAME;
	/**
	 * Built in onCreate as the external storage path, a slash, and the app label; for example
	 * "/sdcard" and label "L" give "/sdcard/L".
	 */
	private String RUTA_FOTOS;
	private String APP_NAME;
	Common c;
	
	/**
	 * Assigned only inside the global layout callback in onCreate, so it stays null until the
	 * frame has had its first layout pass.
	 */
	private Magico_drawView						view;
	FrameLayout             					contenido;
	private ImageView							borrar,magico,negro,gris,carne,marron,
												amarillo,naranja,rojo,rosa,morado,azul_claro,
												azul_oscuro, verde_claro,verde_oscuro;
	
	/**
	 * Each one is an ARGB int read once from colour resources in onCreate and then passed by the
	 * listeners to nuevoPaint; color_blanco is the eraser colour.
	 */
	private int 								color_amarillo,color_azul_claro,color_carne,
												color_gris,color_marron,color_naranja,
												color_negro,color_rojo,color_rosa,
												color_morado,color_azul_oscuro,color_verde_claro,
												color_verde_oscuro,color_blanco,color_magico;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magic_imagen_layout);
		
		Common.analytics(this);
		
		c = new Common ();
		c.cargarBannerOp(this);
		
		context 				= this;
		esta					= this;
		// labelRes is the resource id of the application label, so APP_NAME holds the app's
		// display name.
		APP_NAME				= context.getString(context.getApplicationInfo().labelRes);
		PACKAGE_NAME			= context.getPackageName();
		RUTA_FOTOS				= Environment.getExternalStorageDirectory().getPath() + "/" + APP_NAME;

		color_negro				= context.getResources().getColor(R.color.negro);
		color_gris				= context.getResources().getColor(R.color.gris);
		color_carne				= context.getResources().getColor(R.color.carne);
		color_marron			= context.getResources().getColor(R.color.marron);
		color_amarillo			= context.getResources().getColor(R.color.amarillo);
		color_naranja			= context.getResources().getColor(R.color.naranja);
		color_rojo				= context.getResources().getColor(R.color.rojo);
		color_rosa				= context.getResources().getColor(R.color.rosa);
		color_morado			= context.getResources().getColor(R.color.morado);
		color_azul_claro		= context.getResources().getColor(R.color.azul_claro);
		color_azul_oscuro		= context.getResources().getColor(R.color.azul_oscuro);
		color_verde_claro		= context.getResources().getColor(R.color.verde_claro);
		color_verde_oscuro		= context.getResources().getColor(R.color.verde_oscuro);
		color_blanco			= context.getResources().getColor(R.color.blanco);
		
		// The magico button's colour comes from its own resource, kept apart from the named
		// palette colours above.
		color_magico			= context.getResources().getColor(R.color.magico);
		
		contenido = (FrameLayout) findViewById(R.id.contenido);

		ViewTreeObserver vto = contenido.getViewTreeObserver(); 

		// Before layout the frame reports a width and height of 0, so the canvas is created only
		// once the global layout pass has measured contenido.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
		    public void onGlobalLayout() { 

		        // Removing the listener first makes this run once; later layout passes would
		        // otherwise add another canvas to the frame each time.
		        contenido.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		        // If the intent has no extras, the first outline and colour pair is used, so
		        // opening this screen directly still shows a drawing.
		        int imagen 			= getIntent().getIntExtra("imagen", R.drawable.magic_trazo1);
		        int imagen_color 	= getIntent().getIntExtra("imagen_color", R.drawable.magic_color1);
				// The canvas gets the frame's measured pixel size, so it fills contenido exactly.
				view 				= new Magico_drawView(Magico_imagen.this,contenido.getWidth(),contenido.getHeight(),imagen, imagen_color);	
				contenido.addView(view);	
		    } 

		});

		ImageView guardar = (ImageView)findViewById(R.id.guardar);

		guardar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The whole frame is passed, so what is saved is whatever contenido shows, with
				// the canvas as its child; the loading layout and app name string are passed along
				// with it.
				GuardarImagen.guardar( contenido,getString(R.string.app_name), R.layout.cargando, Magico_imagen.this, null );
			}
		});

		ImageView compartir = (ImageView)findViewById(R.id.compartir);

		compartir.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				GuardarImagen.compartir( contenido,getString(R.string.app_name), R.layout.cargando, Magico_imagen.this);
			}
		});

		ImageView deshacer = (ImageView)findViewById(R.id.deshacer);

		deshacer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Undo is handled entirely by the canvas and depends on view having been created
				// by the layout callback.
				view.deshacer();
			}
		});

		borrar = (ImageView)findViewById(R.id.borrar);

		borrar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Icons are reset before the tapped button is marked; in the other order the reset
				// would overwrite the selected icon straight away.
				limpiarColores();
				// Erasing means painting with the white colour, not removing strokes.
				view.nuevoPaint(color_blanco);
				borrar.setImageResource(R.drawable.comun_borrar_selected);
			}
		});

		ImageView papelera = (ImageView)findViewById(R.id.papelera);

		papelera.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The papelera button clears the canvas through view.borrar(); the field named
				// borrar is the eraser button and does something else.
				view.borrar();
			}
		});
		
		magico = (ImageView)findViewById(R.id.magico);

		magico.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				// Uses the same pattern as the colour buttons, but the selected icon is
				// comun_magico2 instead of a colour swatch.
				view.nuevoPaint(color_magico);
				magico.setImageResource(R.drawable.comun_magico2);
			}
		});
		
		negro = (ImageView)findViewById(R.id.negro);

		negro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_negro);
				negro.setImageResource(R.drawable.comun_negro2);
			}
		});	

		gris = (ImageView)findViewById(R.id.gris);

		gris.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_gris);
				gris.setImageResource(R.drawable.comun_gris2);
			}
		});		

		carne = (ImageView)findViewById(R.id.carne);

		carne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_carne);
				carne.setImageResource(R.drawable.comun_carne2);
			}
		});		

		marron = (ImageView)findViewById(R.id.marron);

		marron.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_marron);
				marron.setImageResource(R.drawable.comun_marron2);
			}
		});	

		amarillo = (ImageView)findViewById(R.id.amarillo);

		amarillo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_amarillo);
				amarillo.setImageResource(R.drawable.comun_amarillo2);
			}
		});	

		naranja = (ImageView)findViewById(R.id.naranja);

		naranja.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_naranja);
				naranja.setImageResource(R.drawable.comun_naranja2);
			}
		});	

		rojo = (ImageView)findViewById(R.id.rojo);

		rojo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_rojo);
				rojo.setImageResource(R.drawable.comun_rojo2);
			}
		});		

		rosa = (ImageView)findViewById(R.id.rosa);

		rosa.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_rosa);
				rosa.setImageResource(R.drawable.comun_rosa2);
			}
		});	

		morado = (ImageView)findViewById(R.id.morado);

		morado.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_morado);
				morado.setImageResource(R.drawable.comun_morado2);
			}
		});		

		azul_claro = (ImageView)findViewById(R.id.azul_claro);

		azul_claro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_azul_claro);
				azul_claro.setImageResource(R.drawable.comun_azulclar2);
			}
		});	

		azul_oscuro = (ImageView)findViewById(R.id.azul_oscuro);

		azul_oscuro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_azul_oscuro);
				azul_oscuro.setImageResource(R.drawable.comun_azulosc2);
			}
		});	

		verde_claro = (ImageView)findViewById(R.id.verde_claro);

		verde_claro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_verde_claro);
				verde_claro.setImageResource(R.drawable.comun_verdeclar2);
			}
		});	

		verde_oscuro = (ImageView)findViewById(R.id.verde_oscuro);

		verde_oscuro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				limpiarColores();
				view.nuevoPaint(color_verde_oscuro);
				verde_oscuro.setImageResource(R.drawable.comun_verdeosc2);
			}
		});	

	}

	/**
	 * Puts the unselected icon back on every color swatch and on the eraser button.
	 */
	private void limpiarColores(){
		// Every palette button and the eraser must appear here; a button left out would keep its
		// selected icon after another one is tapped.
		borrar.setImageResource(R.drawable.comun_borrar);
		magico.setImageResource(R.drawable.comun_magico);
		negro.setImageResource(R.drawable.comun_negro);
		gris.setImageResource(R.drawable.comun_gris);
		carne.setImageResource(R.drawable.comun_carne);
		marron.setImageResource(R.drawable.comun_marron);
		amarillo.setImageResource(R.drawable.comun_amarillo);
		naranja.setImageResource(R.drawable.comun_naranja);
		rojo.setImageResource(R.drawable.comun_rojo);
		rosa.setImageResource(R.drawable.comun_rosa);
		morado.setImageResource(R.drawable.comun_morado);
		azul_claro.setImageResource(R.drawable.comun_azulclar);
		azul_oscuro.setImageResource(R.drawable.comun_azulosc);
		verde_claro.setImageResource(R.drawable.comun_verdeclar);
		verde_oscuro.setImageResource(R.drawable.comun_verdeosc);
	}

	@Override
	public void onPause(){

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	} 

	public int getStatusBarHeight() { 
		int result = 0;
		// Looks up the system dimension by name; getIdentifier returns 0 when it is not found,
		// which leaves the result at 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			// getDimensionPixelOffset converts the dimension to a whole number of pixels.
			result = getResources().getDimensionPixelOffset(resourceId);
		} 
		return result;
	} 

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply to request code 0 matters here: the file whose path came back
		// under the "archivo" extra is deleted, and the boolean result of delete is not checked.
		if(requestCode==0){
			if(resultCode==RESULT_OK){
				String archivo=data.getStringExtra("archivo");
				File image = new File(archivo);
				image.delete();
			}       
		}
	}
}
