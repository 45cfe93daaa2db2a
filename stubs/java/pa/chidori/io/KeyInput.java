package pa.chidori.io;

import android.util.Log;
import android.view.KeyEvent;

// Stand-in for the game engine's key input: the real one hands each key to the native engine.
// Answers false: the key is not taken.
public class KeyInput
{
	public static boolean onKeyEvent(KeyEvent event)
	{
		Log.i("KeyInput", "onKeyEvent " + event);
		return false;
	}
}
