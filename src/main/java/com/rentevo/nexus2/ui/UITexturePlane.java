package com.rentevo.nexus2.ui;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A control's images as GL textures on one quad of the first image's size, placed in screen
 * pixels from the top left. draw shows the image of the given index.
 */
public class UITexturePlane {

	private Bitmap[] images;
	private int[] textures;

	private int screenWidth;
	private int screenHeight;
	private int planeX;
	private int planeY;

	private FloatBuffer vertices;
	private FloatBuffer textureCoords;

	public void setTextureImages(Bitmap[] _images) {
		images = _images;
	}

	public void setScreenSize(int _width, int _height) {
		screenWidth = _width;
		screenHeight = _height;
	}

	public void setPlanePosition(int _x, int _y) {
		planeX = _x;
		planeY = _y;
	}

	/** Uploads each image as a texture and builds the quad; runs on the GL thread. */
	public void initializeTexturPlane(GL10 gl) {
		textures = new int[images.length];
		gl.glGenTextures(textures.length, textures, 0);
		for (int _i = 0; _i < images.length; _i++) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[_i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, images[_i], 0);
		}

		// The quad in normalized device coordinates, drawn with identity matrices.
		float left = 2f * planeX / screenWidth - 1;
		float right = 2f * (planeX + images[0].getWidth()) / screenWidth - 1;
		float top = 1 - 2f * planeY / screenHeight;
		float bottom = 1 - 2f * (planeY + images[0].getHeight()) / screenHeight;
		vertices = floatBuffer(new float[] { left, top, left, bottom, right, top, right, bottom });
		textureCoords = floatBuffer(new float[] { 0, 0, 0, 1, 1, 0, 1, 1 });
	}

	public void draw(GL10 gl, int index) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[index]);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	/** Recycles the images; the textures go with the GL context. */
	public void releaseAll() {
		for (int _i = 0; _i < images.length; _i++) {
			images[_i].recycle();
		}
		images = null;
		textures = null;
	}

	private static FloatBuffer floatBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}
}
