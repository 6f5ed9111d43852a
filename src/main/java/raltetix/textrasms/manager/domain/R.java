package raltetix.textrasms.manager.domain;

public final class R {
    private R() {}
}
