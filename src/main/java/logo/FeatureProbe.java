/*
 * Each method asks whether the system declares one hardware feature, by passing the matching
 * PackageManager feature constant to has. The answer reflects the declared features, not whether
 * the hardware is switched on or in use.
 */
package logo;

import android.content.Context;
import android.content.pm.PackageManager;

/** Eight probes for the device's hardware features. */
public class FeatureProbe {

    public static boolean hasCamera(Context context) {
        // FEATURE_CAMERA_ANY counts any camera, whether front, back or external.
        return has(context, PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean hasBluetooth(Context context) {
        return has(context, PackageManager.FEATURE_BLUETOOTH);
    }

    public static boolean hasNfc(Context context) {
        return has(context, PackageManager.FEATURE_NFC);
    }

    public static boolean hasTelephony(Context context) {
        return has(context, PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean hasWifi(Context context) {
        return has(context, PackageManager.FEATURE_WIFI);
    }

    public static boolean hasGps(Context context) {
        return has(context, PackageManager.FEATURE_LOCATION_GPS);
    }

    public static boolean hasAccelerometer(Context context) {
        return has(context, PackageManager.FEATURE_SENSOR_ACCELEROMETER);
    }

    public static boolean hasFingerprint(Context context) {
        return has(context, PackageManager.FEATURE_FINGERPRINT);
    }

    /**
     * One lookup per call; nothing is cached.
     */
    private static boolean has(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }
}
