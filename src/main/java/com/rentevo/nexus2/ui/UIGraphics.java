package com.rentevo.nexus2.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rentevo.nexus2.NexusGLActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the controls' images from the app's assets and draws on the canvas set last. Anchors are
 * J2ME Graphics' and say which point of the image or text lies at x, y.
 */
public class UIGraphics {

	// LEFT (4) and TOP (16) are the defaults, so only these flags move the point.
	private static final int HCENTER = 1;
	private static final int VCENTER = 2;
	private static final int RIGHT = 8;
	private static final int BOTTOM = 32;

	private static Canvas canvas;
	private static final Paint paint = new Paint();

	/** Decodes an image of the assets, such as "ui/cross.png"; null when it can't be read. */
	public static Bitmap createImage(String path) {
		try {
			InputStream in = NexusGLActivity.myActivity.getAssets().open(path);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void setCanvas(Canvas _canvas) {
		canvas = _canvas;
	}

	public static void drawImage(Bitmap image, int x, int y, int anchor) {
		canvas.drawBitmap(image, left(x, image.getWidth(), anchor), top(y, image.getHeight(), anchor), null);
	}

	/** Draws the outline of the box in the colour given as ARGB. */
	public static void drawRect(int x, int y, int width, int height, int color) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public static void drawString(String text, int x, int y, int size, int color, int anchor) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setTextSize(size);
		int top = top(y, size, anchor);
		canvas.drawText(text, left(x, (int) paint.measureText(text), anchor), top - paint.ascent(), paint);
	}

	private static int left(int x, int width, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - width / 2;
		if ((anchor & RIGHT) != 0)
			return x - width;
		return x;
	}

	private static int top(int y, int height, int anchor) {
		if ((anchor & VCENTER) != 0)
			return y - height / 2;
		if ((anchor & BOTTOM) != 0)
			return y - height;
		return y;
	}
}
