/*
 * Runs posted messages on its own background thread: each constructor starts a new HandlerThread
 * and binds this handler to that thread's looper.
 */
package com.jd.verify;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

public class BackgroundHandler extends Handler {
    public BackgroundHandler(String threadName) {
        this(threadName, 0);
    }

    public BackgroundHandler(String threadName, int priority) {
        super(createLooper(threadName, priority));
    }

    private static Looper createLooper(String threadName, int priority) {
        // A null or empty name falls back to a fixed prefix plus the current time in milliseconds.
        String name = TextUtils.isEmpty(threadName) ? "com.jd.stat." + System.currentTimeMillis() : threadName;
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        // getLooper waits until the started thread has prepared its looper, so start must come
        // first.
        return thread.getLooper();
    }
}
