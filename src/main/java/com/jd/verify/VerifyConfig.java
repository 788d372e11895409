package com.jd.verify;

public final class VerifyConfig {
    private VerifyConfig() {
    }

    /** A closed captcha dialog frees its Verify, so the activity is let go. */
    public static boolean shouldFreeOnClose() {
        return true;
    }
}
