/*
 * Forwards view callback events to a wrapped IView: finish results go to checkFinish and type
 * changes go to setCurrentType, passed through unchanged.
 */
package com.jd.verify;

import com.jd.verify.View.IView;
import com.jd.verify.View.ViewEvents;

public class ViewCallbackForwarder implements ViewEvents.ViewCallback {
    public final Verify verify;
    public final IView view;

    public ViewCallbackForwarder(Verify verify, IView view) {
        this.verify = verify;
        this.view = view;
    }

    @Override
    public void onFinish(int type, String message) {
        view.checkFinish(type, message);
    }

    @Override
    public void setType(int type) {
        view.setCurrentType(type);
    }
}
