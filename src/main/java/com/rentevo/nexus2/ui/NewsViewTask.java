package com.rentevo.nexus2.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.rentevo.bs2010free.R;
import com.rentevo.nexus2.NexusGLActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the news popup's image off the UI thread. showNewsView shows it in the layout's news
 * view (FrameNews); before the image has arrived, or when the download failed, nothing shows.
 */
public class NewsViewTask extends AsyncTask<String, Void, Bitmap> {

	private static Bitmap newsImage;

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			InputStream in = new URL(urls[0]).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap image) {
		newsImage = image;
	}

	public static void showNewsView() {
		setNewsView(newsImage != null);
	}

	public static void hideNewsView() {
		setNewsView(false);
	}

	public static void releaseAll() {
		newsImage = null;
	}

	// Callers may be on the GL thread, so the view changes on the UI thread.
	private static void setNewsView(final boolean isShown) {
		final NexusGLActivity activity = NexusGLActivity.myActivity;
		final Bitmap image = newsImage;
		if (activity == null)
			return;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				ImageView newsView = (ImageView) activity.findViewById(R.id.FrameNews);
				newsView.setImageBitmap(image);
				newsView.setVisibility(isShown ? View.VISIBLE : View.GONE);
			}
		});
	}
}
