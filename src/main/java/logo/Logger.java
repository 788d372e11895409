/*
 * Writes a throwable and its stack trace to the error log; a null message is logged as the text
 * null.
 */
package logo;

import android.util.Log;

public class Logger {

    public static void e(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
