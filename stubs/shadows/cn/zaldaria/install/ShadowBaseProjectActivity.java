package cn.zaldaria.install;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

// Stand-in for the native engine (libbase) behind BaseProjectActivity's native methods:
// keeps what the engine gets.
@Implements(BaseProjectActivity.class)
public class ShadowBaseProjectActivity extends ShadowActivity
{
	public static String imei;
	public static String playName;

	@Implementation
	public void GetIMEI(String szIMEI)
	{
		Log.i("engine", "GetIMEI " + szIMEI);
		imei = szIMEI;
	}

	@Implementation
	public void getPlayName(String szName)
	{
		Log.i("engine", "getPlayName " + szName);
		playName = szName;
	}
}
