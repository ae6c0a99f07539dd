package com.garviza.amflog;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0f006c;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0d0000;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 0x7f050030;
        public static final int colorPrimary = 0x7f050032;
        public static final int colorPrimaryDark = 0x7f050033;
    }
}
