/*
 * Main game Activity: it hosts the GLES2 surface, loads the native libraries and is the bridge
 * between native game code and Android services. Native code posts message codes through
 * getMessageFromCPP or setMessage. MyHandler runs them on the main looper to read the player name,
 * show or hide the custom keyboard, or show banner and full-screen ads through the AdunionIns
 * singleton. A second handler shows and dismisses a "connecting to server" progress dialog. The
 * class also tracks consecutive daily logins in SharedPreferences. A background thread asks
 * VibraTeSample to vibrate every 50 ms.
 */
package cn.zaldaria.install;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.freeworld.unions.JoyBannerAdPosition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pa.chidori.graphics.GLES2Activity;
import pa.chidori.io.Gesture;
import pa.chidori.io.KeyInput;

public class BaseProjectActivity extends GLES2Activity {	
		private Thread th = new Thread(new MyThread());
		/**
		 * Set only by the first instance constructed in the process, so getInstance keeps
		 * returning that Activity even if a later one is created.
		 */
		private static BaseProjectActivity instance_ = null;
		private Activity act;
		private EditText editName;
		private Context context;
		MyHandler mHandler;
		
		static String PlayName = "";
		private static final String BinFileName = "newRecord.bin";
		
		/**
		 * Indexes into mszFullScreenADName, which is indexed from 0 to 5.
		 */
		private static int gameStartIndex = 0;
		private static int gamePauseIndex =1;
		private static int gameGiftIndex = 2;
		private static int gameExitIndex = 3;
		private static int gameDefaultIndex = 4;
		private static int gameDetailIndex = 5;
		/**
		 * Each of these three methods builds a new MyHandler on the main looper and stores it in
		 * mHandler. Because all of them share the main looper, the message is handled on the UI
		 * thread whichever thread calls the method.
		 */
		public void SendMesToReceiveName()
		{
			mHandler = new MyHandler(Looper.getMainLooper());
		    Message m = mHandler.obtainMessage(1); //第一个参数为what，用于表示send的是什么类型的消息
		    Log.e(" tenone HungryFish11111", " 188888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888 ");	   
		    mHandler.sendMessage(m);
		}
		public void showKeyboard()
		{
			Log.e(" tenone HungryFish0000000", " 088888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888 ");	   
			mHandler = new MyHandler(Looper.getMainLooper());
		    Message m = mHandler.obtainMessage(2); //第一个参数为what，用于表示send的是什么类型的消息
		    mHandler.sendMessage(m);
		}
		
		public void hideKeyboard()
		{
			Log.e(" tenone HungryFish222222222222", " 288888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888888 ");	   
			mHandler = new MyHandler(Looper.getMainLooper());
		    Message m = mHandler.obtainMessage(3); //第一个参数为what，用于表示send的是什么类型的消息	    
		    mHandler.sendMessage(m);
		}
		
		public String setPlayName()
		{
				PlayName = KeyboardUtil.getName(); 
			return PlayName;
		}
		
		public static BaseProjectActivity getInstance()
		{
			return instance_;
		}
	
		private Button btn1;
		private Button btn2;
		private VibraTeSample m_vibrate;

	 
	/**
	 * The first instance is registered here, in the constructor, so it is available before
	 * onCreate runs.
	 */
	public BaseProjectActivity()
	{
		if(null == instance_)
		{
			instance_ = this;
		}
	}

	static {
		// The native methods of this class and its helpers can only be bound after these libraries
		// load, which happens when the class is first initialised.
		System.loadLibrary("openal");
		System.loadLibrary("base");		
	}

