package raltetix.textrasms.manager.common;

public final class R {
    private R() {}
}
