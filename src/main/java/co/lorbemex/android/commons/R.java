package co.lorbemex.android.commons;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int is_rtl = 2131034120;

        private bool() {
        }
    }

    public static final class drawable {
        public static int ujet_file_audio = 2131231300;
        public static int ujet_file_doc = 2131231301;
        public static int ujet_file_excel = 2131231302;
        public static int ujet_file_generic = 2131231303;
        public static int ujet_file_image = 2131231304;
        public static int ujet_file_pdf = 2131231305;
        public static int ujet_file_ppt = 2131231306;
        public static int ujet_file_txt = 2131231307;
        public static int ujet_file_video = 2131231308;

        private drawable() {
        }
    }
}
