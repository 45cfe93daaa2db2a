package com.freeworld.unions;

import android.app.Activity;
import android.util.Log;

// Stand-in for the ad SDK's banner: no ad network is here, so each call only logs itself.
public class JoyBannerAd
{
	private static final String TAG = "JoyBannerAd";

	public JoyBannerAd()
	{
		Log.i(TAG, "made");
	}

	public void initBannerAd(Activity act, JoyBannerAdPosition pos)
	{
		Log.i(TAG, "initBannerAd " + pos);
	}

	public void showBannerAd()
	{
		Log.i(TAG, "showBannerAd");
	}

	public void closeBannerAd()
	{
		Log.i(TAG, "closeBannerAd");
	}

	public void destroyBannerAd()
	{
		Log.i(TAG, "destroyBannerAd");
	}
}
