/*
 * Checks that the news image downloaded at launch shows in the FrameNews view only while the UI
 * status is 2, and hides at status 5. A local HTTP server answers /news/popup.png with a packaged
 * logo, and the http.proxyPort property is pointed at its port so the launch's download reaches
 * it. launchAndDownload polls the activity's task until it finishes. A second launch, after the
 * server has stopped, checks that a failed download shows nothing.
 */
package com.rentevo.nexus2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.rentevo.bs2010free.GameHost;
import com.rentevo.bs2010free.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsViewTaskTest {

	/** Launches the game and lets its news download end. */
	private static GameHost launchAndDownload() throws InterruptedException {
		GameHost host = GameHost.launch();
		NexusGLActivity activity = host.activity;
		// Polls at most 250 times with 20 ms sleeps, about 5 seconds, calling GameHost.idle each
		// round so the task can finish; the assert below then reports a timeout.
		for (int i = 0; i < 250 && activity.task.getStatus() != AsyncTask.Status.FINISHED; i++) {
			Thread.sleep(20);
			GameHost.idle();
		}
		assertEquals(AsyncTask.Status.FINISHED, activity.task.getStatus());
		return host;
	}

	@Test
	public void downloadedNewsShowsOnTheMainMenuOnly() throws Exception {
		byte[] image = RuntimeEnvironment.getApplication().getAssets().open("ui/logo.png").readAllBytes();
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/news/popup.png", exchange -> {
			exchange.sendResponseHeaders(200, image.length);
			exchange.getResponseBody().write(image);
			exchange.close();
		});
		server.start();
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		GameHost host;
		try {
			host = launchAndDownload();
		} finally {
			// Restoring the proxy and stopping the server here means the relaunch below gets no
			// answer.
			System.setProperty("http.proxyPort", port);
			server.stop(0);
		}
		ImageView news = (ImageView) host.activity.findViewById(R.id.FrameNews);
		// The image has arrived but stays hidden until status 2 is set.
		assertEquals(View.GONE, news.getVisibility());
		host.status(2);
		assertEquals(View.VISIBLE, news.getVisibility());
		assertNotNull(news.getDrawable());
		host.status(5);
		assertEquals(View.GONE, news.getVisibility());

		// Destroy drops the image, and a failed download shows none.
		host.controller.pause().stop().destroy();
		// Without the server this download fails, so status 2 must leave the view GONE.
		host = launchAndDownload();
		host.status(2);
		assertEquals(View.GONE, ((ImageView) host.activity.findViewById(R.id.FrameNews)).getVisibility());
	}
}
