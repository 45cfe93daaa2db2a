/*
 * Keeps one lazily created holder for a JoyAd full-screen ad and a JoyBannerAd banner, both tied
 * to the Activity passed to the first GetInstance call. The constructor makes JoyAd and runs
 * initAd at once, but only creates the banner object; the banner is set up on the UI thread the
 * first time it is shown. Every public call checks that the holder and the ad object are non-null.
 * DestroyAd clears the static reference, so the next GetInstance builds a fresh holder and runs
 * initAd again.
 */
package cn.zaldaria.install;

import android.app.Activity;

import com.freeworld.unions.JoyAd;
import com.freeworld.unions.JoyBannerAd;
import com.freeworld.unions.JoyBannerAdPosition;

public class AdunionIns 
{
	// 单例
	private static AdunionIns mInstanceAdunion = null;
	
	private JoyAd mAd = null;//全屏广告
	private Activity mAdAct = null;
	
	//第一次显示时初始化banner
	private boolean mIsBannerInited = false;
	private JoyBannerAd mBanner = null;
	
	private boolean mIsAdInit = false;
	
	public void InitAds()
	{
	}
	
	private boolean mInitBanner = false;
	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	/**
	 * Example: the stored position starts at POS_LEFT_TOP, so a first call with POS_MID_TOP sets
	 * mInitBanner. A repeat POS_MID_TOP call only shows the banner again. A later POS_LEFT_BOTTOM
	 * call sets up the banner again at the new position.
	 */
	public void ShowBannerAd(JoyBannerAdPosition pos)
	{

		// 位置改变时需要重新初始化banner
		if (!mShowPosition.equals(pos)) mInitBanner = true;
		mShowPosition = pos;
		// Banner setup and show run on the Activity's UI thread, so this may be called from any
		// thread. mShowPosition is read when the Runnable runs, not when it is posted.
		mAdAct.runOnUiThread(
			new Runnable(){
			@Override
			public void run() {
					if(!mIsBannerInited || mInitBanner) {
			    		mBanner.initBannerAd(mAdAct, mShowPosition);
			    		mIsBannerInited = true;
			    		mInitBanner = false;
		    	    }
					if (mBanner!=null && AdunionIns.mInstanceAdunion!=null)
			    		mBanner.showBannerAd();
				}
		});
	}
	
	public void CloseBannerAd()
	{
		if (mBanner!=null && AdunionIns.mInstanceAdunion!=null)
    		mBanner.closeBannerAd();
	}
	
	public void ShowAds(String adpoint)
	{
		
		if (AdunionIns.mInstanceAdunion!=null && mAd!=null)
			mAd.showAd(adpoint);
	}
	
	public void ResumeAd()
	{
		
		if (AdunionIns.mInstanceAdunion!=null && mAd!=null)
			mAd.resumeAd(mAdAct);
	}
	
	/**
	 * Ends the ad objects, then resets every field to its starting value so this holder cannot
	 * show ads again.
	 */
	public void DestroyAd()
	{
		
		if (AdunionIns.mInstanceAdunion!=null && mAd!=null)
			mAd.destroyAd();
		if (AdunionIns.mInstanceAdunion!=null && mBanner!=null)
    		mBanner.destroyBannerAd();
		mInstanceAdunion = null;
		
		mAdAct = null;
		
		mIsBannerInited = false;
		mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		mBanner = null;
		mAd = null;
		mIsAdInit = false;
	}
	
	/**
	 * If DestroyAd has cleared mAd, a new JoyAd is made only for this query, and initAd is not
	 * called on it.
	 */
	public boolean haveSupportAd()
	{
		if (mAd==null)
			mAd = new JoyAd();
		return mAd.haveSupportAd();
	}
	
	public int getSwitchTime()
	{
		if (mAd==null)
			mAd = new JoyAd();
		return mAd.getSwitchTime();
	}
	
	// 单例函数，实例化AdunionIns
	private AdunionIns(Activity act)
	{
		if (!mIsAdInit)
		{
			
			mIsAdInit = true;
			if (mAd == null)
			{
				mAd = new JoyAd();
			}
			
			// The Activity is kept in mAdAct and reused by resumeAd, banner setup and
			// runOnUiThread.
			mAdAct = act;
			mAd.initAd(mAdAct);
			if (mBanner == null)
			{
				mBanner = new JoyBannerAd();
			}

		}
	}
	
	public static AdunionIns GetInstance(Activity act)
	{
		if(mInstanceAdunion==null)
		{
			mInstanceAdunion=new AdunionIns(act);
		}
		return mInstanceAdunion;
	}



}
