/*
 * Builds a map of device, network, app, screen, sensor and environment readings, filling only the
 * entries whose long name or short code appears in the caller's list. Each candidate is written as
 * a key followed by a value that stays null unless requested, and putPairs then copies only the
 * non-null pairs into a HashMap, so unrequested or empty readings never appear as keys.
 * GatherConfig is a single lazily created instance that parses a stored JSON string into
 * GatherRule objects. Each rule groups item names under positive integer values.
 */
package logo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import app.device.id.InstallationId;
import com.jd.android.sdk.coreinfo.CoreInfo;
import com.jd.sec.utils.LoadDoor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoCollector {

    /**
     * Log tag passed to Logger.e when loadRules fails to parse the stored rules.
     */
    private static final String TAG = "GatherM";

    /**
     * The items list must be non-null, because containsEither calls contains on it for every
     * entry. A reading's source is called only when its name or code is requested. The conditional
     * short-circuits to null otherwise, so an empty list calls no source and returns an empty map.
     * For example, items ["ssid", "g9"] yields a map with at most the keys ssid and imei, and
     * either is omitted if its source returns null.
     */
    public static Map<String, Object> buildDeviceInfo(Context context, ArrayList<String> items) {
        Map<String, Object> result = new HashMap<String, Object>();

        // Even positions hold keys and odd positions hold values, and the short codes run g1 to
        // g91 in array order. cellId, longitude, latitude, processes and processesCount are fixed
        // to null, so they never reach the map whatever is requested. Every requested value is
        // computed while this array is built, outside putPairs' try block, so an exception from
        // any source leaves buildDeviceInfo with no map at all. WifiInfo2.get, AppInfo.getAppInfo,
        // SensorInfo.get and VerifyHost.getBattery are called again for each requested field that
        // reads from them. Boolean probes such as bluetoothFlag, the cameras, headsetOn, nfcEnable
        // and adbEnable are stored as 1 or 0, while root and multiTouch keep whatever type their
        // calls return. romSize is divided by 1024 twice, so 1048576 becomes 1.
        Object[] entries = new Object[]{
                "ssid", containsEither(items, "ssid", "g1") ? WifiInfo2.get(context).ssid : null,
                "bssid", containsEither(items, "bssid", "g2") ? WifiInfo2.get(context).bssid : null,
                "rssi", containsEither(items, "rssi", "g3") ? WifiInfo2.get(context).rssi : null,
                "linkSpeed", containsEither(items, "linkSpeed", "g4") ? WifiInfo2.get(context).linkSpeed : null,
                "gateway", containsEither(items, "gateway", "g5") ? WifiInfo2.get(context).gateway : null,
                "netmask", containsEither(items, "netmask", "g6") ? WifiInfo2.get(context).netmask : null,
                "ipAddress", containsEither(items, "ipAddress", "g7") ? WifiInfo2.get(context).ipAddress : null,
                "wifiEnable", containsEither(items, "wifiEnable", "g8") ? WifiInfo2.get(context).wifiEnable : null,
                "imei", containsEither(items, "imei", "g9") ? CoreInfo.Device.getDeviceId(context) : null,
                "imsi", containsEither(items, "imsi", "g10") ? CoreInfo.Device.getSubscriberId(context) : null,
                "bluetoothAddress", containsEither(items, "bluetoothAddress", "g11") ? CoreInfo.Device.getBluetoothMac(context) : null,
                "bluetoothName", containsEither(items, "bluetoothName", "g12") ? CoreInfo.Device.getBluetoothName(context) : null,
                "netOperator", containsEither(items, "netOperator", "g13") ? CoreInfo.Device.getNetworkOperator(context) : null,
                "operatorName", containsEither(items, "operatorName", "g14") ? CoreInfo.Device.getNetworkOperatorName(context) : null,
                "simSerialNumber", containsEither(items, "simSerialNumber", "g15") ? CoreInfo.Device.getSimSerialNo(context) : null,
                "cellId", null,
                "dns2", containsEither(items, "dns2", "g17") ? WifiInfo2.get(context).dns2 : null,
                "dns1", containsEither(items, "dns1", "g18") ? WifiInfo2.get(context).dns1 : null,
                "wifiList", containsEither(items, "wifiList", "g19") ? new JSONArray(CoreInfo.Device.getWifiList(context)) : null,
                "localIp", containsEither(items, "localIp", "g20") ? CoreInfo.Device.getNetAddressInfo() : null,
                "mac", containsEither(items, "mac", "g21") ? CoreInfo.Device.getWifiMacAddress(context) : null,
                "networkType", containsEither(items, "networkType", "g22") ? CoreInfo.Device.getNetworkType(context) : null,
                "timeZone", containsEither(items, "timeZone", "g23") ? MiscInfo.getTimeZone() : null,
                "language", containsEither(items, "language", "g24") ? MiscInfo.getLanguage(context) : null,
                "packageName", containsEither(items, "packageName", "g25") ? CoreInfo.App.getPackageName(context) : null,
                "appName", containsEither(items, "appName", "g26") ? CoreInfo.App.getAppName(context) : null,
                "versionCode", containsEither(items, "versionCode", "g27") ? CoreInfo.App.getVersionCode(context) : null,
                "signature", containsEither(items, "signature", "g28") ? CoreInfo.App.getSignatureHash(context) : null,
                "versionName", containsEither(items, "versionName", "g29") ? CoreInfo.App.getVersionName(context) : null,
                "appList", containsEither(items, "appList", "g30") ? toJsonArray(AppInfo.getAppInfo(context).appList) : null,
                "userAppCount", containsEither(items, "userAppCount", "g31") ? AppInfo.getAppInfo(context).userAppCount : null,
                "systemAppCount", containsEither(items, "systemAppCount", "g32") ? AppInfo.getAppInfo(context).systemAppCount : null,
                "resolutionWidth", containsEither(items, "resolutionWidth", "g33") ? ScreenInfo.getSize(context).width : null,
                "resolutionHeight", containsEither(items, "resolutionHeight", "g34") ? ScreenInfo.getSize(context).height : null,
                "dpi", containsEither(items, "dpi", "g35") ? CoreInfo.Device.getDensityDpi(context) : null,
                "androidID", containsEither(items, "androidID", "g36") ? CoreInfo.Device.getAndroidId(context) : null,
                "brightness", containsEither(items, "brightness", "g37") ? ScreenInfo.getBrightness(context) : null,
                "uuid", containsEither(items, "uuid", "g38") ? UUID.randomUUID() : null,
                "model", containsEither(items, "model", "g39") ? Build.MODEL : null,
                "brand", containsEither(items, "brand", "g40") ? Build.BRAND : null,
                "device", containsEither(items, "device", "g41") ? Build.DEVICE : null,
                "manufacturer", containsEither(items, "manufacturer", "g42") ? Build.MANUFACTURER : null,
                "product", containsEither(items, "product", "g43") ? Build.PRODUCT : null,
                "abi", containsEither(items, "abi", "g44") ? Build.CPU_ABI : null,
                "hardware", containsEither(items, "hardware", "g45") ? Build.HARDWARE : null,
                "serial", containsEither(items, "serial", "g46") ? CoreInfo.Device.getHardwareSerialNo() : null,
                "bootloader", containsEither(items, "bootloader", "g47") ? Build.BOOTLOADER : null,
                "platform", containsEither(items, "platform", "g48") ? CoreInfo.Device.getBoardPlatform() : null,
                "systemVersionCode", containsEither(items, "systemVersionCode", "g49") ? Build.VERSION.SDK_INT : null,
                "systemVersionName", containsEither(items, "systemVersionName", "g50") ? Build.VERSION.RELEASE : null,
                "fingerprint", containsEither(items, "fingerprint", "g51") ? Build.FINGERPRINT : null,
                "cpuNum", containsEither(items, "cpuNum", "g52") ? CoreInfo.Device.getCPUNum() : null,
                "cpuName", containsEither(items, "cpuName", "g53") ? CoreInfo.Device.getCpuName() : null,
                "bluetoothFlag", containsEither(items, "bluetoothFlag", "g54") ? (CoreInfo.Device.isBluetoothAvailabel()) ? 1 : 0 : null,
                "cpuMaxFreq", containsEither(items, "cpuMaxFreq", "g55") ? CoreInfo.Device.getCPUMaxFreq() : null,
                "ramSize", containsEither(items, "ramSize", "g56") ? CoreInfo.Device.getMemTotalSize(context) : null,
                "kernelVersion", containsEither(items, "kernelVersion", "g57") ? CoreInfo.Device.getLinuxVersion() : null,
                "romSize", containsEither(items, "romSize", "g58") ? CoreInfo.Device.getRomSize() / 1024 / 1024 : null,
                "longitude", null,
                "latitude", null,
                "accelerometer", containsEither(items, "accelerometer", "g61") ? SensorInfo.get(context, true).getAccelerometer() : null,
                "gyroscope", containsEither(items, "gyroscope", "g62") ? SensorInfo.get(context, false).getGyroscope() : null,
                "magnetic", containsEither(items, "magnetic", "g63") ? SensorInfo.get(context, false).getMagnetic() : null,
                "root", containsEither(items, "root", "g64") ? RootCheck.isRooted() : null,
                "emulator", containsEither(items, "emulator", "g65") ? LoadDoor.a().b() : null,
                "modelFromJni", containsEither(items, "modelFromJni", "g66") ? LoadDoor.a().e(context) : null,
                "fingerprintFromJni", containsEither(items, "fingerprintFromJni", "g67") ? LoadDoor.a().d(context) : null,
                "backCamera", containsEither(items, "backCamera", "g68") ? VerifyHost.hasBackCamera() ? 1 : 0 : null,
                "frontCamera", containsEither(items, "frontCamera", "g69") ? VerifyHost.hasFrontCamera() ? 1 : 0 : null,
                "numberOfCameras", containsEither(items, "numberOfCameras", "g70") ? VerifyHost.getCameraCount() : null,
                "batteryLevel", containsEither(items, "batteryLevel", "g71") ? VerifyHost.getBattery(context).getLevel() : null,
                "batteryHealth", containsEither(items, "batteryHealth", "g72") ? VerifyHost.getBattery(context).getHealth() : null,
                "batteryStatus", containsEither(items, "batteryStatus", "g73") ? VerifyHost.getBattery(context).getStatus() : null,
                "batteryVoltage", containsEither(items, "batteryVoltage", "g74") ? VerifyHost.getBattery(context).getVoltage() : null,
                "headsetOn", containsEither(items, "headsetOn", "g75") ? VerifyHost.isHeadsetOn(context) ? 1 : 0 : null,
                "installationId", containsEither(items, "installationId", "g76") ? InstallationId.InstallationIdProvider.getInstallationId() : null,
                "multiTouch", containsEither(items, "multiTouch", "g77") ? VerifyHost.isMultiTouch(context) : null,
                "processes", null,
                "processesCount", null,
                "nfcEnable", containsEither(items, "nfcEnable", "g80") ? (CoreInfo.Device.isNFCAvailable(context) ? 1 : 0) : null,
                "bluetoothEnable", containsEither(items, "bluetoothEnable", "g81") ? (CoreInfo.Device.isBluetoothAvailabel() ? 1 : 0) : null,
                "adbEnable", containsEither(items, "adbEnable", "g82") ? (VerifyHost.isAdbEnabled(context) ? 1 : 0) : null,
                "allSensor", containsEither(items, "allSensor", "g83") ? toJsonArray(SensorInfo.get(context, false).getAllSensors()) : null,
                "storage", containsEither(items, "storage", "g84") ? toJsonArray(VerifyHost.getStorageInfo(context)) : null,
                "dk", containsEither(items, "dk", "g85") ? DkInfo.get(context) : null,
                "hook", containsEither(items, "hook", "g86") ? new JSONObject(HookInfo.get()) : null,
                "uid", containsEither(items, "uid", "g87") ? MiscInfo.getUid() : null,
                "partApps", containsEither(items, "partApps", "g88") ? toJsonArray(AppInfo.getAppInfo(context).partApps) : null,
                "deviceUUID", containsEither(items, "deviceUUID", "g89") ? DeviceUuid.get() : null,
                "userAgent", containsEither(items, "userAgent", "g90") ? MiscInfo.getUserAgent(context) : null,
                "checkSum", containsEither(items, "checkSum", "g91") ? LoadDoor.a().c(context) : null,
        };

        // Runs only after every value above has been evaluated, so the map reflects a single pass
        // over the sources.
        putPairs(result, entries);
        return result;
    }

    // An item is requested either by its name or by its short code.
    private static boolean containsEither(ArrayList<String> items, String name, String code) {
        // Uses List.contains, so matching is exact and case-sensitive. "SSID" does not request
        // ssid, but "g1" does.
        return items.contains(name) || items.contains(code);
    }

    // Puts alternating key/value entries into the map, skipping null values.
    private static void putPairs(Map<String, Object> result, Object... entries) {
        try {
            // An empty array or an odd number of entries adds nothing at all. If one key were left
            // without a value, the whole map would come back empty rather than off by one.
            if (entries.length > 0 && entries.length % 2 == 0) {
                for (int i = 0; i < entries.length; i += 2) {
                    // A non-String key is stored as "unknown". Duplicate keys are possible, and a
                    // later non-null value replaces an earlier one.
                    String key = entries[i] instanceof String ? (String) entries[i] : "unknown";
                    Object val = entries[i + 1];
                    // Null means not requested or unavailable, and both are left out of the map.
                    if (val != null) {
                        result.put(key, val);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A null list gives an empty JSONArray rather than null, so callers always get an array to
     * put. Each map becomes one JSONObject element, in list order.
     */
    private static JSONArray toJsonArray(List<? extends Map> list) {
        JSONArray arr = new JSONArray();
        if (list != null) {
            for (Map m : list) {
                arr.put(new JSONObject(m));
            }
        }
        return arr;
    }

    /**
     * The private constructor plus the InstanceHolder idiom means the single instance is created
     * on the first getInstance call. The JVM's class initialization makes that creation happen
     * once, even across threads.
     */
    public static class GatherConfig {

        private GatherConfig() {
        }

        /**
         * This map is shared by every loadRules call and is never cleared. Keys from an earlier
         * load stay, and a rule under the same key is replaced by a later load.
         */
        Map<String, GatherRule> rules = new HashMap<>();

        /**
         * Returns null when no rules string is stored. Otherwise it returns the shared map, even
         * if parsing stops partway with an exception. A top-level entry is kept only when it is an
         * object with a positive reportInterval and at least one positive item value. For example,
         * {"a":{"reportInterval":60,"reportTimes":3,"items":{"ssid":1,"imei":1,"mac":2}}} stores
         * rule a with 1 -> [ssid, imei] and 2 -> [mac]. The order within each list follows the
         * JSON key iteration.
         */
        public Map<String, GatherRule> loadRules(Context ctx) {
            try {
                String raw = PrefsStore.getRules(ctx);
                // An empty or missing string returns null here, not the shared map, so callers
                // must handle both null and a map.
                if (TextUtils.isEmpty(raw)) return null;

                JSONObject obj = new JSONObject(raw);
                Iterator<String> it = obj.keys();

                while (it.hasNext()) {
                    String key = it.next();
                    GatherRule rule = new GatherRule();
                    JSONObject sub = obj.optJSONObject(key);
                    // Top-level values that are not JSON objects are skipped.
                    if (sub != null) {
                        rule.reportInterval = sub.optInt("reportInterval");
                        // optInt gives 0 when the field is missing or not numeric, so such a rule
                        // never reads its items. With empty items, the rule is then dropped by the
                        // size check below.
                        if (rule.reportInterval > 0) {
                            rule.reportTimes = sub.optInt("reportTimes");
                            JSONObject details = sub.optJSONObject("items");
                            if (details != null) {
                                Iterator<String> detailKeys = details.keys();
                                while (detailKeys.hasNext()) {
                                    String pack = detailKeys.next();
                                    // Values that are 0, negative, missing or non-numeric are
                                    // ignored, so only positive values become groups.
                                    int val = details.optInt(pack);
                                    if (val > 0) {
                                        // The default list returned by get is not stored in the
                                        // SparseArray, so the put below is needed the first time a
                                        // value is seen. Otherwise the first name under each value
                                        // would be lost.
                                        ArrayList<String> names = rule.items.get(val, new ArrayList<String>());
                                        names.add(pack);
                                        rule.items.put(val, names);
                                    }
                                }
                            }
                        }
                        // Rules with no usable items are discarded even when their interval is
                        // positive.
                        if (rule.items.size() > 0) {
                            rules.put(key, rule);
                        }
                    }
                }
            } catch (Exception ex) {
                // The error is logged and the map built so far is still returned below, so a
                // failing entry does not undo earlier ones.
                Logger.e(TAG, ex);
            }
            return rules;
        }

        public static GatherConfig getInstance() {
            return InstanceHolder.instance;
        }

        static class InstanceHolder {
            static final GatherConfig instance = new GatherConfig();

            private InstanceHolder() {
            }
        }
    }

    /**
     * Holds one parsed rule. items maps each positive integer value to the item names that carried
     * it.
     */
    public static class GatherRule {
        public int reportInterval;
        public int reportTimes;
        public SparseArray<ArrayList<String>> items = new SparseArray<>();
    }
}
