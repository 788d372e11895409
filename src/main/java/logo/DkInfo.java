package logo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import org.json.JSONException;
import org.json.JSONObject;

/** Debugging state: whether the app is debuggable and whether a debugger is attached, as 1 or 0. */
public class DkInfo {

    public static JSONObject get(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("debuggable", (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0);
            info.put("debugger", Debug.isDebuggerConnected() ? 1 : 0);
        } catch (JSONException ignored) {
        }
        return info;
    }
}
