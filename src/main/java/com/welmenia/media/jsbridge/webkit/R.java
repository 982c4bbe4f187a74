package com.welmenia.media.jsbridge.webkit;

public final class R {
    private R() {}

    public static final class drawable {

        public static int loading_bg = 2131231105;

        private drawable() {}
    }

    public static final class id {

        public static int progressBar1 = 2131362980;

        private id() {}
    }

    public static final class layout {

        public static int loading = 2131558711;

        private layout() {}
    }
}
