/*
 * Hosts the scratch-to-reveal game. Once the content frame has been laid out and its size is
 * known, it creates a `Descubre_drawView` for the image resource given in the `imagen_color`
 * extra, with `descubre_color1` as the default. Three eraser buttons choose stroke width codes 0,
 * 1 and 2 on that view. The chosen button is shown fully opaque, animated and with its selected
 * image, while the other two are dimmed. The draw view calls back `animarEstrellas` when the image
 * is uncovered, which starts a frame animation one time only.
 */
package com.fenriria.rapunzel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

public class Descubre_imagen extends Activity {
	
	/**
	 * Assigned only inside the global layout callback, after `contenido` has its final size.
	 */
	private Descubre_drawView view;

	private ImageView grande;
	private ImageView mediano;
	private ImageView pequenyo;
	private ImageView pajarraco;
	private AnimationDrawable frame;
	
	public Drawable roja;
	public Drawable azul;
	
	public Context contexto;
	FrameLayout contenido;
	/**
	 * 0 until the reveal animation has started once, then 1.
	 */
	private int superada = 0;
	Common c;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before `setContentView`.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.descubre_imagen);
		
		c = new Common();
		c.cargarBannerOp(this);
		Common.analytics(this);
		contexto = this;
		contenido = (FrameLayout)findViewById(R.id.contenido); 
		
		ViewTreeObserver vto = contenido.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		    @Override
		    public void onGlobalLayout() {
		    	// The listener removes itself on its first call, so only one draw view is created
		    	// even though later layouts would fire it again.
		    	contenido.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		         Intent i = getIntent();
		         int parametro = i.getIntExtra("imagen_color", R.drawable.descubre_color1);
		    	 // Width and height are still 0 during `onCreate`; only after layout are they
		    	 // real, and the draw view scales both bitmaps to them.
		    	 view = new Descubre_drawView(Descubre_imagen.this, Descubre_imagen.this, contenido.getWidth(),contenido.getHeight(),parametro);  
		    	 contenido.addView(view);
		    }
		});
		
		roja = getResources().getDrawable(R.drawable.comun_goma_gr_sel);
		azul = getResources().getDrawable(R.drawable.comun_goma_gr);
		Animation efecto = AnimationUtils.loadAnimation(this,R.anim.escaladomonedas);
		grande = (ImageView) findViewById(R.id.grande);
		// The large eraser starts as the animated default, matching the width code 0 set by the
		// draw view's constructor.
		grande.startAnimation(efecto);
		grande.setOnClickListener(new ImageView.OnClickListener(){
			@Override
			public void onClick(View v) {
				animarMoneda(0);
				view.nuevoTamanyo(0);
				grande.setImageDrawable(getResources().getDrawable(R.drawable.comun_goma_gr_sel));
				mediano.setImageDrawable(getResources().getDrawable(R.drawable.comun_goma_med));
				pequenyo.setImageDrawable(getResources().getDrawable(R.drawable.comun_goma_peq));
			}
	    });
		
		mediano = (ImageView) findViewById(R.id.mediano);
		// `setAlpha(int)` takes 0 to 255. 180 marks an unselected button, while `animarMoneda`
		// sets the chosen one to 255.
		mediano.setAlpha(180);
		mediano.setOnClickListener(new ImageView.OnClickListener(){
			@Override
			public void onClick(View v) {
				animarMoneda(1);
				view.nuevoTamanyo(1);
				grande.setImageDrawable(getResources().getDrawable(R.drawable.comun_goma_gr));
				mediano.setImageDrawable(getResources().getDrawable(R.drawable.comun_goma_med_sel));
				pequenyo.setImageDrawable(getResources().getDrawable(R.drawable.comun_goma_peq));
			}
	    });
		
		pequenyo = (ImageView) findViewById(R.id.pequenyo);
		pequenyo.setAlpha(180);
		pequenyo.setOnClickListener(new ImageView.OnClickListener(){
			@Override
			public void onClick(View v) {
				animarMoneda(2);
				view.nuevoTamanyo(2);
				grande.setImageDrawable(getResources().getDrawable(R.drawable.comun_goma_gr));
				mediano.setImageDrawable(getResources().getDrawable(R.drawable.comun_goma_med));
				pequenyo.setImageDrawable(getResources().getDrawable(R.drawable.comun_goma_peq_sel));
			}
	    });
	}
	
	/**
	 * 0 selects `grande`, 1 selects `mediano`, and any other value selects `pequenyo`. The other
	 * two lose their running animation and drop to alpha 180, and a newly loaded scaling animation
	 * starts on the chosen one.
	 */
	public void animarMoneda(int mon){
		Animation efecto = AnimationUtils.loadAnimation(this,R.anim.escaladomonedas);
		ImageView moneda;
		if(mon==0){
			mediano.clearAnimation();
			mediano.setAlpha(180);
			pequenyo.clearAnimation();
			pequenyo.setAlpha(180);
			moneda = (ImageView) findViewById(R.id.grande);
			grande.setAlpha(255);
		}else if(mon==1){
			grande.clearAnimation();
			grande.setAlpha(180);
			pequenyo.clearAnimation();
			pequenyo.setAlpha(180);
			moneda = (ImageView) findViewById(R.id.mediano);
			mediano.setAlpha(255);
		}else{
			grande.clearAnimation();
			grande.setAlpha(180);
			mediano.clearAnimation();
			mediano.setAlpha(180);
			moneda = (ImageView) findViewById(R.id.pequenyo);
			pequenyo.setAlpha(255);
		}
		moneda.startAnimation(efecto);
	}
	
	
	
	
	public void animarEstrellas(){
		// Keeps repeated reveal callbacks from restarting the animation.
		if(superada==0){
			pajarraco = (ImageView) findViewById(R.id.pajaro); 
			pajarraco.setVisibility(ImageView.VISIBLE);
		    pajarraco.setBackgroundResource(R.drawable.descubre_animacion);
		    // The cast holds only while `descubre_animacion` is an animation-list drawable.
		    frame = (AnimationDrawable) pajarraco.getBackground();
		    frame.start();
		    superada=1;
		}
	}
	
	@Override
    public void onPause() {
        super.onPause();
    }
    
	@Override
	public void onResume(){
	    super.onResume();
	}
	
	public int getStatusBarHeight() {
	      int result = 0;
	      // `getIdentifier` returns 0 when the system has no such dimension, and the method then
	      // returns 0.
	      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	      if (resourceId > 0) {
	          result = getResources().getDimensionPixelOffset(resourceId);
	      } 
	      return result;
	}
	
    @Override
	public void onBackPressed(){
    	// Recycles the draw view's bitmaps before the activity closes.
    	view.vaciarBMP();
    	finish();
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
    	// For request code 0 with `RESULT_OK`, the file at the path in the `archivo` extra is
    	// deleted.
    	if(requestCode==0 && resultCode==RESULT_OK){
			String archivo = data.getStringExtra("archivo");
			File file = new File(archivo);
			file.delete();
    	}
    }
}
