/*
 * A scratch-to-reveal drawing view. A grey bitmap forms the background, and strokes are painted
 * with a shader built from the hidden colour image, so each stroke uncovers that image underneath.
 * Finished paths and their paints are kept in two lists that `onDraw` replays, followed by the
 * path in progress. On finger-up, `calcularPorcentaje` compares the rendered frame with the grey
 * bitmap, and `nuevoTamanyo` then starts a fresh path. Once enough is uncovered, the background is
 * replaced by the full image and the hosting activity's `animarEstrellas` is called.
 */
package com.fenriria.rapunzel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class Descubre_drawView extends View{

	private int tam = 0;
	private Paint brush = new Paint();
	private Path  path = new Path();
	/**
	 * Parallel to `paintList`: `onDraw` draws the path at index i with the paint at index i.
	 * `nuevoTamanyo` appends to both lists together, and `borrar` clears both, so their sizes stay
	 * equal.
	 */
	private ArrayList<Path> graphics = new ArrayList<Path>();
	private ArrayList<Paint> paintList = new ArrayList<Paint>();
	private ArrayList<Integer> colores = new ArrayList<Integer>();
	private Context ctx;
	private Descubre_imagen ima;
	private Bitmap bmp,bmp3;
	private BitmapShader bitmapShader;
	   
	public Descubre_drawView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Descubre_drawView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("NewApi")
	public static void setHardwareAccelerated(View view, boolean enabled) {
	    // `setLayerType` only exists from API 11, so on older versions the call returns without
	    // changing anything.
	    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) return;
	
	    if (enabled) {
	        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	    } else {
	        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    }
	}

	public Descubre_drawView(Descubre_imagen imag,Context context, int w, int h,int drawable) {
		super(context);
		ctx = context;
		ima = imag;
		setDrawingCacheEnabled(true);
		Resources res = context.getResources();
		Bitmap mbmp = BitmapFactory.decodeResource(res,drawable);
		// Both bitmaps are scaled to the view size, so shader and background pixels line up
		// one-to-one with touch coordinates. `CLAMP` repeats edge pixels beyond the bitmap.
		bmp = Bitmap.createScaledBitmap(mbmp,w,h, false);
		bitmapShader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		
		Bitmap mbmp3 = BitmapFactory.decodeResource(res,R.drawable.descubre_fondosingris);
		bmp3 = Bitmap.createScaledBitmap(mbmp3,w,h, false);
		
		brush.setDither(false);
		brush.setShader(bitmapShader);
		brush.setColor(Color.BLUE);
		brush.setStyle(Paint.Style.STROKE);
		brush.setStrokeJoin(Paint.Join.ROUND);
		brush.setStrokeCap(Paint.Cap.ROUND);
		brush.setStrokeWidth(25);
		
		// This pushes the initial empty path into the lists and installs a fresh 25 px brush,
		// which replaces the one configured just above.
		this.nuevoTamanyo(0);
		Descubre_drawView.setHardwareAccelerated(this, true);
	}

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawARGB(255, 0, 0, 0);
        // The grey bitmap is the same size as the view, so it covers the whole black fill until
        // the reveal swaps it.
        canvas.drawBitmap (bmp3, 0, 0, null);
		int iIndex=0;

		for (Path path : graphics) {
       		Paint currentPaintObject = paintList.get(iIndex++);
       		canvas.drawPath(path, currentPaintObject);
     	}
		// The path in progress is drawn last, with the current brush.
		canvas.drawPath(path, brush);
		this.setDrawingCacheEnabled(true);
   }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
	float pointX = event.getX();
	float pointY = event.getY();
    switch (event.getAction()) {
      
      case MotionEvent.ACTION_MOVE:
        path.lineTo(pointX, pointY);
        break;
        
      // Returning true here is what makes the view receive the following `MOVE` and `UP` events.
      // Only `MOVE` and `UP` reach `postInvalidate`.
      case MotionEvent.ACTION_DOWN:
        path.moveTo(pointX, pointY);
        return true;
        
      case MotionEvent.ACTION_UP:
    	// The check reads the drawing cache of the last frame, which includes the stroke just
    	// finished. `nuevoTamanyo(tam)` then starts the next path with the same width code.
    	this.calcularPorcentaje();
        this.nuevoTamanyo(tam);
        break;
        
      default:
        return false;
    }
    
    postInvalidate();
    return false;
  }
  
  public int getColorActual(){
	  return colores.get(colores.size()-1);
  }
  
  /**
   * Each call appends the outgoing path and the newly created paint at the same index. `tam` keeps
   * the width code for later finger-up calls.
   */
  public void nuevoTamanyo(int tamanyo){
	  graphics.add(path);
      path = new Path();
      brush = new Paint();
      brush.setDither(false);
	  brush.setShader(bitmapShader);
	  brush.setColor(Color.BLUE);
      brush.setStyle(Paint.Style.STROKE);
      brush.setStrokeJoin(Paint.Join.ROUND);
      brush.setStrokeCap(Paint.Cap.ROUND);

      // Width codes: 0 gives 25 px, 1 gives 15 px, and any other value gives 8 px.
      if(tamanyo==0){
	      brush.setStrokeWidth(25);
          tam=tamanyo;
	  }else if(tamanyo==1){
		  brush.setStrokeWidth(15);
          tam=tamanyo;
	  }else{
		  brush.setStrokeWidth(8);
          tam=tamanyo;
	  }
       paintList.add(brush);
  }
  
  // Samples every 15th pixel; once more than 85% differs from the grey background the image is revealed
  public void calcularPorcentaje(){
	  // Example: a 300×450 view samples i=0..285 (20 columns) and j=0..435 (30 rows), giving 600
	  // points. If 60 still match the grey bitmap, (600-60)/600*100 = 90, which is above 85, so
	  // the image is revealed.
	  double pixeles=0;
	  double pixelesTotales=0;
	  
	  Bitmap aux = getDrawingCache();

	  int ancho = aux.getWidth();
	  int alto = aux.getHeight();

	  for(int i=0;i<ancho;i=i+15){
		  for(int j=0;j<alto;j=j+15){
			  // A sample whose `getPixel` throws is skipped and not counted in either total.
			  try{
				  if(aux.getPixel(i, j)==bmp3.getPixel(i, j)){
					  pixeles=pixeles+1;
				  }
				  pixelesTotales=pixelesTotales+1;
			  }catch (Exception e) {
				}
		  }  
	  }
	  
	  int porcentaje = (int)(((pixelesTotales-pixeles)/pixelesTotales)*100);
	  
	  if(porcentaje>85){
		  // After this, `onDraw` paints the full colour image as the background. Every later
		  // finger-up above 85% calls `animarEstrellas` again, and the activity's `superada` flag
		  // keeps it from restarting.
		  bmp3=bmp;
		  ima.animarEstrellas();
	  }
  }
  
  /**
   * Clears the finished strokes but keeps the current path and brush. The next `nuevoTamanyo` adds
   * one entry to each list, keeping them parallel.
   */
  public void borrar(){
	  graphics.clear();
	  paintList.clear();
	  colores.clear();
	  postInvalidate();
  }
  
  /**
   * Frees both bitmaps, so the view must not be drawn afterwards.
   */
  public void vaciarBMP(){
	  bmp.recycle();
	  bmp3.recycle();
  }
}
