package ru.evtatia.sdk.core_api;

public final class R {

    public static final class color {
        public static int black = 0x7f060039;
        public static int purple_200 = 0x7f060418;
        public static int purple_500 = 0x7f060419;
        public static int purple_700 = 0x7f06041a;
        public static int teal_200 = 0x7f06047f;
        public static int teal_700 = 0x7f060480;
        public static int white = 0x7f060494;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f080264;
        public static int ic_launcher_foreground = 0x7f080265;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100002;
        public static int ic_launcher_round = 0x7f100003;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f1401ac;

        private string() {
        }
    }

    private R() {
    }
}
