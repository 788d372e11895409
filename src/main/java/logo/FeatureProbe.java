package logo;

import android.content.Context;
import android.content.pm.PackageManager;

/** Eight probes for the device's hardware features. */
public class FeatureProbe {

    public static boolean hasFeature1(Context context) {
        return has(context, PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean hasFeature2(Context context) {
        return has(context, PackageManager.FEATURE_BLUETOOTH);
    }

    public static boolean hasFeature3(Context context) {
        return has(context, PackageManager.FEATURE_NFC);
    }

    public static boolean hasFeature4(Context context) {
        return has(context, PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean hasFeature5(Context context) {
        return has(context, PackageManager.FEATURE_WIFI);
    }

    public static boolean hasFeature6(Context context) {
        return has(context, PackageManager.FEATURE_LOCATION_GPS);
    }

    public static boolean hasFeature7(Context context) {
        return has(context, PackageManager.FEATURE_SENSOR_ACCELEROMETER);
    }

    public static boolean hasFeature8(Context context) {
        return has(context, PackageManager.FEATURE_FINGERPRINT);
    }

    private static boolean has(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }
}
