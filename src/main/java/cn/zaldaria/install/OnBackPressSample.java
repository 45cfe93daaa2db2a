/*
 * Passes the back-key pressed state to native code through JNI.
 */
package cn.zaldaria.install;

public class OnBackPressSample 
{
	public native void setIsBackPress(boolean b);
}
