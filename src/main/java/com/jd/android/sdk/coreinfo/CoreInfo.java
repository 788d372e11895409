/*
 * Reads identifiers and hardware, network and app facts from the platform through static getters
 * grouped in Device and App. Many getters catch a failure and return "" or false. However,
 * getNetworkOperator, getNetworkOperatorName, getNetworkType, getDensityDpi, getAndroidId,
 * getMemTotalSize and the storage sizes let exceptions through. File-based values come from
 * FileUtils.readFile, which gives "" for an unreadable file. Nothing is cached, so each call reads
 * again.
 */
package com.jd.android.sdk.coreinfo;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jd.android.sdk.coreinfo.identifier.DeviceIdProvider;
import com.jd.android.sdk.coreinfo.identifier.MacAddressProvider;
import com.jd.android.sdk.coreinfo.util.FileUtils;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Device and app facts read from the platform; a value that can't be read comes back empty. */
public final class CoreInfo {

  public static final class Device {

    public static String getDeviceId(Context context) {
      return DeviceIdProvider.getDeviceId(context);
    }

    public static String getWifiMacAddress(Context context) {
      return MacAddressProvider.getMacAddress(context);
    }

    public static String getSubscriberId(Context context) {
      // A missing permission or a missing telephony service makes this throw, which gives "". A
      // null from the platform is returned as it is.
      try {
        return telephony(context).getSubscriberId();
      } catch (Exception e) {
        return "";
      }
    }

    public static String getSimSerialNo(Context context) {
      try {
        return telephony(context).getSimSerialNumber();
      } catch (Exception e) {
        return "";
      }
    }

    public static String getNetworkOperator(Context context) {
      // This getter and the next one have no catch, so a missing telephony service throws here.
      return telephony(context).getNetworkOperator();
    }

    public static String getNetworkOperatorName(Context context) {
      return telephony(context).getNetworkOperatorName();
    }

    public static String getBluetoothMac(Context context) {
      try {
        // getDefaultAdapter gives null on a device without Bluetooth, and the resulting exception
        // turns into "".
        return BluetoothAdapter.getDefaultAdapter().getAddress();
      } catch (Exception e) {
        return "";
      }
    }

    public static String getBluetoothName(Context context) {
      try {
        return BluetoothAdapter.getDefaultAdapter().getName();
      } catch (Exception e) {
        return "";
      }
    }

    public static boolean isBluetoothAvailabel() {
      try {
        // True only when Bluetooth is switched on, not merely present. No adapter also gives
        // false.
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
      } catch (Exception e) {
        return false;
      }
    }

    public static boolean isNFCAvailable(Context context) {
      // A device without NFC gives a null adapter, which counts as unavailable.
      NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
      return adapter != null && adapter.isEnabled();
    }

    /** Networks of the last Wi-Fi scan, each with its ssid, bssid and level. */
    public static List<Map<String, Object>> getWifiList(Context context) {
      List<Map<String, Object>> list = new ArrayList<>();
      try {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A failure partway through, such as a missing permission, ends the loop and returns the
        // networks gathered so far, possibly none. Each level is the boxed int from the scan
        // result.
        for (ScanResult result : wifi.getScanResults()) {
          Map<String, Object> network = new HashMap<>();
          network.put("ssid", result.SSID);
          network.put("bssid", result.BSSID);
          network.put("level", result.level);
          list.add(network);
        }
      } catch (Exception ignored) {
      }
      return list;
    }

    /** The first IPv4 address of this device that is not a loopback one. */
    public static String getNetAddressInfo() {
      try {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
          for (InetAddress address : Collections.list(ni.getInetAddresses())) {
            if (!address.isLoopbackAddress() && address.getHostAddress().indexOf(':') < 0) {
              return address.getHostAddress();
            }
          }
        }
      } catch (Exception ignored) {
      }
      return "";
    }

    /** "WIFI", "MOBILE" and so on, or "NONE" without an active network. */
    public static String getNetworkType(Context context) {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = cm.getActiveNetworkInfo();
      // A network that exists but isn't connected also reports "NONE".
      return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }

    public static int getDensityDpi(Context context) {
      return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getAndroidId(Context context) {
      return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getHardwareSerialNo() {
      return Build.SERIAL;
    }

    public static String getBoardPlatform() {
      try {
        // SystemProperties isn't public API, so it is reached by reflection. Any reflection
        // failure gives "".
        return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
            .invoke(null, "ro.board.platform");
      } catch (Exception e) {
        return "";
      }
    }

    public static int getCPUNum() {
      return Runtime.getRuntime().availableProcessors();
    }

    /** The "Hardware" or "model name" line of /proc/cpuinfo. */
    public static String getCpuName() {
      // Reads the whole file and takes the first line that starts with either key, keeping the
      // trimmed text after its first colon. For example, "Hardware\t: X1" gives "X1". A matching
      // line with no colon is returned whole, because indexOf gives -1 and the substring starts at
      // 0.
      for (String line : FileUtils.readFile("/proc/cpuinfo", false).split("\n")) {
        if (line.startsWith("Hardware") || line.startsWith("model name")) {
          return line.substring(line.indexOf(':') + 1).trim();
        }
      }
      return "";
    }

    /** The highest frequency of the first CPU in kHz. */
    public static String getCPUMaxFreq() {
      // Only the first line is read, returned as text and not parsed, or "" when the file is
      // missing.
      return FileUtils.readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", true);
    }

    public static String getLinuxVersion() {
      return FileUtils.readFile("/proc/version", true);
    }

    /** Total memory in bytes. */
    public static long getMemTotalSize(Context context) {
      ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
      ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
      return info.totalMem;
    }

    /** Size of the internal data storage in bytes. */
    public static long getRomSize() {
      // Both storage sizes come from a new StatFs of the data directory. getTotalBytes counts
      // every block, while getAvailableBytes counts only the blocks free to apps.
      return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /** Free bytes of the internal data storage that the app may use. */
    public static long getAvailableInternalMemorySize(Context context) {
      return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /**
     * Can return null when the service is absent. Callers without a catch then throw.
     */
    private static TelephonyManager telephony(Context context) {
      return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
  }

  public static final class App {

    public static String getPackageName(Context context) {
      return context.getPackageName();
    }

    public static String getAppName(Context context) {
      return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static int getVersionCode(Context context) {
      PackageInfo info = packageInfo(context, 0);
      // A package that can't be found gives 0 here and "" in getVersionName.
      return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context context) {
      PackageInfo info = packageInfo(context, 0);
      return info != null ? info.versionName : "";
    }

    /** MD5 of the app's first signing certificate, as 32 hex digits. */
    public static String getSignatureHash(Context context) {
      try {
        PackageInfo info = packageInfo(context, PackageManager.GET_SIGNATURES);
        // Only the first certificate is hashed. A null PackageInfo or an empty signatures array
        // throws and ends in "". The sign argument 1 reads the digest as a positive number, and
        // %032x pads it, so leading zero bytes are kept: a digest starting 0x0A prints as "0a...".
        byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
        return String.format("%032x", new BigInteger(1, digest));
      } catch (Exception e) {
        return "";
      }
    }

    private static PackageInfo packageInfo(Context context, int flags) {
      try {
        // Only NameNotFoundException is caught, mapped to null, which every caller here checks for
        // or catches.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
      } catch (PackageManager.NameNotFoundException e) {
        return null;
      }
    }
  }
}
