package com.pgyersdk.crash;

/**
 * A plain stand-in for the Pgyer SDK written for this app: there is no crash service here, so
 * register() records nothing.
 */
public final class PgyCrashManager {
    private PgyCrashManager() {
    }

    public static void register() {
    }
}
