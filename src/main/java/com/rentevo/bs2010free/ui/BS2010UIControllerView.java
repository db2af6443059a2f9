/*
 * Drives the on-screen controls that overlay the baseball game's GL view. initialize builds the
 * logo, pad, buttons, any-touch area and thank-you menu as subviews, and looks up the ad banner,
 * text field and progress bar from the activity layout. A status change goes through
 * changeUIStatus, which records the status and hides everything; setUIState then reveals only the
 * controls that status needs. Touches go to every visible subview, and key presses are translated
 * and handed to the renderer. Sound and vibration callbacks are forwarded to NexusSound. Android
 * view changes are posted through mHandler, so they run in the order they were posted.
 */
package com.rentevo.bs2010free.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.rentevo.bs2010free.R;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.NewsViewTask;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.nexus2.ui.UIEditText;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

/**
 * Status-driven control overlay: the uiStatus, subViews and isStatusChanging fields it uses are
 * inherited from UIControllerView.
 */
public class BS2010UIControllerView extends UIControllerView {

	/**
	 * Status codes: 0 to 16 are the in-app screens and 100 to 106 are special screens. setUIState
	 * has no case for DEFAULT, CHEAT, NET_LOADING or NET_DISCONNECT, so those statuses leave every
	 * control hidden.
	 */
	public static final int UI_STATUS_DEFAULT = 0;
	public static final int UI_STATUS_ANYTOUCH = 1;
	public static final int UI_STATUS_MENU_NORMAL = 2;
	public static final int UI_STATUS_MENU_NAME_INPUT_ENABLE = 3;
	public static final int UI_STATUS_MENU_NAME_INPUT_DISABLE = 4;
	public static final int UI_STATUS_MENU_PLAYER_LIST = 5;
	public static final int UI_STATUS_GAME_NORMAL = 6;
	public static final int UI_STATUS_GAME_BATTER = 7;
	public static final int UI_STATUS_GAME_BATTER_WITH_SUPER_SKILL = 8;
	public static final int UI_STATUS_GAME_SUPER_BATTER = 9;
	public static final int UI_STATUS_GAME_PITCHER = 10;
	public static final int UI_STATUS_GAME_SUPER_PITCHER = 11;
	public static final int UI_STATUS_GAME_MENU = 12;
	public static final int UI_STATUS_GAME_PLYER_INFO = 13;

	public static final int UI_STATUS_MENU_ID_INPUT_ENABLE = 14;
	public static final int UI_STATUS_MENU_ID_INPUT_DISABLE = 15;
	public static final int UI_STATUS_LOGO = 16;

	public static final int UI_STATUS_MOREGAMES = 100;
	public static final int UI_STATUS_EXIT = 101;
	public static final int UI_STATUS_CHEAT = 102;
	public static final int UI_STATUS_NET_LOADING = 103;
	public static final int UI_STATUS_NET_DISCONNECT = 104;
	public static final int UI_STATUS_THANKYOU = 105;
	public static final int UI_STATUS_SCOREBOARD = 106;

	/**
	 * Modes passed to the three base buttons: the batter statuses use STEAL and the pitcher
	 * statuses use PICK_OFF.
	 */
	public final static int BASE_MODE_STEAL = 0;
	public final static int BASE_MODE_PICK_OFF = 1;

	/**
	 * Control subviews, all null until initialize has run; setUIState and onDraw dereference them
	 * without checks.
	 */
	UIDirectionPad pad;
	UISelectButton select;
	UICrossButton cross;
	UIRectButton rect;
	UIStarButton star;
	UIAsteriskButton asterisk;
	UIPoundButton pound;
	UIBase1Button base1;
	UIBase2Button base2;
	UIBase3Button base3;
	UIAnyTouch anytouch;
	UIEditText textInput;
	UILogoView logo;
	UIThankYouMenu thankyou;

	/**
	 * Created during construction, so it is bound to the looper of the constructing thread, and
	 * every Runnable posted to it runs there in FIFO order.
	 */
	Handler mHandler = new Handler();
	Handler mHandler2 = new Handler();

	private static final String CLIENT_ID = "YOUR_ADSENSE_CLIENT_ID";
	private static final String COMPANY_NAME = "Sample Studio Co.";
	private static final String APP_NAME = "Baseball Superstars\u00ae 2010 Free";
	private GoogleAdView mAd;
	/**
	 * pl holds the text field's layout params and is first filled in by initialize's posted
	 * Runnable. The status Runnables in setUIState reuse it; that is safe because they go through
	 * the same handler and are queued after initialize's post.
	 */
	private FrameLayout.LayoutParams pl, pl2;
	boolean togle;
	private Context mContext;

