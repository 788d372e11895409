/*
 * Reads /proc/self/maps once, lowercased so the substring checks ignore case, and marks a
 * framework present when its name appears there. Xposed also counts when its bridge class loads.
 */
package logo;

import com.jd.android.sdk.coreinfo.util.FileUtils;

import java.util.HashMap;
import java.util.Map;

/** Hooking frameworks found in this process, each as 1 or 0. */
public class HookInfo {

    public static Map<String, Integer> get() {
        String maps = FileUtils.readFile("/proc/self/maps", false).toLowerCase();
        Map<String, Integer> found = new HashMap<>();
        found.put("xposed", hasClass("de.robv.android.xposed.XposedBridge") || maps.contains("xposed") ? 1 : 0);
        found.put("substrate", maps.contains("substrate") ? 1 : 0);
        found.put("frida", maps.contains("frida") ? 1 : 0);
        return found;
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            // A missing class simply means no Xposed bridge on the class path.
            return false;
        }
    }
}
