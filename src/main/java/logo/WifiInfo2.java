/*
 * Takes a snapshot of Wi-Fi state. get fills a new object from the current connection and the DHCP
 * lease, leaving fields null or 0 when either is missing. The DHCP addresses are turned into
 * dotted strings by toAddress.
 */
package logo;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.jd.android.sdk.coreinfo.CoreInfo;

/** The current Wi-Fi connection and its DHCP lease; addresses as dotted strings. */
public class WifiInfo2 {

    public String ssid;
    public String bssid;
    public int rssi;
    public int linkSpeed;
    public String gateway;
    public String netmask;
    public String ipAddress;
    /**
     * 1 when Wi-Fi is switched on and 0 when off, whether or not a network is joined.
     */
    public int wifiEnable;
    public String dns1;
    public String dns2;

    public static WifiInfo2 get(Context context) {
        WifiInfo2 info = new WifiInfo2();
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        info.wifiEnable = wifi.isWifiEnabled() ? 1 : 0;
        WifiInfo connection = wifi.getConnectionInfo();
        // Without a connection, ssid and bssid stay null and rssi and linkSpeed stay 0.
        if (connection != null) {
            info.ssid = connection.getSSID();
            info.bssid = connection.getBSSID();
            info.rssi = connection.getRssi();
            info.linkSpeed = connection.getLinkSpeed();
        }
        DhcpInfo dhcp = wifi.getDhcpInfo();
        if (dhcp != null) {
            info.ipAddress = toAddress(dhcp.ipAddress);
            info.gateway = toAddress(dhcp.gateway);
            info.netmask = toAddress(dhcp.netmask);
            info.dns1 = toAddress(dhcp.dns1);
            info.dns2 = toAddress(dhcp.dns2);
        }
        return info;
    }

    public static String getNetAddress() {
        return CoreInfo.Device.getNetAddressInfo();
    }

    // DhcpInfo keeps the first octet in the lowest byte.
    private static String toAddress(int address) {
        return (address & 0xff) + "." + (address >> 8 & 0xff) + "." + (address >> 16 & 0xff) + "." + (address >>> 24);
    }
}
