package com.jd.verify.server;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the captcha service, which can't be had here. It keeps sessions in memory: each
 * session has a random challenge, the right answer to it earns a token, and the login service's
 * stand-in accepts that token once for that session.
 */
public final class CaptchaServer {
    private static final Map<String, String> challenges = new ConcurrentHashMap<>();
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    private CaptchaServer() {
    }

    /** Opens a session and returns its id. */
    public static String newSession() {
        String sid = UUID.randomUUID().toString();
        challenges.put(sid, String.valueOf(1000 + random.nextInt(9000)));
        return sid;
    }

    /** The text the captcha page shows for the session, or null for an unknown one. */
    public static String challenge(String sid) {
        return sid == null ? null : challenges.get(sid);
    }

    /** Checks an answer: the right one gives a token for the session, a wrong one null. */
    public static String check(String sid, String answer) {
        String expected = challenge(sid);
        if (expected == null || !expected.equals(answer)) {
            return null;
        }
        challenges.remove(sid);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(sid, token);
        return token;
    }

    /** True once for the token that check issued for the session. */
    public static boolean acceptToken(String sid, String token) {
        return sid != null && token != null && tokens.remove(sid, token);
    }
}
