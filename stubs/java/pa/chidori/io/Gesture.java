package pa.chidori.io;

import android.util.Log;
import android.view.MotionEvent;

// Stand-in for the game engine's touch input: the real one hands each touch to the native engine.
public class Gesture
{
	public static void onTouchEvent(MotionEvent ev)
	{
		Log.i("Gesture", "onTouchEvent " + ev);
	}
}
