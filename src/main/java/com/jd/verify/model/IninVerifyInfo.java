package com.jd.verify.model;

/**
 * The result of a solved captcha: vt is the token the login service accepts for the session.
 */
public class IninVerifyInfo {
    private String vt;

    public IninVerifyInfo(String vt) {
        this.vt = vt;
    }

    public String getVt() {
        return vt;
    }
}
