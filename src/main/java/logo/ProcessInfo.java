/*
 * Takes a snapshot of the names of running processes once, in get. getCurrent joins them in the
 * order ActivityManager listed them.
 */
package logo;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The app processes running now. */
public class ProcessInfo {

    /**
     * Filled only by get and never changed afterwards.
     */
    private final List<String> names = new ArrayList<>();

    public static ProcessInfo get(Context context) {
        ProcessInfo info = new ProcessInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null. The list then stays empty and getCurrent gives
        // an empty string.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                info.names.add(process.processName);
            }
        }
        return info;
    }

    /** Process names joined by commas. */
    public String getCurrent() {
        return TextUtils.join(",", names);
    }
}
