package com.landario.zuogongjiao.sdklibrary;

public final class R {
    private R() {
    }

    public static final class mipmap{
        public static final int walk = 0x7f0d013a;
        public static final int map_change = 0x7f0d012b;
        public static final int map_down = 0x7f0d012c;
        public static final int map_up = 0x7f0d012d;
        public static final int mark_end = 0x7f0d012e;
        public static final int amap_man = 0x7f0d0000;
        public static final int bus = 0x7f0d0002;
        public static final int car = 0x7f0d0003;
        public static final int path_end = 0x7f0d0131;
        public static final int path_start = 0x7f0d0132;


        private mipmap() {
        }
    }

    public static final class xml{
        public static final int reaper_provider_paths = 0x7f13000e;
        public static final int um_file_paths = 0x7f130016;

        private xml() {
        }
    }
}
