package cn.zaldaria.install;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the native engine (libbase) behind OnBackPressSample: keeps the back flag it gets.
@Implements(OnBackPressSample.class)
public class ShadowOnBackPressSample
{
	public static boolean isBackPress;

	@Implementation
	public void setIsBackPress(boolean b)
	{
		Log.i("engine", "setIsBackPress " + b);
		isBackPress = b;
	}
}
