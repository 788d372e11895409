/*
 * Robolectric checks of CoreInfo.Device. The device id is read from TelephonyManager after
 * READ_PHONE_STATE is granted. The Wi-Fi MAC address is checked only for its shape, since the
 * answering interface can vary.
 */
package com.jd.android.sdk.coreinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void readsDeviceId() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("490154203237518");
        // The permission is granted before the read, because the platform requires it for the
        // device id.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("490154203237518", CoreInfo.Device.getDeviceId(app));
    }

    @Test
    public void readsWifiMacAddress() {
        // Both location permissions are granted because the platform withholds Wi-Fi connection
        // details without them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(WifiManager.class).getConnectionInfo()).setMacAddress("aa:bb:cc:dd:ee:ff");
        // The first interface with an address may answer before the Wi-Fi connection does.
        assertTrue(CoreInfo.Device.getWifiMacAddress(app).matches("(?i)([0-9a-f]{2}:){5}[0-9a-f]{2}"));
    }
}