	private EditText edittext1;
	private EditText edittext2;
	@Override
	protected void onCreate(Bundle icicle) {
		this.setContentView(R.layout.main);
		view3d = this.findViewById(R.id.SurfaceView01);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(icicle);
		m_vibrate = new VibraTeSample();
		m_vibrate.onCreate(this);
		context = this;
		// Starts the endless vibration loop; it ends only when onDestroy kills the process.
		th.start();   
		mHandler = new MyHandler(Looper.getMainLooper());
		
		AdunionIns.GetInstance(this).InitAds();
		// 由设备信息生成伪IMEI
		String imei = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
				+ Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
				+ Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
				+ Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
				+ Build.USER.length() % 10;
		// The value is "35" followed by 13 digits, one per Build field, each being that field's
		// length mod 10. For example, a BOARD of 7 characters adds the digit 7, so the string is
		// always 15 characters long.
		GetIMEI(imei);
		editName=findViewById(R.id.editName);
		this.act=this;
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AdunionIns.GetInstance(this).DestroyAd();
		// Killing the process after ad cleanup also ends the vibration thread and any native
		// state.
		android.os.Process.killProcess(android.os.Process.myPid());
	}



	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Gesture sees every touch before normal view dispatch, and its result never stops that
		// dispatch.
		Gesture.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// When KeyInput consumes the key, it is not passed on to the views.
		if (KeyInput.onKeyEvent(event))
			return true;
		else
			return super.dispatchKeyEvent(event);
	}

	@Override
	public void onResume() {

		super.onResume();
		AdunionIns.GetInstance(this).ResumeAd();
	}

	@Override
	public void onPause() {	
		super.onPause();	
	}
	
	// 由c++调用
	public void getMessageFromCPP(int msgWhat)
	{  
		System.out.println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"); 
		// Needs mHandler from onCreate; the what codes this handler acts on are listed in
		// MyHandler.
		Message msg = new Message();  
		msg.what = msgWhat;  
		mHandler.sendMessage(msg);  
	}  
	
	public native void GetIMEI(String szIMEI);
	
	public native void getPlayName(String szName);
	
	public void setMessage(int msgWhat)
	{
		Message msg = new Message();
		msg.what = msgWhat;
		mHandler.sendMessage(msg);
	}

	@Override
	public void onBackPressed() {
		// The default back handling is skipped, so the Activity is not finished here; native code
		// only receives a flag.
		m_onBackPress.setIsBackPress(true);
	}

	private OnBackPressSample m_onBackPress = new OnBackPressSample();	
	// delete the saved record file
	public void deleteBinFile()
	{
		// Removes the file from the app's private files directory; the boolean result is
		// discarded.
		context.deleteFile(BinFileName);
	}
	
	// check whether it is logged in continuously(reward bonus for this)
	// return value: consecutive login times, 0--already checked today, -1--last date is not in the past
	public int checkDailyLogin() {

		// For an unparsable stored date, the ParseException is caught and the code falls through
		// to the first-login path, which restarts the count at 1.
		String lastTime = null;// 上次登陆时间
		SharedPreferences preferences = getSharedPreferences("logininfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		lastTime = preferences.getString("lastDate", null);// 获取上次登录时间
		if (lastTime != null) { // 如果上次登录时间不为空，
			try {
				Date lastdate = sdf.parse(lastTime);
				Date nowdate = new Date();
				// 计算上次登录的日期与当前日期差,获得天数
				long diff = nowdate.getTime() - lastdate.getTime();

				// Stored dates are parsed as local midnight, so diff counts from the start of the
				// last login day. A diff that is zero or negative returns -1 and writes nothing.
				if (diff>0) {
					// Example: 30 hours after last day's midnight, integer division gives 1, so
					// the streak grows. After 50 hours it gives 2 and the streak resets to 1.
					long days = diff / (1000 * 60 * 60 * 24);
					// 获得第几次登陆
					int loginTimes = preferences.getInt("loginTimes", 0);

					if (days < 1) // 同一天双登陆
					{
						return 0;
					} else if (days >= 1 && days < 2){
						// 连续登陆
						loginTimes++; 
					}
					else if(days >= 2){
						//非连续登陆，从1开始
						
						loginTimes = 1; // 重新从1开始
					}
					// Today's date is saved, and the count is capped before it is stored: 8 or
					// more becomes 7, so stored values stay between 1 and 7.
					editor.putString("lastDate", sdf.format(nowdate));
					// 最多记录7次
					loginTimes = loginTimes < 8 ? loginTimes : 7;
					editor.putInt("loginTimes", loginTimes);
					editor.commit();
					
					return loginTimes;
				}
				
				return -1;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// Reached on a first login or a bad stored date: it records today and starts the streak at
		// 1.
		editor.putString("lastDate", sdf.format(new Date()));

		editor.putInt("loginTimes", 1);
		editor.commit();
		return 1;
		
	}
	
	
	public void ShowDialog( )
	{
		Message msg = new Message();  
		msg.what = 0;
		handler_linkweb.sendMessage(msg);  
	}
	
	public void NotShowDialog()
	{
		Message msg = new Message();  
		msg.what = 1;
		handler_linkweb.sendMessage(msg);  
	}
	
	
	public ProgressDialog myDialog;
	/**
	 * The handler is created while the Activity is constructed on the main thread, so it uses the
	 * main looper. Code 0 creates and shows the dialog and 1 dismisses it, so a 1 needs a 0 to
	 * have been handled first.
	 */
	private Handler handler_linkweb = new Handler()
	{			
		@Override
		public void handleMessage(Message msg)
		{
			// 0表示显示 1表示关闭
			if( msg.what==0)
			{
				BaseProjectActivity.this.myDialog = ProgressDialog.show(BaseProjectActivity.this, "正在连接服务器", "请稍候...", true);	
                System.out.println("显示连接服务器提示！");				
			}
			else if( msg.what==1)
			{
				myDialog.dismiss();
				System.out.println("关闭连接服务器提示！");
			}
			
			super.handleMessage(msg);				
		}		
	};
	
	
	/**
	 * The codes are checked separately, not as an if-else chain. Code 1 copies the KeyboardUtil
	 * name into PlayName and hands it to native getPlayName. Codes 2 and 3 build a new
	 * KeyboardUtil around editName each time.
	 */
	public class MyHandler extends Handler {
		public MyHandler(Looper l){
			super(l);		
				
		}
        @Override
        public void handleMessage(Message msg) {
          if (msg.what == 1){
				setPlayName();
				getPlayName(PlayName);
		}
           if (msg.what == 2){
        	   new KeyboardUtil(act, context, editName).showKeyboard();	   
		}
           if (msg.what == 3){
        	   new KeyboardUtil(act, context, editName).hideKeyboard();	   
		}
           if (msg.what == 0x102){ // 添加横幅广告调用函数
        	   showGooglePlayBannerAD_POS_LEFT_BOTTOM();
           }
           if (msg.what == 0x103){ // 添加横幅广告调用函数
        	   showGooglePlayBannerAD_POS_MID_TOP();
           }  
           if (msg.what == 0x110){ // 删除横幅广告调用函数
        	   closeGooglePlayBannerAD();
           } 
           // Codes 0x200 to 0x205 select indexes 0 to 5. For example, 0x203 uses gameExitIndex 3,
           // so ShowAds receives "gameexit".
           if (msg.what == 0x200) // 添加全屏广告
           {
        	   callGooglePlayFullScreenAD(gameStartIndex);
           }
           if (msg.what == 0x201) // 添加全屏广告
           {
        	   callGooglePlayFullScreenAD(gamePauseIndex);
           }
           if (msg.what == 0x202) // 添加全屏广告
           {
        	   callGooglePlayFullScreenAD(gameGiftIndex);
           }
           if (msg.what == 0x203) // 添加全屏广告
           {
        	   callGooglePlayFullScreenAD(gameExitIndex);
           }
           if (msg.what == 0x204) // 添加全屏广告
           {
        	   callGooglePlayFullScreenAD(gameDefaultIndex);
           }
           if (msg.what == 0x205) // 添加全屏广告
           {
        	   callGooglePlayFullScreenAD(gameDetailIndex);
           }
        }
	}
	
	
	private class MyThread implements Runnable {
		public void run() {
			while (true) {
				// The pattern has no delay and vibrates for 100 ms. VibraTeSample plays it only
				// while native code reports vibration enabled.
				m_vibrate.Vibrate(new long[]{0,100});
				try {
					Thread.sleep(50);
					
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	/**
	 * The order must match the index fields above, because each index picks its ad point name from
	 * here.
	 */
	private String[] mszFullScreenADName = { "gamestart", "gamepause", "gamegift", "gameexit", "gamedefault",  "gamedetail"};
	private void callGooglePlayFullScreenAD(int nIndex)
	{
		AdunionIns.GetInstance(this).ShowAds(mszFullScreenADName[nIndex]);
	}

	private void showGooglePlayBannerAD_POS_MID_TOP()
	{
		AdunionIns.GetInstance(this).ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP);
	}
	
	private void showGooglePlayBannerAD_POS_LEFT_BOTTOM()
	{
		AdunionIns.GetInstance(this).ShowBannerAd(JoyBannerAdPosition.POS_LEFT_BOTTOM);
	}

	private void closeGooglePlayBannerAD()
	{
		AdunionIns.GetInstance(this).CloseBannerAd();
	}

}
