/*
 * Shows one picture for colouring, chosen by a drawable id passed in the "imagen" intent extra,
 * with a drawing view on top and a colour palette, undo, clear, save and share buttons around it.
 * The drawing view is built only after the first layout pass of the contenido container, because
 * its size comes from that container. Every button handler calls into the view field, so they rely
 * on that layout callback having run. A palette click resets all icons with limpiarColores, hands
 * the chosen colour to the view, and then shows its own selected icon. Save and share pass the
 * container to GuardarImagen.
 */
package com.fenriria.rapunzel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

@SuppressLint("Override") @SuppressWarnings("deprecation")
public class Puntos_imagen extends Activity {
	/**
	 * Helper created in onCreate only to load the banner; analytics is called statically on the
	 * class instead.
	 */
	Common c;
	private String APP_NAME;
	private String PACKAGE_NAME;
	private String RUTA_FOTOS;

	
	private Activity esta;
	private Context context;
	
	/**
	 * Request code that onActivityResult checks before deleting the file named in the returned
	 * data.
	 */
	private final int SHARE_IMAGEN = 0;
	
	/**
	 * Palette colours are resolved from resources once in onCreate, so each click handler passes a
	 * ready ARGB int to the view.
	 */
	private int color_negro;
	private int color_gris;
	private int color_carne;
	private int color_marron;	
	private int color_amarillo;
	private int color_naranja;
	private int color_rojo;
	private int color_rosa;
	private int color_morado;	
	private int color_azul_claro;
	private int color_azul_oscuro;
	private int color_verde_claro;
	private int color_verde_oscuro;
	private int color_blanco;
	
	FrameLayout contenido;
	
	/**
	 * Drawing surface; it stays null until the global layout callback in onCreate assigns it.
	 */
	private Puntos_drawView view;
	
