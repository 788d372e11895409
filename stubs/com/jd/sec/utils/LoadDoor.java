package com.jd.sec.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Stand-in for the native security library, which reads device facts below the Java layer and
 * can't be had here. It reads the same facts from the platform: the system properties (for the
 * emulator check, build fingerprint and model) and the installed APK (for the checksum).
 */
public class LoadDoor {

    private static final LoadDoor instance = new LoadDoor();

    public static LoadDoor a() {
        return instance;
    }

    /** Emulator: 1 when the system properties name an emulator kernel or board, else 0. */
    public int b() {
        String hardware = prop("ro.hardware");
        boolean emulator = "1".equals(prop("ro.kernel.qemu")) || hardware.contains("goldfish")
                || hardware.contains("ranchu") || prop("ro.build.fingerprint").startsWith("generic");
        return emulator ? 1 : 0;
    }

    /** Checksum: MD5 of the app's installed APK as 32 hex digits, "" when it can't be read. */
    public String c(Context context) {
        try (InputStream in = new FileInputStream(context.getApplicationInfo().sourceDir)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    /** Build fingerprint as the system properties hold it. */
    public String d(Context context) {
        return prop("ro.build.fingerprint");
    }

    /** Device model as the system properties hold it. */
    public String e(Context context) {
        return prop("ro.product.model");
    }

    private static String prop(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
