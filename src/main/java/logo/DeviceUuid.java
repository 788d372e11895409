package logo;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A UUID made from the device's build fields, so it is the same on every call on one device. */
public class DeviceUuid {

    public static String get() {
        String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(fields.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
