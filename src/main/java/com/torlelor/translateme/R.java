package com.torlelor.translateme;

public final class R {
    public static final class array {
        public static final int languages=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int speak=0x7f020002;
        public static final int tra=0x7f020003;
    }
    public static final class id {
        public static final int Button01=0x7f060008;
        public static final int EditText01=0x7f060005;
        public static final int LL=0x7f06000b;
        public static final int LLAds=0x7f060000;
        public static final int RL1=0x7f060001;
        public static final int SMS=0x7f06000e;
        public static final int Spinner01=0x7f060003;
        public static final int Spinner02=0x7f060007;
        public static final int TextView01=0x7f060004;
        public static final int TextView02=0x7f060006;
        public static final int URL=0x7f060002;
        public static final int btnSendSMS=0x7f06000c;
        public static final int btnSpeak=0x7f06000a;
        public static final int txtPhoneNo=0x7f06000d;
        public static final int txtResult=0x7f060009;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
