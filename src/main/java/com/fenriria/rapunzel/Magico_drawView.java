/*
 * Builds on Puntos_drawView by keeping a shader over the coloured picture and putting it on the
 * brush whenever the chosen colour equals R.color.magico.
 */
package com.fenriria.rapunzel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;

/**
 * Puntos_drawView with the magic crayon: with the magico colour, strokes paint the picture's
 * coloured version, through a shader scaled to the view as in Descubre_drawView.
 */
public class Magico_drawView extends Puntos_drawView {

	private BitmapShader bitmapShader;
	private int color_magico;

	public Magico_drawView(Context context, int w, int h, int imagen, int imagen_color) {
		super(context, w, h, imagen);
		Bitmap mbmp = BitmapFactory.decodeResource(context.getResources(), imagen_color);
		// Scaled to the same w by h as the base picture, so a stroke reveals the coloured pixel
		// right beneath it; CLAMP repeats edge pixels past the border.
		bitmapShader = new BitmapShader(Bitmap.createScaledBitmap(mbmp, w, h, false),
				Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		color_magico = context.getResources().getColor(R.color.magico);
	}

	@Override
	public void nuevoPaint(int color) {
		super.nuevoPaint(color);
		// The super call has just cleared the shader on a fresh copy, so any other colour paints
		// plain.
		if (color == color_magico) {
			brush.setShader(bitmapShader);
		}
	}
}