	public BS2010UIControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public BS2010UIControllerView(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Call once, after the activity layout is inflated, because findViewById must find the ad, the
	 * text field and the progress bar. The logo must stay the first subview added, because onDraw
	 * draws element 0 as the logo.
	 */
	public void initialize() {
		mAd = (GoogleAdView) NexusGLActivity.myActivity.findViewById(R.id.ad);
		mHandler.post(new Runnable() {
			public void run() {
				mAd = (GoogleAdView) NexusGLActivity.myActivity.findViewById(R.id.ad);
				AdSenseSpec adSenseSpec = new AdSenseSpec(CLIENT_ID).setCompanyName(COMPANY_NAME)
						.setAppName(APP_NAME).setAdType(AdSenseSpec.AdType.TEXT_IMAGE);
				adSenseSpec.setAdTestEnabled(false);
				// The banner refreshes itself every 180 seconds once showAds has run.
				mAd.setAutoRefreshSeconds(180);
				mAd.showAds(adSenseSpec);
			}
		});

		// The logo starts hidden, and only the UI_STATUS_LOGO case in setUIState shows it.
		logo = new UILogoView();
		logo.initialize();
		logo.setIsHide(true);
		this.addSubView(logo);

		pad = new UIDirectionPad();
		pad.initialize();
		this.addSubView(pad);

		select = new UISelectButton();
		select.initialize();
		this.addSubView(select);

		cross = new UICrossButton();
		cross.initialize();
		this.addSubView(cross);

		rect = new UIRectButton();
		rect.initialize();
		this.addSubView(rect);

		star = new UIStarButton();
		star.initialize();
		this.addSubView(star);

		asterisk = new UIAsteriskButton();
		asterisk.initialize();
		this.addSubView(asterisk);

		pound = new UIPoundButton();
		pound.initialize();
		this.addSubView(pound);

		base1 = new UIBase1Button();
		base1.initialize();
		this.addSubView(base1);

		base2 = new UIBase2Button();
		base2.initialize();
		this.addSubView(base2);

		base3 = new UIBase3Button();
		base3.initialize();
		this.addSubView(base3);

		anytouch = new UIAnyTouch();
		anytouch.initialize();
		this.addSubView(anytouch);

		textInput = (UIEditText) NexusGLActivity.myActivity.findViewById(R.id.text_edit);
		mHandler.post(new Runnable() {
			public void run() {
				// The colour 0xff0000 has a zero alpha byte, so the field's background is fully
				// transparent.
				textInput.setBackgroundColor(0xff0000);
				textInput.setVisibility(EditText.INVISIBLE);
				textInput.setTextColor(Color.WHITE);
				pl = (FrameLayout.LayoutParams) textInput.getLayoutParams();
				if (NexusGLActivity.isLargeScreen) {
					// On an 800-pixel-wide display the field's left edge is at 400 + 20 = 420,
					// with its top at 82.
					pl.leftMargin = NexusGLActivity.displayWidth / 2 + 20;
					pl.topMargin = 82;
				} else {
					pl.leftMargin = NexusGLActivity.displayWidth / 2 + 20;
					pl.topMargin = 82;
				}
				textInput.setLayoutParams(pl);

				ProgressBar progressBar;
				progressBar = (ProgressBar) NexusGLActivity.myActivity.findViewById(R.id.progress_small);
				// This local pl shadows the field, so the text field's params stored in the field
				// stay untouched.
				FrameLayout.LayoutParams pl = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
				// Offsets the bar 45 px up and left of the screen centre; on an 800x480 display
				// its margins are 355 and 195.
				pl.leftMargin = (NexusGLActivity.displayWidth / 2) - 45;
				pl.topMargin = (NexusGLActivity.displayHeight / 2) - 45;
				progressBar.setLayoutParams(pl);
				progressBar.setVisibility(ProgressBar.INVISIBLE);
			}
		});

		thankyou = new UIThankYouMenu();
		thankyou.initialize();
		// The thank-you menu gets a back-reference to this controller.
		thankyou.setController(this);
		this.addSubView(thankyou);

		// Starts with every subview hidden, including the logo and the thank-you menu, until a
		// status is set.
		hideAllUI();
		postInvalidate();
		System.out.println("Model:  " + Build.MODEL);
		// For four specific model strings this starts the repeating post loop and tells the native
		// side true; every other model gets false.
		if (Build.MODEL.equals("Nexus One") || Build.MODEL.equals("PC36100") || Build.MODEL.equals("ADR6300") || Build.MODEL.equals("HTC Desire")) {
			startBlock();
			Natives.NativeIsNexusOne(true);
		} else {
			Natives.NativeIsNexusOne(false);
		}
	}

	// Keeps re-posting itself to the UI thread, pausing briefly each time, while the activity exists.
	public void startBlock() {
		mHandler.post(new Runnable() {
			public void run() {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (NexusGLActivity.myActivity != null) {
					// Each run posts its successor and then returns, so at most one of these
					// Runnables is queued at a time.
					startBlock();
				}
			}
		});

	}

	/**
	 * Draws only in the logo and thank-you statuses. In every other status this view draws nothing
	 * itself and just hosts the controls.
	 */
	protected void onDraw(Canvas canvas) {
		if (this.uiStatus == UI_STATUS_LOGO) {
			if (this.subViews != null) {
				// Element 0 is the logo because initialize adds it first.
				UIArea _area = this.subViews.getElement(0);
				if (_area != null && !_area.isHide)
					_area.onDraw(canvas);
			}
		} else if (this.uiStatus == UI_STATUS_THANKYOU) {
			if (thankyou != null && !thankyou.isHide) {
				thankyou.onDraw(canvas);
			}
		}
	}

	/**
	 * Requires subViews to be non-null. Only visible subviews have their status reset to 0; ones
	 * that are already hidden keep theirs.
	 */
	public void hideAllUI() {
		int _subViewSize = this.subViews.getElemetsSize();
		for (int _i = 0; _i < _subViewSize; _i++) {
			UIArea _area = this.subViews.getElement(_i);
			if (!_area.isHide) {

				_area.setIsHide(true);
				_area.status = 0;
			}
		}
		setTextInputInvisible();
	}

	/**
	 * Only records the new status and clears the screen. Nothing is shown again until setUIState
	 * runs for this status.
	 */
	public void changeUIStatus(final int _status) {
		this.uiStatus = _status;
		this.isStatusChanging = true;
		hideAllUI();
	}

	/**
	 * Starts each status by moving the ad off-screen and hiding the news view. It then unhides the
	 * controls the current status needs, while hideAllUI has already hidden the rest. setIsHide
	 * runs on the calling thread, but Android view changes are posted to mHandler.
	 */
	public void setUIState() {
		adHide();
		NewsViewTask.hideNewsView();
		switch (uiStatus) {
		case UI_STATUS_ANYTOUCH:
			anytouch.setIsHide(false);
			break;

		// Only the normal menu brings the news view back after the hide at the top.
		case UI_STATUS_MENU_NORMAL:
			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);
			NewsViewTask.showNewsView();
			break;

		// Shows the name field right of centre at top 82 and enables it, so the user can type; the
		// DISABLE variant below places it the same way but disables it.
		case UI_STATUS_MENU_NAME_INPUT_ENABLE: {
			setTextInputVisible();

			mHandler.post(new Runnable() {
				public void run() {
					if (NexusGLActivity.isLargeScreen) {
						pl.leftMargin = NexusGLActivity.displayWidth / 2 + 20;
						pl.topMargin = 82;
					} else {
						pl.leftMargin = NexusGLActivity.displayWidth / 2 + 20;
						pl.topMargin = 82;
					}
					textInput.setLayoutParams(pl);
					textInput.setEnabled(true);
				}
			});

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);
		}
			break;

		case UI_STATUS_MENU_NAME_INPUT_DISABLE: {
			setTextInputVisible();

			mHandler.post(new Runnable() {
				public void run() {
					if (NexusGLActivity.isLargeScreen) {
						pl.leftMargin = NexusGLActivity.displayWidth / 2 + 20;
						pl.topMargin = 82;
					} else {
						pl.leftMargin = NexusGLActivity.displayWidth / 2 + 20;
						pl.topMargin = 82;
					}
					textInput.setLayoutParams(pl);
					textInput.setEnabled(false);
				}
			});

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);
		}
			break;
		case UI_STATUS_MENU_PLAYER_LIST:
			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);
			// Puts the two buttons side by side at the bottom centre. On an 800x480 screen,
			// asterisk is at (300, 430) and pound is at (400, 430), each 100x50.
			asterisk.setPosition(width/2 - 100, height - 50, 100, 50);
			asterisk.setIsHide(false);
			pound.setPosition(width/2 , height - 50, 100, 50);
			pound.setIsHide(false);
			break;

		case UI_STATUS_GAME_NORMAL:
			// The in-game statuses place both buttons along the top edge. With a width of 800,
			// asterisk is at x = 550 and pound at x = 450.
			asterisk.setPosition(width / 2 + 150, 0, 100, 50);
			asterisk.setIsHide(false);
			pound.setPosition(width / 2 + 50, 0, 100, 50);
			pound.setIsHide(false);

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);

			break;
		case UI_STATUS_GAME_BATTER:

			asterisk.setPosition(width / 2 + 150, 0, 100, 50);
			asterisk.setIsHide(false);
			pound.setPosition(width / 2 + 50, 0, 100, 50);
			pound.setIsHide(false);

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);

			rect.setIsHide(false);

			base1.setIsHide(false);
			// The batter statuses show the rect button and set all three bases to steal mode; the
			// super-skill variant also shows the star button.
			base1.setBaseMode(BASE_MODE_STEAL);
			base2.setIsHide(false);
			base2.setBaseMode(BASE_MODE_STEAL);
			base3.setIsHide(false);
			base3.setBaseMode(BASE_MODE_STEAL);

			break;

		case UI_STATUS_GAME_BATTER_WITH_SUPER_SKILL:

			asterisk.setPosition(width / 2 + 150, 0, 100, 50);
			asterisk.setIsHide(false);
			pound.setPosition(width / 2 + 50, 0, 100, 50);
			pound.setIsHide(false);

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);

			rect.setIsHide(false);
			star.setIsHide(false);

			base1.setIsHide(false);
			base1.setBaseMode(BASE_MODE_STEAL);
			base2.setIsHide(false);
			base2.setBaseMode(BASE_MODE_STEAL);
			base3.setIsHide(false);
			base3.setBaseMode(BASE_MODE_STEAL);

			break;

		case UI_STATUS_GAME_SUPER_BATTER:

			asterisk.setPosition(width / 2 + 150, 0, 100, 50);
			asterisk.setIsHide(false);
			pound.setPosition(width / 2 + 50, 0, 100, 50);
			pound.setIsHide(false);

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);

			star.setIsHide(false);

			base1.setIsHide(false);
			base1.setBaseMode(BASE_MODE_STEAL);
			base2.setIsHide(false);
			base2.setBaseMode(BASE_MODE_STEAL);
			base3.setIsHide(false);
			base3.setBaseMode(BASE_MODE_STEAL);

			break;

		case UI_STATUS_GAME_PITCHER:

			asterisk.setPosition(width / 2 + 150, 0, 100, 50);
			asterisk.setIsHide(false);
			pound.setPosition(width / 2 + 50, 0, 100, 50);
			pound.setIsHide(false);

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);

			base1.setIsHide(false);
			// The pitcher statuses set the same three bases to pick-off mode instead, and show no
			// rect button.
			base1.setBaseMode(BASE_MODE_PICK_OFF);

			base2.setIsHide(false);
			base2.setBaseMode(BASE_MODE_PICK_OFF);

			base3.setIsHide(false);
			base3.setBaseMode(BASE_MODE_PICK_OFF);

			break;

		case UI_STATUS_GAME_SUPER_PITCHER:

			asterisk.setPosition(width / 2 + 150, 0, 100, 50);
			asterisk.setIsHide(false);
			pound.setPosition(width / 2 + 50, 0, 100, 50);
			pound.setIsHide(false);

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);

			star.setIsHide(false);

			base1.setIsHide(false);
			base1.setBaseMode(BASE_MODE_PICK_OFF);
			base2.setIsHide(false);
			base2.setBaseMode(BASE_MODE_PICK_OFF);
			base3.setIsHide(false);
			base3.setBaseMode(BASE_MODE_PICK_OFF);
			break;

		case UI_STATUS_GAME_MENU:
			asterisk.setPosition(width / 2 + 150, 0, 100, 50);
			asterisk.setIsHide(false);
			pound.setPosition(width / 2 + 50, 0, 100, 50);
			pound.setIsHide(false);

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);

			break;

		case UI_STATUS_GAME_PLYER_INFO:

			anytouch.setIsHide(false);
			asterisk.setPosition(width / 2 + 150, 0, 100, 50);
			asterisk.setIsHide(false);
			pound.setPosition(width / 2 + 50, 0, 100, 50);
			pound.setIsHide(false);

			break;

		// The ID field sits further left and lower than the name field: on an 800-wide display its
		// left margin is 350 and its top is 124. Its text is cleared on each entry.
		case UI_STATUS_MENU_ID_INPUT_ENABLE: {
			setTextInputVisible();

			mHandler.post(new Runnable() {
				public void run() {
					if (NexusGLActivity.isLargeScreen) {
						pl.leftMargin = NexusGLActivity.displayWidth / 2 - 50;
						pl.topMargin = 124;
					} else {
						pl.leftMargin = NexusGLActivity.displayWidth / 2 - 50;
						pl.topMargin = 124;
					}

					textInput.setLayoutParams(pl);
					textInput.setText("");
					textInput.setEnabled(true);

				}
			});

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);
		}
			break;

		case UI_STATUS_MENU_ID_INPUT_DISABLE: {
			setTextInputVisible();

			mHandler.post(new Runnable() {
				public void run() {
					if (NexusGLActivity.isLargeScreen) {
						pl.leftMargin = NexusGLActivity.displayWidth / 2 - 50;
						pl.topMargin = 124;
					} else {
						pl.leftMargin = NexusGLActivity.displayWidth / 2 - 50;
						pl.topMargin = 124;
					}
					textInput.setLayoutParams(pl);
					textInput.setText("");
					textInput.setEnabled(false);

				}
			});

			pad.setIsHide(false);
			pad.setIsUsingTouchMove(false);

			select.setIsHide(false);
			cross.setIsHide(false);
		}
			break;

		case UI_STATUS_LOGO:
			logo.setIsHide(false);

			break;

		case UI_STATUS_SCOREBOARD:
			anytouch.setIsHide(false);
			// adShow is posted after the adHide posted at the top of this method, so the banner
			// ends up on-screen.
			adShow();
			break;

		case UI_STATUS_THANKYOU:
			thankyou.setIsHide(false);
			break;

		case UI_STATUS_EXIT:
			// The exit and more-games statuses do not show any controls; they trigger activity
			// actions instead.
			NexusGLActivity.myActivity.finishApp();
			break;

		case UI_STATUS_MOREGAMES:
			NexusGLActivity.myActivity.openMarketSearch("details?id=com.rentevo.bs2010");

			break;

		default:
			break;
		}
		// Requests a redraw so that onDraw reflects the new status.
		postInvalidate();
	}

	/**
	 * Does nothing when no network is available, so the banner stays wherever adHide last put it.
	 */
	public void adShow() {
		if ( NexusGLActivity.myActivity.isNetworkAvailable() ) {
			mHandler.post(new Runnable() {
				public void run() {

					mAd.setVisibility(View.VISIBLE);
					pl2 = (FrameLayout.LayoutParams) mAd.getLayoutParams();
					// Sets the banner's top 48 px above the bottom; on a 480-high display
					// topMargin becomes 432.
					pl2.topMargin = NexusGLActivity.displayHeight - 48;
					mAd.setLayoutParams(pl2);

				}
			});
		}

	}

	// Keeps the ad view visible but moves it below the bottom edge of the screen.
	public void adHide() {
		mHandler.post(new Runnable() {
			public void run() {
				mAd.setVisibility(View.VISIBLE);
				pl2 = (FrameLayout.LayoutParams) mAd.getLayoutParams();
				// On a 480-high display topMargin becomes 490, which is 10 px past the bottom
				// edge.
				pl2.topMargin = NexusGLActivity.displayHeight + 10;
				mAd.setLayoutParams(pl2);
			}
		});
	}

	public void OnEvent(int event) {
	}

	/**
	 * Always consumes the event. Each visible subview gets it in list order; dispatch does not
	 * stop at the first area that handles it.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// The thank-you menu is drawn by onDraw, so a touch there must trigger a redraw.
		if (uiStatus == BS2010UIControllerView.UI_STATUS_THANKYOU) {
			postInvalidate();
		}

		// Holds this object's lock while iterating the subview list.
		synchronized (this) {
			if (this.subViews != null) {
				int _subViewSize = this.subViews.getElemetsSize();
				for (int _i = 0; _i < _subViewSize; _i++) {
					UIArea _area = this.subViews.getElement(_i);
					if (!_area.isHide) {
						_area.onTouchEvent(event);
					}
				}
			}
		}
		try {
			// Pauses the thread that delivered the event for 35 ms after each event, even when the
			// touch started nothing.
			Thread.sleep(35);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Forwards the key as event type 2 with the code from getHalKeyCode before the default
		// handling runs.
		NexusGLRenderer.m_renderer.setTouchEvent(2, getHalKeyCode(keyCode), 0);
		return super.onKeyDown(keyCode, event);
	}

	public void OnUIStatusChange(int status) {
		changeUIStatus(status);
	}

	/**
	 * vol is divided by 10 with integer division, so 75 becomes 7 and anything below 10 becomes 0.
	 * The ids listed first play as sound effects. Ids 48, 49 and 53 are silent. Any other id from
	 * 0 to 62 plays as a raw resource, and ids outside that range are ignored.
	 */
	public void OnSoundPlay(int sndID, int vol, boolean isLoop) {
		switch (sndID) {
		case 0:
		case 5:
		case 6:
		case 7:
		case 8:
		case 12:
		case 16:
		case 17:
		case 18:
		case 20:
		case 21:
		case 23:
		case 24:
		case 39:
		case 60:
		case 61:
		case 62:
			NexusSound.setVolume( vol/10);
			NexusSound.playSFXSound(sndID);
			break;

		case 47:
			// plays sound 46 through the default branch
			sndID = 46;
		default:
			if (sndID >= 0 && sndID <= 62) {
				NexusSound.setVolume( vol/10);
				// R.raw.s000 is the resource id of the first sound; ids follow in order
				NexusSound.playSound( R.raw.s000 + sndID, isLoop);
			}
			break;

		// Java matches these labels directly even though they follow default, so these three ids
		// never reach the default branch.
		case 48:
		case 49:
		case 53:
			break;

		}
	}

	public void OnStopSound() {
		NexusSound.stopAllSound();
	}

	public void OnVibrate(int time) {
		NexusSound.Vibrator(time);
	}

	/**
	 * Posted like the other view changes, so visibility updates reach the UI thread in call order.
	 * The hide from hideAllUI in changeUIStatus is applied before a later setUIState shows the
	 * field.
	 */
	private void setTextInputVisible() {
		mHandler.post(new Runnable() {
			public void run() {
				textInput.setVisibility(EditText.VISIBLE);
			}
		});

	}

	private void setTextInputInvisible() {
		mHandler.post(new Runnable() {
			public void run() {
				textInput.setVisibility(EditText.INVISIBLE);
			}
		});

	}

	/**
	 * Direction keys map to negative codes: up -1, down -2, left -3, right -4, centre and enter
	 * -5, delete and clear -16, back -8. Digit keys map to their ASCII values, so KEYCODE_7 gives
	 * 55. Any unlisted key passes through with its Android keycode unchanged.
	 */
	private int getHalKeyCode(int _keyCode) {
		int rtnKeyCode = 0;

		switch (_keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_W:
		case KeyEvent.KEYCODE_E:
		case KeyEvent.KEYCODE_Q:
			rtnKeyCode = -1;
			break;

		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_A:
			rtnKeyCode = -3;
			break;

		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_S:
		case KeyEvent.KEYCODE_C:
		case KeyEvent.KEYCODE_X:
		case KeyEvent.KEYCODE_Z:
			rtnKeyCode = -2;
			break;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_D:
			rtnKeyCode = -4;
			break;

		case KeyEvent.KEYCODE_DPAD_CENTER:
			rtnKeyCode = -5;
			break;

		case KeyEvent.KEYCODE_DEL:
		case KeyEvent.KEYCODE_CLEAR:
			rtnKeyCode = -16;
			break;

		case KeyEvent.KEYCODE_0:
			rtnKeyCode = 48;
			break;
		case KeyEvent.KEYCODE_1:
			rtnKeyCode = 49;
			break;
		case KeyEvent.KEYCODE_2:
			rtnKeyCode = 50;
			break;

		case KeyEvent.KEYCODE_3:
			rtnKeyCode = 51;
			break;
		case KeyEvent.KEYCODE_4:
			rtnKeyCode = 52;
			break;
		case KeyEvent.KEYCODE_5:
			rtnKeyCode = 53;
			break;

		case KeyEvent.KEYCODE_6:
			rtnKeyCode = 54;
			break;
		case KeyEvent.KEYCODE_7:
			rtnKeyCode = 55;
			break;
		case KeyEvent.KEYCODE_8:
			rtnKeyCode = 56;
			break;
		case KeyEvent.KEYCODE_9:
			rtnKeyCode = 57;
			break;

		case KeyEvent.KEYCODE_ENTER:
			rtnKeyCode = -5;
			break;

		case KeyEvent.KEYCODE_BACK:
			rtnKeyCode = -8;
			break;

		default:
			rtnKeyCode = _keyCode;
			break;
		}

		return rtnKeyCode;
	}

}
