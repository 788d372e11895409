package com.jd.verify;

import com.jd.verify.model.IninVerifyInfo;

/**
 * The caller's side of a captcha: a solved captcha gives its token, anything else a message.
 */
public interface CallBack {
    void onSuccess(IninVerifyInfo info);

    void onFail(String msg);
}
