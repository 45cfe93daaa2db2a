package pa.chidori.graphics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;

// Stand-in for the game engine's activity: the real one draws the game into view3d with OpenGL ES 2.
public class GLES2Activity extends Activity
{
	protected SurfaceView view3d;

	@Override
	protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		Log.i("GLES2Activity", "onCreate view3d=" + view3d);
	}
}
