package cn.zaldaria.install;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_min=0x7f020001;
        public static final int bg_btn=0x7f020002;
        public static final int bg_content=0x7f020003;
        public static final int bg_delwords=0x7f020004;
        public static final int bg_delwords_nor=0x7f020005;
        public static final int bg_delwords_sel=0x7f020006;
        public static final int bg_title=0x7f020007;
        public static final int close_normal=0x7f020008;
        public static final int close_press=0x7f020009;
        public static final int close_selector=0x7f02000a;
        public static final int del_pic=0x7f02000b;
        public static final int dialog_bg=0x7f02000c;
        public static final int fenxiang00=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int icon_delwords=0x7f02000f;
        public static final int keyboard=0x7f020010;
        public static final int keyboard_backspace=0x7f020011;
        public static final int shareview=0x7f020012;
        public static final int sym_keyboard_delete=0x7f020013;
        public static final int sym_keyboard_done=0x7f020014;
        public static final int sym_keyboard_left=0x7f020015;
        public static final int sym_keyboard_right=0x7f020016;
        public static final int sym_keyboard_search=0x7f020017;
        public static final int sym_keyboard_shift=0x7f020018;
        public static final int sym_keyboard_space=0x7f020019;
    }
    public static final class id {
        public static final int Back=0x7f060001;
        public static final int SurfaceView01=0x7f060004;
        public static final int bottom_panel=0x7f060000;
        public static final int button1=0x7f06000e;
        public static final int button2=0x7f06000d;
        public static final int button3=0x7f06000c;
        public static final int button4=0x7f06000f;
        public static final int editName=0x7f060005;
        public static final int editText1=0x7f060009;
        public static final int editText2=0x7f06000a;
        public static final int editText3=0x7f060008;
        public static final int keyboard_view=0x7f060006;
        public static final int linearLayout=0x7f060003;
        public static final int linearLayout1=0x7f060007;
        public static final int relativeLayout1=0x7f06000b;
        public static final int webshow=0x7f060002;
    }
    public static final class layout {
        public static final int clinckweb=0x7f030000;
        public static final int main=0x7f030001;
        public static final int qwerty=0x7f030002;
        public static final int subfeedback=0x7f030003;
        public static final int symbols=0x7f030004;
    }
    public static final class string {
        public static final int Title=0x7f040003;
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int info=0x7f040002;
    }
    public static final class style {
        public static final int Theme_Title=0x7f050000;
    }
}
