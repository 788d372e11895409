/*
 * Assembles JSON report objects from device, network, app and screen readings, taking every key
 * from KeyNames.get(index). buildMainInfo gathers the full set, and buildEnvelope nests that
 * result under key 54. buildUploadPayload fills a smaller body under the same key only when the
 * MD5 of the current process string plus the session differs from the stored checksum; otherwise
 * it returns an empty object. putFields skips null values, so missing readings produce no key
 * rather than a JSON null.
 */
package logo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jd.android.sdk.coreinfo.CoreInfo;
import com.jd.sec.utils.LoadDoor;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportBuilder {

    /**
     * Every argument is evaluated before putFields runs, so an exception from any source leaves
     * this method with no object. Indices 29, 51 and 60 to 63 are not used here, and 55, 52 and 53
     * appear out of numeric order. If two indices resolved to the same string, the later pair
     * would win. The first value is whole seconds, so 5123 milliseconds becomes 5. Index 48 is
     * available internal memory divided by ROM size, formatted to three decimals in the default
     * locale. For example, 8 over 32 gives "0.250", a comma may replace the point in some locales,
     * and a zero ROM size gives text such as "NaN" or "Infinity". Index 41 divides ROM size by
     * 1024 twice.
     */
    public static JSONObject buildMainInfo(Context context) {
        JSONObject root = new JSONObject();
        putFields(root,
                KeyNames.get(0), System.currentTimeMillis() / 1000L,
                KeyNames.get(1), VersionInfo.getVersion(),
                KeyNames.get(2), "android",
                KeyNames.get(3), WifiInfo2.get(context).ssid,
                KeyNames.get(4), WifiInfo2.get(context).bssid,
                KeyNames.get(5), WifiInfo2.get(context).rssi,
                KeyNames.get(6), WifiInfo2.get(context).linkSpeed,
                KeyNames.get(7), WifiInfo2.get(context).gateway,
                KeyNames.get(8), WifiInfo2.get(context).netmask,
                KeyNames.get(9), WifiInfo2.get(context).ipAddress,
                KeyNames.get(10), WifiInfo2.get(context).wifiEnable,
                KeyNames.get(11), WifiInfo2.get(context).dns2,
                KeyNames.get(12), WifiInfo2.get(context).dns1,
                KeyNames.get(13), CoreInfo.Device.getBluetoothMac(context),
                KeyNames.get(14), CoreInfo.Device.getBluetoothName(context),
                KeyNames.get(15), CoreInfo.Device.getNetworkOperator(context),
                KeyNames.get(16), null,
                KeyNames.get(17), CoreInfo.Device.getWifiList(context),
                KeyNames.get(18), WifiInfo2.getNetAddress(),
                KeyNames.get(19), CoreInfo.Device.getNetworkType(context),
                KeyNames.get(20), CoreInfo.Device.getWifiMacAddress(context),
                KeyNames.get(21), CoreInfo.Device.getSubscriberId(context),
                KeyNames.get(22), MiscInfo.getTimeZone(),
                KeyNames.get(23), MiscInfo.getLanguage(context),
                KeyNames.get(24), CoreInfo.App.getPackageName(context),
                KeyNames.get(25), CoreInfo.App.getAppName(context),
                KeyNames.get(26), CoreInfo.App.getVersionCode(context),
                KeyNames.get(27), CoreInfo.App.getVersionName(context),
                KeyNames.get(28), CoreInfo.App.getSignatureHash(context),
                KeyNames.get(30), ScreenInfo.getResolution(context),
                KeyNames.get(31), ScreenInfo.getScreenMetric(context),
                KeyNames.get(32), Build.MODEL,
                KeyNames.get(33), Build.BRAND,
                KeyNames.get(34), Build.DEVICE,
                KeyNames.get(35), Build.MANUFACTURER,
                KeyNames.get(36), Build.PRODUCT,
                KeyNames.get(37), Build.CPU_ABI,
                KeyNames.get(38), Build.HARDWARE,
                KeyNames.get(39), Build.VERSION.SDK_INT,
                KeyNames.get(40), Build.VERSION.RELEASE,
                KeyNames.get(41), CoreInfo.Device.getRomSize() / 1024 / 1024,
                KeyNames.get(42), CoreInfo.Device.getDeviceId(context),
                KeyNames.get(43), CoreInfo.Device.getHardwareSerialNo(),
                KeyNames.get(44), CoreInfo.Device.getAndroidId(context),
                KeyNames.get(45), CoreInfo.Device.getWifiMacAddress(context),
                KeyNames.get(46), ScreenInfo.getSize(context).toString(),
                KeyNames.get(47), Build.FINGERPRINT,
                KeyNames.get(48), String.format("%.3f", CoreInfo.Device.getAvailableInternalMemorySize(context) / (float) CoreInfo.Device.getRomSize()),
                KeyNames.get(49), String.valueOf(MiscInfo.getSimState(context)),
                KeyNames.get(50), MiscInfo.getUserAgent(context),
                KeyNames.get(55), MiscInfo.getLocale(),
                KeyNames.get(52), MiscInfo.getRegion(context),
                KeyNames.get(56), AppInfo.getAppSummary(context),
                KeyNames.get(57), AppInfo.getAppInfo(context).totalCount,
                KeyNames.get(58), LoadDoor.a().d(context),
                KeyNames.get(59), LoadDoor.a().e(context),
                KeyNames.get(64), buildFeatureBits(context),
                KeyNames.get(65), LoadDoor.a().b(),
                KeyNames.get(66), MiscInfo.getBootCount(context),
                KeyNames.get(67), MiscInfo.getUptime(context),
                KeyNames.get(68), SessionInfo.getInstance().getSession(context),
                KeyNames.get(69), DkInfo.get(context),
                KeyNames.get(70), new JSONObject(HookInfo.get()),
                KeyNames.get(71), RootCheck.isRooted(),
                KeyNames.get(72), toJsonArray(AppInfo.getAppsByType(context, 0)),
                KeyNames.get(73), toJsonArray(AppInfo.getAppsByType(context, 1)),
                KeyNames.get(53), toJsonArray(AppInfo.getMatchingApps(context, PrefsStore.getSavedId(context))),
                KeyNames.get(74), ScreenInfo.getDisplayInfo());
        return root;
    }

    // Puts alternating key/value pairs into the object, skipping null values.
    private static void putFields(JSONObject obj, Object... pairs) {
        // An odd or empty argument list adds nothing. Any exception, such as JSONObject.put
        // rejecting a non-finite number, stops the loop and leaves the pairs already added in
        // place.
        try {
            if (pairs.length > 0 && pairs.length % 2 == 0) {
                for (int i = 0; i < pairs.length; i += 2) {
                    // Non-String keys are stored as "unknown", and repeated keys overwrite earlier
                    // values.
                    String key = pairs[i] instanceof String ? (String) pairs[i] : "unknown";
                    Object val = pairs[i + 1];
                    if (val != null) obj.put(key, val);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs the full buildMainInfo collection each time and places it under key 54. No null check
     * is needed, because buildMainInfo always returns an object.
     */
    public static JSONObject buildEnvelope(Context context) {
        JSONObject envelope = new JSONObject();
        putFields(envelope,
                KeyNames.get(54), buildMainInfo(context));
        return envelope;
    }

    /**
     * Returns an empty object when the fingerprint of the process string plus session matches the
     * stored checksum, so callers can test for emptiness to skip an upload. This method only
     * compares and does not save a new checksum.
     */
    public static JSONObject buildUploadPayload(Context context) throws JSONException {
        JSONObject payload = new JSONObject();
        String currentApps = ProcessInfo.get(context).getCurrent();
        String session = SessionInfo.getInstance().getSession(context);

        // String concatenation turns a null process string or session into the text "null" before
        // hashing. A null stored checksum never equals the hash, so the payload is built.
        if (!Md5Util.md5(currentApps + session).equals(PrefsStore.getChecksum(context))) {
            payload.put(KeyNames.get(60), currentApps);
            JSONObject body = new JSONObject();
            // Only seven fields go into the smaller body. Key 63 is absent when getChecksum
            // returns null.
            putFields(body,
                    KeyNames.get(68), session,
                    KeyNames.get(32), Build.MODEL,
                    KeyNames.get(24), CoreInfo.App.getPackageName(context),
                    KeyNames.get(58), LoadDoor.a().d(context),
                    KeyNames.get(59), LoadDoor.a().e(context),
                    KeyNames.get(63), getChecksum(context),
                    KeyNames.get(47), Build.FINGERPRINT);
            // Uses the same key 54 as buildEnvelope, so both shapes nest their body under one
            // name.
            payload.put(KeyNames.get(54), body);
        }
        return payload;
    }

    // Concatenates eight probe results into a string of 0/1 digits.
    private static String buildFeatureBits(Context context) {
        int camera = FeatureProbe.hasCamera(context) ? 1 : 0;
        int bluetooth = FeatureProbe.hasBluetooth(context) ? 1 : 0;
        int nfc = FeatureProbe.hasNfc(context) ? 1 : 0;
        int telephony = FeatureProbe.hasTelephony(context) ? 1 : 0;
        int wifi = FeatureProbe.hasWifi(context) ? 1 : 0;
        int gps = FeatureProbe.hasGps(context) ? 1 : 0;
        int accelerometer = FeatureProbe.hasAccelerometer(context) ? 1 : 0;
        int fingerprint = FeatureProbe.hasFingerprint(context) ? 1 : 0;
        // Starting from String.valueOf keeps + as string concatenation; starting from an int would
        // add the bits as numbers. Digits run in probe order, so only camera and NFC true gives
        // "10100000".
        return String.valueOf(camera) + bluetooth + nfc + telephony + wifi + gps + accelerometer + fingerprint;
    }

    /**
     * Returns a value only when PrefsStore.isUploadNeeded is true and LoadDoor.a().c returns a
     * non-empty string. An empty result is turned into null so that putFields leaves the key out.
     */
    public static String getChecksum(Context ctx) {
        String sum = null;
        if (PrefsStore.isUploadNeeded(ctx)) {
            sum = LoadDoor.a().c(ctx);
        }
        return !TextUtils.isEmpty(sum) ? sum : null;
    }

    /**
     * A null list yields an empty JSONArray, and each map becomes one JSONObject in list order.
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
     * A null map gives an empty JSONObject instead of null.
     */
    private static JSONObject toJsonObject(Map resource) {
        return resource != null ? new JSONObject(resource) : new JSONObject();
    }
}
