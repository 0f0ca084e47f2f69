package android.l3.nuancierrvb;

public final class R {

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034683;
        public static final int purple_500 = 2131034684;
        public static final int purple_700 = 2131034685;
        public static final int teal_200 = 2131034699;
        public static final int teal_700 = 2131034700;
        public static final int white = 2131034706;

        private color() {
        }
    }

    public static final class drawable {
        public static final int blueseekbar_progress = 2131165272;
        public static final int blueseekbar_style = 2131165273;
        public static final int bluethumb = 2131165274;
        public static final int border_shadow = 2131165275;
        public static final int greenseekbar_progress = 2131165289;
        public static final int greenseekbar_style = 2131165290;
        public static final int greenthumb = 2131165291;
        public static final int ic_launcher_background = 2131165294;
        public static final int ic_launcher_foreground = 2131165295;
        public static final int redseekbar_progress = 2131165344;
        public static final int redseekbar_style = 2131165345;
        public static final int redthumb = 2131165346;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actualColorButton = 2131230790;
        public static final int actualTextView = 2131230791;
        public static final int blueSeekBar = 2131230815;
        public static final int blueValueTextView = 2131230816;
        public static final int greenSeekBar = 2131230922;
        public static final int greenValueTextView = 2131230923;
        public static final int oldColorButton = 2131231038;
        public static final int oldTextView = 2131231039;
        public static final int previousColorButton = 2131231059;
        public static final int previousTextView = 2131231060;
        public static final int progressshape = 2131231063;
        public static final int redSeekBar = 2131231067;
        public static final int redValueTextView = 2131231068;
        public static final int resetButton = 2131231069;
        public static final int saveButton = 2131231077;
        public static final int webButton = 2131231202;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int blueText = 2131689502;
        public static final int colorText = 2131689510;
        public static final int currentText = 2131689511;
        public static final int greenText = 2131689516;
        public static final int oldText = 2131689601;
        public static final int previousText = 2131689607;
        public static final int redText = 2131689608;
        public static final int redTextComplete = 2131689609;
        public static final int resetText = 2131689610;
        public static final int saveText = 2131689611;
        public static final int webText = 2131689614;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_NuancierRVB = 2131755581;

        private style() {
        }
    }

    private R() {
    }
}
