package raltetix.textrasms.manager.data;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int app_name = 2131951679;

        public static int backup_progress_running = 2131951706;

        public static int backup_progress_syncing = 2131951708;

        public static int otp_copy = 2131952221;

        public static int text_copy = 2131952402;
    }
}
