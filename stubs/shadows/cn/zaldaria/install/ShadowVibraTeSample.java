package cn.zaldaria.install;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the native engine (libbase) behind VibraTeSample: answers the engine's vibrate flag.
@Implements(VibraTeSample.class)
public class ShadowVibraTeSample
{
	public static volatile boolean isVibrate;

	@Implementation
	public boolean getIsVibrate()
	{
		return isVibrate;
	}
}
