package com.jd.verify;

/**
 * A callback that is also told when the captcha page could not be shown.
 */
public interface ShowCapCallback extends CallBack {
    void loadFail();
}
