/*
 * Keeps a scaled base picture, a list of finished strokes with a parallel list of their paints,
 * and one stroke in progress. Touch events grow the current path, and lifting the finger moves it
 * into the lists. onDraw paints the picture, then every stored stroke in order, then the current
 * one. Colour changes, undo and clear only change the lists or the brush, then redraw.
 */
package com.fenriria.rapunzel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Paints strokes over a picture scaled to the view. Each finished stroke keeps its own path and
 * paint, so the last one can be taken back.
 */
public class Puntos_drawView extends View {

	protected Paint brush = new Paint();
	private Path path = new Path();
	/**
	 * graphics and paintList grow and shrink together, so index i of one always belongs to index i
	 * of the other.
	 */
	private ArrayList<Path> graphics = new ArrayList<Path>();
	private ArrayList<Paint> paintList = new ArrayList<Paint>();
	private Bitmap bmp;

	public Puntos_drawView(Context context, int w, int h, int imagen) {
		super(context);
		Bitmap mbmp = BitmapFactory.decodeResource(context.getResources(), imagen);
		bmp = Bitmap.createScaledBitmap(mbmp, w, h, false);

		brush.setDither(false);
		brush.setColor(Color.BLACK);
		brush.setStyle(Paint.Style.STROKE);
		brush.setStrokeJoin(Paint.Join.ROUND);
		brush.setStrokeCap(Paint.Cap.ROUND);
		brush.setStrokeWidth(20);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// This order makes later strokes cover earlier ones, with the picture under all of them.
		canvas.drawBitmap(bmp, 0, 0, null);
		for (int i = 0; i < graphics.size(); i++) {
			canvas.drawPath(graphics.get(i), paintList.get(i));
		}
		canvas.drawPath(path, brush);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float pointX = event.getX();
		float pointY = event.getY();
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			path.moveTo(pointX, pointY);
			// Returning true on DOWN is what lets the view receive the MOVE and UP that follow; no
			// redraw is needed yet.
			return true;

		case MotionEvent.ACTION_MOVE:
			path.lineTo(pointX, pointY);
			break;

		case MotionEvent.ACTION_UP:
			// Stores the finished stroke; the next one starts with a copy of the same paint.
			path.lineTo(pointX, pointY);
			graphics.add(path);
			paintList.add(brush);
			path = new Path();
			// Later changes, such as nuevoPaint, work on this copy, so the paint stored with the
			// stroke keeps its look.
			brush = new Paint(brush);
			break;

		default:
			// Other actions, such as CANCEL, are not handled; the unfinished path is kept and the
			// next DOWN adds a new contour to it.
			return false;
		}

		invalidate();
		return true;
	}

	/** Later strokes use this colour; white paints over like an eraser. */
	public void nuevoPaint(int color) {
		// Copying keeps the width, cap and join; clearing the shader stops an earlier magic shader
		// from carrying over.
		brush = new Paint(brush);
		brush.setShader(null);
		brush.setColor(color);
	}

	/** Takes back the last stroke. */
	public void deshacer() {
		// Undo with no stored strokes does nothing, and the stroke being drawn is never touched.
		if (!graphics.isEmpty()) {
			graphics.remove(graphics.size() - 1);
			paintList.remove(paintList.size() - 1);
			invalidate();
		}
	}

	/** Takes away every stroke; the picture stays. */
	public void borrar() {
		graphics.clear();
		paintList.clear();
		invalidate();
	}
}
