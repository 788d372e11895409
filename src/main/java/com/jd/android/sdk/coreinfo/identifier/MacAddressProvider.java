package com.jd.android.sdk.coreinfo.identifier;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.jd.android.sdk.coreinfo.util.FileUtils;
import com.jd.android.sdk.coreinfo.util.ShellUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public final class MacAddressProvider {

  private static String wifiInterface = "";

  public static String getMacAddress(Context context) {
    String macAddress = "";
    if (context == null) {
      return macAddress;
    }
    try {
      if (TextUtils.isEmpty(wifiInterface)) {
        wifiInterface = getWifiInterfaceName();
      }


      macAddress = "";

      if (!TextUtils.isEmpty(macAddress)) {
        return macAddress;
      }
      macAddress = getMacAddressFromSysfs();
      if (!(TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00"))) {
        return macAddress;
      }
      macAddress = getMacAddressFromNetworkInterface();
      if (!(TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00"))) {
        return macAddress;
      }
      macAddress = getMacAddressFromInetAddress();
      if (!(TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00"))) {
        return macAddress;
      }
      // 获取 Wifi MacAddress
      PackageManager pm = context.getPackageManager();
      if (pm == null) {
        return macAddress;
      }
      int coarse = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName());
      int fine = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
      if (coarse != PackageManager.PERMISSION_GRANTED || fine != PackageManager.PERMISSION_GRANTED) {
        return macAddress;
      }
      WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      if (wifiManager == null) {
        return macAddress;
      }
      WifiInfo wifiInfo = wifiManager.getConnectionInfo();
      if (wifiInfo == null) {
        return macAddress;
      }
      macAddress = wifiInfo.getMacAddress();
    } catch (Throwable e) {
      macAddress = "";
    }
    return macAddress;
  }

  private static String getMacAddressFromSysfs() {

    String macAddress = "";
    try {

      StringBuilder sb = new StringBuilder();
      sb.append("/sys/class/net/").append(wifiInterface).append("/address");


      macAddress = FileUtils.readFile(sb.toString(), true);



    } finally {
      return macAddress;
    }

  }

  private static String getMacAddressFromNetworkInterface() {

    String macAddress = "";
    try {

      List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface networkInterface : interfaces) {
        String name = networkInterface.getName();
        if (name.equalsIgnoreCase(wifiInterface)) {
          byte[] macBytes = networkInterface.getHardwareAddress();
          if (macBytes != null && macBytes.length > 0) {
            StringBuilder mac = new StringBuilder();
            for (byte b : macBytes) {
              mac.append(String.format("%02X:", b));
            }

            if (mac.length() > 0) {
              mac.deleteCharAt(mac.length() - 1);
            }

            macAddress = mac.toString();

          }
        }
      }


    } finally {
      return macAddress;
    }
  }

  private static String getMacAddressFromInetAddress() {
    String macAddress = "";
    try {
      InetAddress inetAddress = getLocalInetAddress();
      if (inetAddress == null) {
        return macAddress;
      }

      byte[] macBytes = NetworkInterface.getByInetAddress(inetAddress).getHardwareAddress();
      if (macBytes == null) {
        return macAddress;
      }

      StringBuilder mac = new StringBuilder();
      for (int i = 0; i < macBytes.length; i++) {
        if (i != 0) {
          mac.append(':');
        }
        String s = Integer.toHexString(macBytes[i] & 0xFF);
        mac.append(s.length() == 1 ? "0" + s : s);
      }

      macAddress = mac.toString();

    } finally {
      return macAddress;
    }
  }

  private static InetAddress getLocalInetAddress() {
    InetAddress ip = null;
    try {
      Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
      while (interfaces.hasMoreElements()) {
        NetworkInterface ni = interfaces.nextElement();
        Enumeration<InetAddress> addresses = ni.getInetAddresses();
        while (addresses.hasMoreElements()) {
          ip = addresses.nextElement();
          if (!ip.isLoopbackAddress() && (ip.getHostAddress().indexOf(":") == -1)) {
            break;
          } else {
            ip = null;
          }
        }

        if (ip != null) {
          break;
        }
      }
    } catch (SocketException e) {

    }
    return ip;
  }

  private static String getWifiInterfaceName() {
    String interfaceName = "wlan0";
    try {

      String name = ShellUtils.exec("getprop wifi.interface");
      if (!TextUtils.isEmpty(name)) {
        interfaceName = name;
      }

    } finally {
      return interfaceName;
    }
  }
}
