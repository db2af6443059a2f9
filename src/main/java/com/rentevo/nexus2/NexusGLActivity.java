/*
 * Hosts the game. onCreate loads the layout, attaches a NexusGLRenderer to the GL surface view,
 * reads a version name, sets up a device id and starts a NewsViewTask. The lifecycle methods pass
 * pause and resume to the surface view and native code, and onDestroy tears down sound, native
 * state, the UI controller, the view and the news task. Static fields expose the running activity,
 * the UI controller and the display size to other classes. The native library loads when the class
 * is initialized.
 */
package com.rentevo.nexus2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.rentevo.bs2010free.R;
import com.rentevo.nexus2.ui.NewsViewTask;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.ui.UIControllerView;

import java.net.URISyntaxException;
import java.util.Random;

public class NexusGLActivity extends Activity {
	
	public NexusGLSurfaceView		glSurfaceview;
	public static NexusGLActivity   myActivity;
	public String version;
	
	public static UIControllerView uiViewControll;

	public static int displayWidth;
	public static int displayHeight;
	
	public static boolean isLargeScreen = false;
	
	/**
	 * Names the shared preferences file that keeps a generated id for devices that report none.
	 */
	private static final String PREFS_NAME = "MyDeviceId";	
	public String mockDeviceID;  
	public boolean isNoDeviceID = false;
	
	static {
		System.loadLibrary("bs2010");
	}
	
	Random	random;
	
	/**
	 * Lazily creates the Random, then takes the absolute value of its next int modulo range. A
	 * range of 0 is turned into 1 so the modulo never divides by zero, and the result is then
	 * always 0.
	 */
	int random(int range){
		if(random == null)	random = new Random();
		if(range == 0)	range = 1;
		
		return Math.abs(random.nextInt())%range;
	}

	private void checkDeviceID()
    {
          TelephonyManager tman = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
          
          String deviceID =  tman.getDeviceId();
          // DeviceID가 없다면 DeviceID가 설정되지 않은 기기이다.
          if(deviceID == null ) {
                   // A device without an id gets one generated once and stored under myDeviceID,
                   // so later launches read back the same value. "NONE" is the default that marks
                   // that nothing has been stored yet.
                   SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
                   mockDeviceID = settings.getString("myDeviceID","NONE");
                   
                   if(mockDeviceID.equals("NONE")) {
                             long cdate = System.currentTimeMillis();
                             int rcode = random(100);  //0부터 99까지 
                             // For example, a time of 1000 ms and an rcode of 7 give "id1000r7".
                             mockDeviceID = "id"+cdate+"r"+rcode;
                             SharedPreferences.Editor editor = settings.edit();
                             editor.putString("myDeviceID", mockDeviceID);
                             editor.commit();
                   }
                   // Set whenever the device has no id, whether the id was just made or read back
                   // from storage.
                   isNoDeviceID = true;
          }               
    }
	    public boolean isNetworkAvailable() {
	        ConnectivityManager conn_manager;
	        NetworkInfo network_info;
	     
	        conn_manager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
	        network_info = conn_manager.getActiveNetworkInfo();
	     
	        // True only when there is an active network that also reports itself connected.
	        if( network_info != null && network_info.isConnected()) {
	            return true;
	        }
	        return false;
	    }

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		
		myActivity = this;
		
		glSurfaceview = (NexusGLSurfaceView) findViewById(R.id.SurfaceView01);
		glSurfaceview.setRenderer(new NexusGLRenderer());
		
		EditText _testText = (EditText) findViewById(R.id.text_edit);
		_testText.setBackgroundColor(Color.RED);
		
		try {
			// Looks up the version name of the package named here; if that package is not
			// installed, "1.0.0" is used instead.
			version =  this.getPackageManager().getPackageInfo("com.rentevo.bs2010", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "1.0.0";
		}
		
        checkDeviceID();


        // The task is kept in a field so onDestroy can drop it.
        task = new NewsViewTask();
		task.execute("http://cdn.example/news/popup.png");	
		
	}
	

	@Override
	protected void onPause(){
		super.onPause();
		
		// Sound stops before the GL view pauses.
		NexusSound.stopAllSound();
		
		glSurfaceview.onPause();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		
		glSurfaceview.onResume();
		
		// Called on every resume, including the first one after onCreate.
		Natives.InitializeJNIGlobalRef();
	}
	
	
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		
		// Teardown order: sounds, then native state, then the view is detached. After that the UI
		// controller and the view are released and the static myActivity is cleared, so it no
		// longer points at the destroyed activity.
		NexusSound.stopAllSound();
		NexusSound.releaseAll();

		Natives.NativeDestroyClet();
	
		glSurfaceview.onDetachedFromWindow();
		
		if(uiViewControll != null){
	        uiViewControll.releaseAll();
	        uiViewControll = null;
		}
		
		if(glSurfaceview != null){
        	glSurfaceview.releaseAll();
        	glSurfaceview = null;
		}

		myActivity 	= null;
		
		version = null;
		
		NewsViewTask.releaseAll();
		task = null;
	}
	
	public void openMarketSearch( String query )
	   {
	      try
	      {
	         // Builds a market: URI from query and opens it with ACTION_VIEW. The finally block
	         // closes the activity whether or not the URI could be parsed.
	         Intent market = Intent.getIntent( "market://"+query );
	         startActivity( market.setAction( Intent.ACTION_VIEW ) );
	      }
	      catch(URISyntaxException e)
	      {
	    	  e.printStackTrace();
	      }
		  finally
		  {
			  finishApp();
		  }
	   }
	
	public void finishApp(){
		this.finish();
	}
    
    NewsViewTask	task;
}
