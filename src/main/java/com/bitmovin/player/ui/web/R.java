package com.bitmovin.player.ui.web;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int ad_container = 2131361873;
        public static int bmp_content_frame = 2131361911;
        public static int bmp_shutter = 2131361945;
        public static int poster_image = 2131362256;
    }

    public static final class layout {
        private layout() {}

        public static int view_bitmovin_player = 2131558566;
    }
}
