/*
 * Runs BaseProjectActivity under Robolectric, with the native engine replaced by shadows that
 * record what it is given and with the ad SDK and engine input classes replaced by stubs that log
 * each call. Each test builds a fresh resumed activity and drives it through engine messages,
 * input events, the name keyboard, preferences, files or dialogs. It then checks the shadows'
 * static fields or the captured ShadowLog messages.
 */
package cn.zaldaria.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BaseProjectActivityTest {
	private ActivityController<BaseProjectActivity> controller;
	private BaseProjectActivity activity;

	@Before
	public void start() {
		// the engine's values in the shadows are static: each test starts them afresh
		ShadowBaseProjectActivity.imei = null;
		ShadowBaseProjectActivity.playName = null;
		ShadowOnBackPressSample.isBackPress = false;
		ShadowVibraTeSample.isVibrate = false;
		// setup() creates, starts and resumes the activity, so the first two JoyAd logs are initAd
		// and then resumeAd.
		controller = Robolectric.buildActivity(BaseProjectActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		// adsFollowTheActivitysLife destroys the activity itself, so teardown is skipped once that
		// has happened.
		if (!activity.isDestroyed())
			controller.pause().stop().destroy();
	}

	/**
	 * Returns only the message text for one tag, in logging order, which is what the stubs write.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	private static Object field(Class<?> c, Object o, String name) throws Exception {
		// getDeclaredField finds only fields declared on c itself, so an inherited field such as
		// view3d must be read through GLES2Activity.class.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * Calls the activity as the engine would, then idles the main looper so anything queued there
	 * has run before the test checks the logs.
	 */
	private void engine(int msgWhat) {
		activity.getMessageFromCPP(msgWhat);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsTheGameScreen() throws Exception {
		Object view3d = field(pa.chidori.graphics.GLES2Activity.class, activity, "view3d");
		assertSame(activity.findViewById(R.id.SurfaceView01), view3d);
		assertNotNull(view3d);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(((Thread) field(BaseProjectActivity.class, activity, "th")).isAlive());
		assertTrue(logs("JoyAd").get(0).startsWith("initAd"));
		assertEquals("made", logs("JoyBannerAd").get(0));
		// Checks for 15 digits in all, starting with 35.
		assertTrue(ShadowBaseProjectActivity.imei.matches("35\\d{13}"));
	}

	@Test
	public void touchesAndKeysGoToTheEngineThenTheActivity() {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(1, logs("Gesture").size());
		// The KeyInput stub answers false, so both key events go on to the activity, whose back
		// handling sets the engine's flag.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(2, logs("KeyInput").size());
		assertTrue(ShadowOnBackPressSample.isBackPress);
	}

	@Test
	public void backGoesToTheGame() {
		activity.onBackPressed();
		assertTrue(ShadowOnBackPressSample.isBackPress);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void playerNameEntry() throws Exception {
		activity.showKeyboard();
		shadowOf(Looper.getMainLooper()).idle();
		EditText editName = activity.findViewById(R.id.editName);
		KeyboardView keyboardView = activity.findViewById(R.id.keyboard_view);
		assertEquals(View.VISIBLE, editName.getVisibility());
		assertEquals(View.VISIBLE, keyboardView.getVisibility());
		// The listener getter is not public on KeyboardView, so reflection reaches it to press
		// keys the way a touch would.
		Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		m.setAccessible(true);
		KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) m.invoke(keyboardView);
		// Each label is looked up among the layout's keys and its first code is sent: Delete at
		// cursor 0 does nothing, b, o and b give "bob", and the last Delete leaves "bo".
		for (String label : new String[] {"Delete", "b", "o", "b", "Delete"})
			for (Keyboard.Key key : keyboardView.getKeyboard().getKeys())
				if (label.equals(key.label))
					keys.onKey(key.codes[0], key.codes);
		assertEquals("bo", editName.getText().toString());

		activity.SendMesToReceiveName();
		activity.hideKeyboard();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("bo", ShadowBaseProjectActivity.playName);
		assertEquals(View.GONE, editName.getVisibility());
		assertEquals(View.GONE, keyboardView.getVisibility());
	}

	@Test
	public void vibratesOnlyWhileTheEngineAsks() throws Exception {
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// While the flag is false, the activity's background checks must not vibrate; the loop
		// below then waits up to 40 × 50 ms = 2 s for a pattern.
		Thread.sleep(200);
		assertFalse(shadowOf(vibrator).isVibrating());
		ShadowVibraTeSample.isVibrate = true;
		for (int i = 0; i < 40 && shadowOf(vibrator).getPattern() == null; i++)
			Thread.sleep(50);
		// A pattern of {0, 100} means no delay, then 100 ms of vibration.
		assertEquals(100, shadowOf(vibrator).getPattern()[1]);
		assertEquals(0, shadowOf(vibrator).getPattern()[0]);
	}

	private int loginAfter(int daysAgo, int loginTimes) {
		SharedPreferences prefs = activity.getSharedPreferences("logininfo", Context.MODE_PRIVATE);
		// 86400000 ms is one day, so a negative daysAgo stores a future date.
		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
		prefs.edit().putString("lastDate", day).putInt("loginTimes", loginTimes).commit();
		return activity.checkDailyLogin();
	}

	@Test
	public void dailyLoginCountsFromTheFirstLogin() {
		// With no stored date the first check counts 1, and a second check on the same day gives
		// 0.
		assertEquals(1, activity.checkDailyLogin());
		assertEquals(0, activity.checkDailyLogin());
	}

	@Test
	public void dailyLoginRules() {
		SharedPreferences prefs = activity.getSharedPreferences("logininfo", Context.MODE_PRIVATE);
		// Yesterday with 3 gives 4 and stores it; a two-day gap restarts at 1; a future date gives
		// -1 and leaves 5 stored; yesterday with 7 stays at 7.
		assertEquals(4, loginAfter(1, 3));
		assertEquals(4, prefs.getInt("loginTimes", 0));
		assertEquals(0, activity.checkDailyLogin());
		assertEquals(1, loginAfter(2, 5));
		assertEquals(-1, loginAfter(-1, 5));
		assertEquals(5, prefs.getInt("loginTimes", 0));
		assertEquals(7, loginAfter(1, 7));
		assertEquals(7, prefs.getInt("loginTimes", 0));
	}

	@Test
	public void deletesTheSavedRecord() throws Exception {
		activity.openFileOutput("newRecord.bin", Context.MODE_PRIVATE).close();
		activity.deleteBinFile();
		assertFalse(new File(activity.getFilesDir(), "newRecord.bin").exists());
	}

	@Test
	public void showsThenClosesTheConnectingDialog() {
		activity.ShowDialog();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
		activity.NotShowDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void bannerAds() {
		// 0x102 places the banner at the left bottom and shows it, 0x103 moves it to the middle
		// top and shows it, and 0x110 closes it; "made" comes from the constructor at creation.
		engine(0x102);
		activity.setMessage(0x103);
		engine(0x110);
		assertEquals(List.of("made", "initBannerAd POS_LEFT_BOTTOM", "showBannerAd",
				"initBannerAd POS_MID_TOP", "showBannerAd", "closeBannerAd"), logs("JoyBannerAd"));
	}

	@Test
	public void bannerIsSetUpAgainOnlyWhenItsPlaceChanges() {
		engine(0x102);
		// The second 0x102 only shows the banner again, because its place has not changed.
		engine(0x102);
		assertEquals(List.of("made", "initBannerAd POS_LEFT_BOTTOM", "showBannerAd", "showBannerAd"), logs("JoyBannerAd"));
	}

	@Test
	public void fullScreenAds() {
		// The codes 0x200 to 0x205 map in order to gamestart, gamepause, gamegift, gameexit,
		// gamedefault and gamedetail; the filter drops the initAd and resumeAd lines.
		for (int what = 0x200; what <= 0x205; what++)
			engine(what);
		assertEquals(List.of("showAd gamestart", "showAd gamepause", "showAd gamegift", "showAd gameexit",
				"showAd gamedefault", "showAd gamedetail"),
				logs("JoyAd").stream().filter(l -> l.startsWith("showAd")).collect(Collectors.toList()));
	}

	@Test
	public void adsFollowTheActivitysLife() {
		assertTrue(logs("JoyAd").get(1).startsWith("resumeAd"));
		assertFalse(AdunionIns.GetInstance(activity).haveSupportAd());
		assertEquals(0, AdunionIns.GetInstance(activity).getSwitchTime());
		// Destroying the activity logs destroyAd and destroyBannerAd and kills the process, which
		// ShadowProcess records instead of exiting.
		controller.pause().stop().destroy();
		assertTrue(logs("JoyAd").contains("destroyAd"));
		assertTrue(logs("JoyBannerAd").contains("destroyBannerAd"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		// Once the logs are cleared, the first JoyAd line from getting the instance again and
		// destroying its ad is an initAd.
		ShadowLog.clear();
		AdunionIns.GetInstance(activity).DestroyAd();
		assertTrue(logs("JoyAd").get(0).startsWith("initAd"));
	}
}
