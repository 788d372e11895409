package com.jd.verify.View;

public interface IView {
    /** Ends the captcha with the page's result: type 1 = solved (message = token), else failed (message = reason). */
    void checkFinish(int type, String message);

    void setCurrentType(int type);
}