	/**
	 * Icon views are kept as fields because limpiarColores must reach all of them from any
	 * handler.
	 */
	private ImageView negro;
	private ImageView gris;
	private ImageView carne;
	private ImageView marron;
	private ImageView amarillo;
	private ImageView naranja;
	private ImageView rojo;
	private ImageView rosa;
	private ImageView morado;
	private ImageView azul_claro;
	private ImageView azul_oscuro;
	private ImageView verde_claro;
	private ImageView verde_oscuro;
	private ImageView borrar;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		//Quitamos el titulo al Activity
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puntos_imagen_layout);
		
		c = new Common();
		c.cargarBannerOp(this);
		Common.analytics(this);
		
		context = this;
		esta = this;
		
		// The app label is read through its resource id, so the folder name below follows the
		// label's translation.
		APP_NAME = context.getString(context.getApplicationInfo().labelRes);
		PACKAGE_NAME = context.getPackageName();		
		
		// The result has the form "<external storage root>/<app label>".
		RUTA_FOTOS = Environment.getExternalStorageDirectory().getPath()+"/"+APP_NAME;	
		
		// Resources.getColor(int) is deprecated, which is why the class suppresses deprecation
		// warnings.
		color_negro = context.getResources().getColor(R.color.negro);
		color_gris = context.getResources().getColor(R.color.gris);
		color_carne = context.getResources().getColor(R.color.carne);
		color_marron = context.getResources().getColor(R.color.marron);
		color_amarillo = context.getResources().getColor(R.color.amarillo);
		color_naranja = context.getResources().getColor(R.color.naranja);
		color_rojo = context.getResources().getColor(R.color.rojo);
		color_rosa = context.getResources().getColor(R.color.rosa);
		color_morado = context.getResources().getColor(R.color.morado);
		color_azul_claro = context.getResources().getColor(R.color.azul_claro);
		color_azul_oscuro = context.getResources().getColor(R.color.azul_oscuro);
		color_verde_claro = context.getResources().getColor(R.color.verde_claro);
		color_verde_oscuro = context.getResources().getColor(R.color.verde_oscuro);
		color_blanco = context.getResources().getColor(R.color.blanco);

		// Container sized by the layout; its width and height read 0 until it has been measured.
		contenido = (FrameLayout)findViewById(R.id.contenido);
		
		// La vista de dibujo se crea cuando ya se conoce el tamaño del contenedor
		ViewTreeObserver vto = contenido.getViewTreeObserver(); 
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
		@SuppressLint("NewApi") @Override 
        public void onGlobalLayout() { 
            // Global layout fires on every layout pass, so the listener removes itself first;
            // otherwise each pass would add one more drawing view.
            contenido.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
 
    		// If no "imagen" extra is present, this default drawable is used.
    		int parametro = getIntent().getIntExtra("imagen", R.drawable.magic_trazo1);
    		// The container's measured size is passed in so the drawing surface fills exactly the
    		// space the layout gave it.
    		view = new Puntos_drawView(Puntos_imagen.this, contenido.getWidth(), contenido.getHeight(), parametro);
    		contenido.addView(view);
        } 
        }); 
		
		
		final ImageView guardar = (ImageView) findViewById(R.id.guardar);
		guardar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The whole container is passed rather than the drawing view; the null last
				// argument is the only difference from the compartir call.
				GuardarImagen.guardar(contenido, getString(R.string.app_name), R.layout.cargando, Puntos_imagen.this, null);
			}
		});
		final ImageView compartir = (ImageView) findViewById(R.id.compartir);
		compartir.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GuardarImagen.compartir(contenido, getString(R.string.app_name), R.layout.cargando, Puntos_imagen.this);
			}
		});
		final ImageView deshacer = (ImageView) findViewById(R.id.deshacer);
		deshacer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				view.deshacer();
			}
		});
		
		borrar = (ImageView) findViewById(R.id.borrar);
		borrar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset comes before the new highlight; the reverse order would wipe the icon just
				// selected.
				limpiarColores();
				// Erasing is done by painting in the white colour, not by a separate mode.
				view.nuevoPaint(color_blanco);
				borrar.setImageResource(R.drawable.comun_borrar_selected);
			}
		});
		
		final ImageView papelera = (ImageView) findViewById(R.id.papelera);
		papelera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the drawing through the view; the palette selection and icons are left
				// unchanged.
				view.borrar();
			}
		});
		
		negro = (ImageView) findViewById(R.id.negro);
		negro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {		
				// Same three steps as every swatch: clear all highlights, set the view's paint
				// colour, show this swatch's selected icon.
				limpiarColores();
				view.nuevoPaint(color_negro);
				negro.setImageResource(R.drawable.comun_negro2);
			}
		});
		
		gris = (ImageView) findViewById(R.id.gris);
		gris.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {	
				limpiarColores();
				view.nuevoPaint(color_gris);
				gris.setImageResource(R.drawable.comun_gris2);
			}
		});
		
		carne = (ImageView) findViewById(R.id.carne);
		carne.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {	
				limpiarColores();	
				view.nuevoPaint(color_carne);
				carne.setImageResource(R.drawable.comun_carne2);
			}
		});
		
		marron = (ImageView) findViewById(R.id.marron);
		marron.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {		
				limpiarColores();
				view.nuevoPaint(color_marron);
				marron.setImageResource(R.drawable.comun_marron2);
			}
		});
		
		amarillo = (ImageView) findViewById(R.id.amarillo);
		amarillo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {	
				limpiarColores();
				view.nuevoPaint(color_amarillo);
				amarillo.setImageResource(R.drawable.comun_amarillo2);
			}
		});
		
		naranja = (ImageView) findViewById(R.id.naranja);
		naranja.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {	
				limpiarColores();
				view.nuevoPaint(color_naranja);
				naranja.setImageResource(R.drawable.comun_naranja2);
			}
		});
		
		rojo = (ImageView) findViewById(R.id.rojo);
		rojo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {		
				limpiarColores();
				view.nuevoPaint(color_rojo);
				rojo.setImageResource(R.drawable.comun_rojo2);
			}
		});

		rosa = (ImageView) findViewById(R.id.rosa);
		rosa.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {					
				limpiarColores();
				view.nuevoPaint(color_rosa);
				rosa.setImageResource(R.drawable.comun_rosa2);
			}
		});
		
		morado = (ImageView) findViewById(R.id.morado);
		morado.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {					
				limpiarColores();
				view.nuevoPaint(color_morado);
				morado.setImageResource(R.drawable.comun_morado2);
			}
		});
		
		azul_claro = (ImageView) findViewById(R.id.azul_claro);
		azul_claro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {		
				limpiarColores();
				view.nuevoPaint(color_azul_claro);
				azul_claro.setImageResource(R.drawable.comun_azulclar2);
			}
		});
		
		azul_oscuro = (ImageView) findViewById(R.id.azul_oscuro);
		azul_oscuro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {		
				limpiarColores();
				view.nuevoPaint(color_azul_oscuro);
				azul_oscuro.setImageResource(R.drawable.comun_azulosc2);
			}
		});
		
		verde_claro = (ImageView) findViewById(R.id.verde_claro);
		verde_claro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {		
				limpiarColores();
				view.nuevoPaint(color_verde_claro);
				verde_claro.setImageResource(R.drawable.comun_verdeclar2);
			}
		});
		
		verde_oscuro = (ImageView) findViewById(R.id.verde_oscuro);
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
	 * Sets all thirteen colour swatches and the borrar icon back to their unselected icons.
	 */
	private void limpiarColores() {
		borrar.setImageResource(R.drawable.comun_borrar);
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

	public void onPause(){
		super.onPause();
	}
	
	public void onResume(){
		super.onResume();
	}
	
	/**
	 * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when it
	 * is missing, so the method then returns 0.
	 */
	public int getStatusBarHeight() {
	      int result = 0;
	      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	      if (resourceId > 0) {
	          // Offset form truncates the scaled pixel value to an int.
	          result = getResources().getDimensionPixelOffset(resourceId);
	      } 
	      return result;
	}
	
	
	public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity after the default back handling has run.
        finish();
    }
	
	/**
	 * Only a RESULT_OK for the share request code triggers the deletion; any other code or result
	 * is ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == SHARE_IMAGEN && resultCode == RESULT_OK){
        	//borramos el archivo
			String archivo = data.getStringExtra("archivo");
			File file = new File(archivo); 
			file.delete(); 
        }
    }
	
}
