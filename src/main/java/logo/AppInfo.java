/*
 * Lists the installed packages the package manager reports, one map per app, and splits them into
 * user and system apps by FLAG_SYSTEM while counting each group. Every static query calls
 * getAppInfo again, so each one rescans the packages.
 */
package logo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Installed apps, each as packageName, versionName and system (true for system apps). */
public class AppInfo {

    public List<Map<String, Object>> appList = new ArrayList<>();
    /** The user-installed apps. */
    public List<Map<String, Object>> partApps = new ArrayList<>();
    public int userAppCount;
    public int systemAppCount;
    public int totalCount;

    public static AppInfo getAppInfo(Context context) {
        AppInfo info = new AppInfo();
        // Flags 0 asks for no extra package details; what the list holds depends on the package
        // visibility granted to the app.
        for (PackageInfo pkg : context.getPackageManager().getInstalledPackages(0)) {
            // A package without applicationInfo counts as a user app.
            boolean system = pkg.applicationInfo != null
                    && (pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            Map<String, Object> app = new HashMap<>();
            app.put("packageName", pkg.packageName);
            app.put("versionName", pkg.versionName);
            app.put("system", system);
            info.appList.add(app);
            if (system) {
                info.systemAppCount++;
            } else {
                info.userAppCount++;
                // The same map objects as in appList, not copies.
                info.partApps.add(app);
            }
        }
        info.totalCount = info.appList.size();
        return info;
    }

    /** type 0 gives the user apps, 1 the system apps. */
    public static List<Map<String, Object>> getAppsByType(Context context, int type) {
        List<Map<String, Object>> apps = new ArrayList<>();
        for (Map<String, Object> app : getAppInfo(context).appList) {
            // Compares the stored Boolean with type == 1, so 1 gives system apps and 0, or any
            // other value, gives user apps.
            if (app.get("system").equals(type == 1)) {
                apps.add(app);
            }
        }
        return apps;
    }

    /** Apps whose package name contains id; none for an empty id. */
    public static List<Map<String, Object>> getMatchingApps(Context context, String id) {
        List<Map<String, Object>> apps = new ArrayList<>();
        if (!TextUtils.isEmpty(id)) {
            for (Map<String, Object> app : getAppInfo(context).appList) {
                // Case-sensitive substring match: an id of "pay" matches a package named
                // a.b.payment.
                if (((String) app.get("packageName")).contains(id)) {
                    apps.add(app);
                }
            }
        }
        return apps;
    }

    /** "total,user,system" app counts. */
    public static String getAppSummary(Context context) {
        AppInfo info = getAppInfo(context);
        // For 120 apps of which 30 are user apps this gives "120,30,90".
        return info.totalCount + "," + info.userAppCount + "," + info.systemAppCount;
    }
}
