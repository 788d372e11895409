package com.jd.verify.common;

/**
 * What the captcha dialog tells its owner: the user closed it, the page could not load, or a retry.
 */
public interface CommonListener {
    void onClose();

    void onLoadFail();

    void onRetry();
}
