package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.ErrorResult;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.SuccessResult;

/** Stands in for the login service's callbacks: every call answers exactly one of these. */
public interface OnCommonCallback {
    void onSuccess(SuccessResult result);

    void onFail(FailResult result);

    void onError(ErrorResult result);
}
