package com.jaltator;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bouton=0x7f020000;
        public static final int fond=0x7f020001;
        public static final int ic_action_search=0x7f020002;
        public static final int ic_launcher=0x7f020003;
    }
    public static final class id {
        public static final int TextView1=0x7f070005;
        public static final int VueFond=0x7f070003;
        public static final int adView=0x7f070004;
        public static final int allume=0x7f070002;
        public static final int fondEcran=0x7f070000;
        public static final int menu_settings=0x7f070006;
        public static final int rlbt=0x7f070001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int alertdialogperso=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int accepte=0x7f040003;
        public static final int alerte=0x7f040006;
        public static final int app_name=0x7f040000;
        public static final int attention=0x7f040005;
        public static final int menu_settings=0x7f040001;
        public static final int refuse=0x7f040004;
        public static final int title_activity_main=0x7f040002;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
