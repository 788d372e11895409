/*
 * Static readers of locale, time zone, process uid, web user agent, SIM state, boot count and
 * uptime. Each call asks the platform afresh and nothing is kept between calls.
 */
package logo;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import java.util.Locale;
import java.util.TimeZone;

public class MiscInfo {

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getLanguage(Context context) {
        // The locale comes from the resource configuration, so language and region follow the
        // app's configuration, which can differ from the Locale.getDefault read by getLocale.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getRegion(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static String getLocale() {
        // Locale.toString joins language and country with an underscore, as in en_US.
        return Locale.getDefault().toString();
    }

    public static int getUid() {
        return Process.myUid();
    }

    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /** One of TelephonyManager's SIM_STATE_ values. */
    public static int getSimState(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
    }

    /** Boots since the device was set up, or -1 where the platform does not count them. */
    public static int getBootCount(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
    }

    /** Milliseconds since boot. */
    public static long getUptime(Context context) {
        // elapsedRealtime keeps counting while the device sleeps.
        return SystemClock.elapsedRealtime();
    }
}
