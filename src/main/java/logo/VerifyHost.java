/*
 * Static probes of host hardware and settings that keep no state. The camera checks walk the
 * legacy camera list. Battery values come from the sticky battery broadcast, wrapped in Battery.
 * Storage sizes come from StatFs on the data directory and the external directory.
 */
package logo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Cameras, battery, audio, input, adb and storage of the host device. */
public class VerifyHost {

    /** The last battery broadcast; every value is -1 when there is none. */
    public static class Battery {
        private final Intent intent;

        Battery(Intent intent) {
            // A null broadcast is replaced by an empty Intent, so each getter finds no extra and
            // returns its -1 default instead of failing on null.
            this.intent = intent != null ? intent : new Intent();
        }

        /** Charge level, out of the broadcast's EXTRA_SCALE (usually 100). */
        public int getLevel() {
            // To get a percentage, divide by the scale: level 45 with scale 100 is 45 percent, and
            // level 90 with scale 200 is also 45 percent.
            return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        }

        public int getHealth() {
            return intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        }

        public int getStatus() {
            return intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        }

        /** Millivolts. */
        public int getVoltage() {
            return intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        }
    }

    public static int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public static boolean hasBackCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static boolean hasFrontCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * One CameraInfo is reused for every index, and getCameraInfo overwrites it each time. The
     * first camera facing the requested way ends the loop. With no cameras the loop never runs and
     * the result is false.
     */
    private static boolean hasCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    public static Battery getBattery(Context context) {
        // Registering a null receiver for ACTION_BATTERY_CHANGED only returns the last sticky
        // broadcast, or null if there is none. Nothing stays registered, so nothing needs
        // unregistering.
        return new Battery(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    public static boolean isHeadsetOn(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn();
    }

    public static boolean isMultiTouch(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
    }

    public static boolean isAdbEnabled(Context context) {
        // The setting is 1 while USB debugging is on. A missing setting falls back to 0 and gives
        // false.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /** Internal and external storage, each as path, total and available bytes. */
    public static List<Map<String, Object>> getStorageInfo(Context context) {
        List<Map<String, Object>> list = new ArrayList<>();
        // The data directory comes first, so internal storage is always the first entry. An
        // external volume that StatFs rejects drops out, leaving a list of one.
        for (File dir : new File[]{Environment.getDataDirectory(), Environment.getExternalStorageDirectory()}) {
            try {
                StatFs stat = new StatFs(dir.getPath());
                Map<String, Object> map = new HashMap<>();
                map.put("path", dir.getPath());
                map.put("total", stat.getTotalBytes());
                // Both sizes are long byte counts, stored boxed as Long.
                map.put("available", stat.getAvailableBytes());
                list.add(map);
            } catch (IllegalArgumentException ignored) {
                // The volume is not mounted.
            }
        }
        return list;
    }
}
