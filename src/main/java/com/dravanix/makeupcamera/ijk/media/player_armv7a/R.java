package com.dravanix.makeupcamera.ijk.media.player_armv7a;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int ijkplayer_dummy = 2131624037;

        private string() {
        }
    }
}
