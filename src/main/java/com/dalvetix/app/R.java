package com.dalvetix.app;

/**
 * Auto-generated R class equivalent
 * Contains resource IDs
 */
public final class R {

    private R() {}

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0a0004;
        public static int about = 0x7f0a0000;
        public static int ip_address = 0x7f0a0056;
        public static int isp = 0x7f0a0057;
        public static int server = 0x7f0a0082;
        public static int ping = 0x7f0a0072;
        public static int download = 0x7f0a004e;
        public static int upload = 0x7f0a00a7;
        public static int ms = 0x7f0a005d;
        public static int mbps = 0x7f0a005c;
        public static int tap_to_start = 0x7f0a0090;
        public static int test_again = 0x7f0a0093;
        public static int share_result = 0x7f0a0087;
        public static int testing = 0x7f0a0094;
        public static int share_text = 0x7f0a0088;
        public static int settings = 0x7f0a0083;
        public static int theme = 0x7f0a0095;
        public static int theme_light = 0x7f0a0098;
        public static int theme_dark = 0x7f0a0097;
        public static int theme_amoled = 0x7f0a0096;
        public static int language = 0x7f0a0059;
        public static int privacy_policy = 0x7f0a0073;
        public static int terms = 0x7f0a0092;
        public static int developer = 0x7f0a004b;
        public static int version = 0x7f0a00a8;
        public static int nav_home = 0x7f0a0062;
        public static int rate_app = 0x7f0a0076;
        public static int share_app = 0x7f0a0084;
        public static int share_via = 0x7f0a0089;
        public static int share_app_text = 0x7f0a0086;
        public static int remove_ads = 0x7f0a0077;
        public static int remove_ads_desc = 0x7f0a0078;
        public static int ads_removed = 0x7f0a0001;
        public static int ads_removed_until = 0x7f0a0002;
        public static int app_version = 0x7f0a0005;
        public static int developer_name = 0x7f0a004c;
        public static int supported_languages = 0x7f0a008d;
        public static int languages_list = 0x7f0a005a;
        public static int nav_settings = 0x7f0a0063;
        public static int nav_about = 0x7f0a0061;
        public static int share_app_desc = 0x7f0a0085;
        public static int clear_cache = 0x7f0a0012;
        public static int clear_cache_desc = 0x7f0a0013;
        public static int cache_cleared = 0x7f0a000a;
        public static int jitter = 0x7f0a0058;
        public static int alert_close = 0x7f0a00a9;
        public static int minimize = 0x7f0a00aa;
        public static int close = 0x7f0a00ab;
        public static int history = 0x7f0a00ac;
        public static int admob_interstitial2 = 0x7f0a00ad;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f090000;
        public static int ic_launcher_round = 0x7f090001;
    }

    public static final class style {
        private style() {}
        public static int Theme_SpeedTest = 0x7f0b0010;
        public static int Theme_SpeedTest_SplashScreen = 0x7f0b0011;
    }

    public static final class xml {
        private xml() {}
        public static int data_extraction_rules = 0x7f0d0001;
        public static int backup_rules = 0x7f0d0000;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 0x7f05001f;
        public static int ic_launcher_foreground = 0x7f050020;
    }

    public static final class id {
        private id() {}
        public static final int toolbar = 0x7f060000;
        public static final int tabs = 0x7f060001;
        public static final int viewpager = 0x7f060002;
        public static final int adView = 0x7f060003;
        public static final int menu_setting = 0x7f060004;
        public static final int menu_share = 0x7f060005;
        public static final int lout_reset = 0x7f060006;
        public static final int tvnotification = 0x7f060007;
        public static final int notification_title = 0x7f060008;
        public static final int notification_message = 0x7f060009;
    }

    public static final class layout {
        private layout() {}
        public static final int activity_home = 0x7f080000;
        public static final int activity_setting = 0x7f080001;
        public static final int activity_splash = 0x7f080002;
        public static final int activity_notification = 0x7f080003;
    }

    public static final class menu {
        private menu() {}
        public static final int popup_main = 0x7f0c0000;
    }
}
