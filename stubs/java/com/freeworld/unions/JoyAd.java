package com.freeworld.unions;

import android.app.Activity;
import android.util.Log;

// Stand-in for the ad SDK's full-screen ads: no ad network is here, so each call only logs itself.
public class JoyAd
{
	private static final String TAG = "JoyAd";

	public void initAd(Activity act)
	{
		Log.i(TAG, "initAd " + act);
	}

	public void showAd(String adpoint)
	{
		Log.i(TAG, "showAd " + adpoint);
	}

	public void resumeAd(Activity act)
	{
		Log.i(TAG, "resumeAd " + act);
	}

	public void destroyAd()
	{
		Log.i(TAG, "destroyAd");
	}

	public boolean haveSupportAd()
	{
		Log.i(TAG, "haveSupportAd false");
		return false;
	}

	public int getSwitchTime()
	{
		Log.i(TAG, "getSwitchTime 0");
		return 0;
	}
}
