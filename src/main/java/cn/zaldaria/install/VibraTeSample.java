/*
 * Wraps the system vibrator. onCreate must run first to fetch the service; then Vibrate plays a
 * pattern once, with no repeat, only when native getIsVibrate returns true.
 */
package cn.zaldaria.install;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibraTeSample 
{
	private Vibrator vib;
	private boolean m_isVibraTor = false;
	
	public void onCreate(Activity act)
	{
		vib = (Vibrator)act.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public void Vibrate(long[] pattern)
	{
		
		if(getIsVibrate()==true)
			vib.vibrate(pattern, -1);
	}
	
	public native boolean getIsVibrate();

}
