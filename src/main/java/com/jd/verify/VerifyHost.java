package com.jd.verify;

/**
 * Where the captcha page is served: this machine by default, or the system property
 * verify.captcha.url. The page gets the session as query parameters.
 */
public class VerifyHost {
    public static final String URL_PROPERTY = "verify.captcha.url";

    public String getCaptchaUrl() {
        return System.getProperty(URL_PROPERTY, "http://127.0.0.1:8080/captcha");
    }
}
