package com.jd.verify.View;

public interface ViewEvents {
    /** What the captcha page reports. */
    interface ViewCallback {
        void onFinish(int type, String message);

        void setType(int type);
    }
}
