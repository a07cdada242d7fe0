package com.xuexiang.xpush.jpush;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int xpush_jpush_client_name = 2131755471;
    }
}
