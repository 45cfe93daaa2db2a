/*
 * Lets the player type a name into one EditText with an on-screen qwerty keyboard. The constructor
 * binds the activity's KeyboardView to the qwerty layout and attaches the listener, and the
 * listener edits the field's text at the cursor. Showing and hiding always switch the field and
 * the keyboard together, and getName reads the typed text without needing an instance.
 */
package cn.zaldaria.install;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

// 玩家名字输入用的键盘(布局qwerty)
public class KeyboardUtil
{
	/**
	 * Static, so getName reads the field of the most recently built KeyboardUtil, and building
	 * another one redirects every instance's typing; before any is built, getName finds it null.
	 */
	private static EditText ed;
	private KeyboardView keyboardView;

	public KeyboardUtil(Activity act, Context ctx, EditText edit)
	{
		ed = edit;
		keyboardView = act.findViewById(R.id.keyboard_view);
		keyboardView.setKeyboard(new Keyboard(ctx, R.layout.qwerty));
		keyboardView.setPreviewEnabled(false);
		keyboardView.setOnKeyboardActionListener(listener);
	}

	private OnKeyboardActionListener listener = new OnKeyboardActionListener()
	{
		public void onKey(int primaryCode, int[] keyCodes)
		{
			Editable editable = ed.getText();
			// Edits happen at the selection start: Delete removes the one character before it and
			// does nothing at 0, and any other code is cast to a char and inserted, so "bob" with
			// the cursor at 3 becomes "bo" after Delete.
			int start = ed.getSelectionStart();
			if (primaryCode == Keyboard.KEYCODE_DELETE)
			{
				// 删除光标前的字
				if (start > 0)
					editable.delete(start - 1, start);
			}
			else
				editable.insert(start, Character.toString((char) primaryCode));
		}

		public void onPress(int primaryCode) {}
		public void onRelease(int primaryCode) {}
		public void onText(CharSequence text) {}
		public void swipeLeft() {}
		public void swipeRight() {}
		public void swipeDown() {}
		public void swipeUp() {}
	};

	public void showKeyboard()
	{
		ed.setVisibility(View.VISIBLE);
		keyboardView.setVisibility(View.VISIBLE);
	}

	public void hideKeyboard()
	{
		ed.setVisibility(View.GONE);
		keyboardView.setVisibility(View.GONE);
	}

	public static String getName()
	{
		return ed.getText().toString();
	}
}
