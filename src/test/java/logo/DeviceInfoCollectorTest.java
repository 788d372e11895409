/*
 * Checks DeviceInfoCollector under Robolectric's application. One test checks that buildDeviceInfo
 * returns entries for field names or codes. The other checks that GatherConfig.loadRules parses
 * rules stored as JSON in the PrefsStore preferences. The first test also checks that the
 * installation id survives a cleared in-memory cache, because it is kept in a file, and changes
 * once that file is deleted.
 */
package logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import app.device.id.InstallationId;
import app.norremex.LoginManager;
import jd.wjlogin_sdk.common.WJLoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsRequestedFieldsByNameOrCode() {
        // Puts a LoginManager with a new helper in the shared instance before collecting, whatever
        // instance an earlier test left there.
        LoginManager.Companion.setInstance(new LoginManager(context, new WJLoginHelper()));
        InstallationId.IdCache.cachedId = null; // static: may hold another test's id
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 786432, 0, 0); // 3 GiB in 4 KiB blocks
        Map<String, Object> info = DeviceInfoCollector.buildDeviceInfo(context,
                new ArrayList<>(Arrays.asList("model", "g25", "romSize", "installationId", "cellId")));
        assertEquals(Build.MODEL, info.get("model"));
        assertEquals(context.getPackageName(), info.get("packageName"));
        // 3072 is the registered size in MiB: 786432 blocks of 4 KiB make 3,145,728 KiB, and that
        // divided by 1024 is 3072.
        assertEquals(3072L, info.get("romSize"));
        assertEquals(4, info.size());
        // An empty request list gives an empty map.
        assertTrue(DeviceInfoCollector.buildDeviceInfo(context, new ArrayList<String>()).isEmpty());

        // One installation id per install: kept in a file that outlives the process's cache.
        String id = (String) info.get("installationId");
        // Clearing only the in-memory id must give the same id back from the INSTALLATION file.
        // After the file is deleted and the cache cleared again, a new id must come back.
        InstallationId.IdCache.cachedId = null;
        assertEquals(id, InstallationId.InstallationIdProvider.getInstallationId());
        assertTrue(new File(context.getFilesDir(), "INSTALLATION").delete());
        InstallationId.IdCache.cachedId = null;
        assertFalse(id.equals(InstallationId.InstallationIdProvider.getInstallationId()));
    }

    @Test
    public void loadsStoredRules() {
        DeviceInfoCollector.GatherConfig config = DeviceInfoCollector.GatherConfig.getInstance();
        // With no rules stored yet, loadRules gives null, not an empty map.
        assertNull(config.loadRules(context));
        // Items map each field name to a group number. loadRules is expected to turn them into
        // lists per group in stored order, so "k" gives group 1 as ssid, g2 and group 2 as imei.
        context.getSharedPreferences(PrefsStore.NAME, Context.MODE_PRIVATE).edit().putString(PrefsStore.RULES,
                "{\"k\":{\"reportInterval\":60,\"reportTimes\":3,\"items\":{\"ssid\":1,\"g2\":1,\"imei\":2}},"
                        + "\"off\":{\"reportInterval\":0,\"items\":{\"ssid\":1}}}").commit();
        Map<String, DeviceInfoCollector.GatherRule> rules = config.loadRules(context);
        DeviceInfoCollector.GatherRule rule = rules.get("k");
        assertEquals(60, rule.reportInterval);
        assertEquals(3, rule.reportTimes);
        assertEquals(Arrays.asList("ssid", "g2"), rule.items.get(1));
        assertEquals(Arrays.asList("imei"), rule.items.get(2));
        // A rule whose reportInterval is 0 is expected to be dropped from the result.
        assertFalse(rules.containsKey("off"));
    }
}
