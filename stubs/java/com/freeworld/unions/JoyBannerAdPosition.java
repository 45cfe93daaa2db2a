package com.freeworld.unions;

// Stand-in for the ad SDK's banner places.
public enum JoyBannerAdPosition
{
	POS_LEFT_TOP, POS_MID_TOP, POS_LEFT_BOTTOM
}
