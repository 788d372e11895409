package com.jd.android.sdk.coreinfo.identifier;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jd.android.sdk.coreinfo.util.ServiceCallUtils;
import com.jd.android.sdk.coreinfo.util.ShellUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DeviceIdProvider {

  public static String getDeviceId(Context context) {
    String deviceId = "";
    if (context == null) {
      return deviceId;
    }
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) {
        return deviceId;
      }
      if (packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
        return deviceId;
      }
      // Android P 及以上跳过以下反射方式
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        deviceId = "";
      } else {

        deviceId = getDeviceIdFromServiceCall(context);

        if (!isValidImei(deviceId)) {
          deviceId = getDeviceIdFromSubInfoServiceCall(context);
          if (!isValidImei(deviceId)) {
            deviceId = getDeviceIdFromTelephonyStub(context);
            if (!isValidImei(deviceId)) {
              deviceId = getDeviceIdFromSubInfoBinder(context);
              if (!isValidImei(deviceId)) {
                deviceId = getDeviceIdFromTelephonyReflection(context);
                if (!isValidImei(deviceId)) {
                  deviceId = getDeviceIdFromSubInfoStub(context);
                  if (!isValidImei(deviceId)) {
                    deviceId = getDeviceIdFromITelephony(context);
                    if (!isValidImei(deviceId)) {
                      deviceId = getDeviceIdFromSubscriberInfo(context);
                      if (!isValidImei(deviceId)) {
                        deviceId = "";
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      if (!TextUtils.isEmpty(deviceId)) {
        return deviceId;
      }
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (tm == null) {
        return deviceId;
      }
      deviceId = tm.getDeviceId();
      if (deviceId == null) {
        deviceId = "";
      }
    } catch (Throwable e) {
    }
    return deviceId;
  }

  /**
   * 通过 service call phone 系统调用获取
   */
  private static String getDeviceIdFromServiceCall(Context context) {
    String deviceId = "";
    try {
      String serviceClassName = "com.android.internal.telephony.ITelephony$Stub";
      Class<?> serviceClazz = Class.forName(serviceClassName);
      Field getDeviceIdField = serviceClazz.getDeclaredField("TRANSACTION_getDeviceId");
      if (getDeviceIdField != null) {
        getDeviceIdField.setAccessible(true);
        int id = getDeviceIdField.getInt(null);
        try {
          String output = ShellUtils.exec("service call phone " + id + " s16 " + context.getPackageName());
          deviceId = ServiceCallUtils.parseServiceCallResult(output);
        } catch (Throwable e) {
          deviceId = "";
        }
        if (!isValidImei(deviceId)) {
          String output = ShellUtils.exec("service call phone " + id);
          deviceId = ServiceCallUtils.parseServiceCallResult(output);
        }
      }
    } catch (Throwable e) {
    }
    return deviceId;
  }

  /**
   * 通过 ServiceManager 获取 phone 服务的 Binder，再调用 getDeviceId 事务获取
   */
  private static String getDeviceIdFromTelephonyStub(Context context) {
    String deviceId = "";
    try {
      String serviceManagerClassName = "android.os.ServiceManager";
      String stubClassName = "com.android.internal.telephony.ITelephony$Stub";

      Class<?> serviceManagerClass = Class.forName(serviceManagerClassName);
      Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
      getServiceMethod.setAccessible(true);

      IBinder binder = (IBinder) getServiceMethod.invoke(null, "phone");
      Class<?> stubClass = Class.forName(stubClassName);
      Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
      asInterfaceMethod.setAccessible(true);
      Object phone = asInterfaceMethod.invoke(null, binder);
      // 捕获异常，执行默认判断
      try {
        Class<?> phoneClass = phone.getClass();
        Method getDeviceIdMethod = phoneClass.getDeclaredMethod("getDeviceId", String.class);
        if (getDeviceIdMethod != null) {
          deviceId = ServiceCallUtils.transact(context.getPackageName()
              , binder, ServiceCallUtils.getDescriptor(stubClass), ServiceCallUtils.getTransactionCode(phone, "TRANSACTION_getDeviceId"));
        }
      } catch (Throwable e) {
        deviceId = "";
      }
      if (!isValidImei(deviceId)) {
        Class<?> phoneClass = phone.getClass();
        Method getDeviceIdMethod = phoneClass.getDeclaredMethod("getDeviceId");
        if (getDeviceIdMethod != null) {
          deviceId = ServiceCallUtils.transact("", binder, ServiceCallUtils.getDescriptor(stubClass), ServiceCallUtils.getTransactionCode(phone, "TRANSACTION_getDeviceId"));
        }
      }
    } catch (Throwable e) {
      // do nothing
    }
    return deviceId;
  }

  /**
   * 通过 ITelephony 接口反射调用 getDeviceId 获取
   */
  private static String getDeviceIdFromTelephonyReflection(Context context) {
    String deviceId = "";
    try {
      String serviceManagerClassName = "android.os.ServiceManager";
      String stubClassName = "com.android.internal.telephony.ITelephony$Stub";

      Class<?> serviceManagerClass = Class.forName(serviceManagerClassName);
      Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
      getServiceMethod.setAccessible(true);

      IBinder binder = (IBinder) getServiceMethod.invoke(null, "phone");
      Class<?> stubClass = Class.forName(stubClassName);
      Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
      asInterfaceMethod.setAccessible(true);
      Object phone = asInterfaceMethod.invoke(null, binder);
      // 捕获异常，执行默认判断
      try {
        Class<?> phoneClass = phone.getClass();

        Method getDeviceIdMethod = phoneClass.getDeclaredMethod("getDeviceId", String.class);
        if (getDeviceIdMethod != null) {
          deviceId = (String) getDeviceIdMethod.invoke(phone, context.getPackageName());
        }
      } catch (Throwable e) {
        deviceId = "";
      }
      if (!isValidImei(deviceId)) {
        Class<?> phoneClass = phone.getClass();

        Method getDeviceIdMethod = phoneClass.getDeclaredMethod("getDeviceId");
        if (getDeviceIdMethod != null) {
          deviceId = (String) getDeviceIdMethod.invoke(phone);
        }
      }
    } catch (Throwable e) {
      // do nothing
    }
    return deviceId;
  }

  /**
   * 通过 TelephonyManager.getITelephony().getDeviceId() 获取
   */
  private static String getDeviceIdFromITelephony(Context context) {
    String deviceId = "";
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      Method getPhoneMethod = TelephonyManager.class.getDeclaredMethod("getITelephony");
      getPhoneMethod.setAccessible(true);

      Object phone = getPhoneMethod.invoke(tm);

      Class<?> phoneClass = phone.getClass();

      Method asBinderMethod = phoneClass.getDeclaredMethod("asBinder");
      asBinderMethod.setAccessible(true);

      // 捕获异常，执行默认判断
      try {
        Method getDeviceIdMethod = phoneClass.getDeclaredMethod("getDeviceId", String.class);
        if (getDeviceIdMethod != null) {
          deviceId = (String) getDeviceIdMethod.invoke(phone, context.getPackageName());
        }
      } catch (Throwable e) {
        deviceId = "";
      }
      if (!isValidImei(deviceId)) {
        Method getDeviceIdMethod = phoneClass.getDeclaredMethod("getDeviceId");
        if (getDeviceIdMethod != null) {
          deviceId = (String) getDeviceIdMethod.invoke(phone);
        }
      }
    } catch (Throwable e) {
      // do nothing
    }
    return deviceId;
  }

  /**
   * 通过系统调用获取 Mobile 网络的 device id
   */
  private static String getDeviceIdFromSubInfoServiceCall(Context context) {
    String deviceId = "";
    try {
      String serviceClassName = "com.android.internal.telephony.IPhoneSubInfo$Stub";

      Class<?> phoneSubInfoClass = Class.forName(serviceClassName);
      Field getDeviceIdField = phoneSubInfoClass.getDeclaredField("TRANSACTION_getDeviceId");

      if (getDeviceIdField != null) {
        getDeviceIdField.setAccessible(true);

        int id = (int) getDeviceIdField.getLong(phoneSubInfoClass);

        try {
          String output = ShellUtils.exec("service call iphonesubinfo " + id + " s16 " + context.getPackageName());
          deviceId = ServiceCallUtils.parseServiceCallResult(output);
        } catch (Throwable e) {
          // ignore
        }
        if (!isValidImei(deviceId)) {
          String output = ShellUtils.exec("service call iphonesubinfo " + id);
          deviceId = ServiceCallUtils.parseServiceCallResult(output);
        }
      }
    } catch (Throwable e) {
    }
    return deviceId;
  }

  /**
   * 通过获取 ServiceBinder 获取 Mobile 网络的 device id
   */
  private static String getDeviceIdFromSubInfoBinder(Context context) {
    String deviceId = "";
    try {
      String serviceManagerClassName = "android.os.ServiceManager";
      String stubClassName = "com.android.internal.telephony.IPhoneSubInfo$Stub";

      Class<?> serviceManagerClass = Class.forName(serviceManagerClassName);
      Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
      getServiceMethod.setAccessible(true);

      IBinder binder = (IBinder) getServiceMethod.invoke(null, "iphonesubinfo");
      Class<?> stubClass = Class.forName(stubClassName);
      Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
      asInterfaceMethod.setAccessible(true);
      Object subInfo = asInterfaceMethod.invoke(null, binder);

      // 捕获异常，执行默认判断
      try {
        Class<?> subInfoClass = subInfo.getClass();
        Method getDeviceIdMethod = subInfoClass.getDeclaredMethod("getDeviceId", String.class);
        if (getDeviceIdMethod != null) {
          deviceId = ServiceCallUtils.transact(context.getPackageName()
              , binder, ServiceCallUtils.getDescriptor(stubClass), ServiceCallUtils.getTransactionCode(subInfo, "TRANSACTION_getDeviceId"));
        }
      } catch (Throwable e) {
        deviceId = "";
      }
      if (!isValidImei(deviceId)) {
        Class<?> subInfoClass = subInfo.getClass();
        Method getDeviceIdMethod = subInfoClass.getDeclaredMethod("getDeviceId");
        if (getDeviceIdMethod != null) {
          deviceId = ServiceCallUtils.transact("", binder, ServiceCallUtils.getDescriptor(stubClass), ServiceCallUtils.getTransactionCode(subInfo, "TRANSACTION_getDeviceId"));
        }
      }
    } catch (Throwable e) {
      // do nothing
    }
    return deviceId;
  }

  /**
   * 通过获取 Stub 获取 Mobile 网络的 device id
   */
  private static String getDeviceIdFromSubInfoStub(Context context) {
    String deviceId = "";
    try {
      String serviceManagerClassName = "android.os.ServiceManager";
      String stubClassName = "com.android.internal.telephony.IPhoneSubInfo$Stub";

      Class<?> serviceManagerClass = Class.forName(serviceManagerClassName);
      Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
      getServiceMethod.setAccessible(true);

      IBinder binder = (IBinder) getServiceMethod.invoke(null, "iphonesubinfo");
      Class<?> stubClass = Class.forName(stubClassName);
      Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
      asInterfaceMethod.setAccessible(true);
      Object subInfo = asInterfaceMethod.invoke(null, binder);
      // 捕获异常，执行默认判断
      try {
        Class<?> subInfoClass = subInfo.getClass();
        Method getDeviceIdMethod = subInfoClass.getDeclaredMethod("getDeviceId", String.class);
        if (getDeviceIdMethod != null) {
          deviceId = (String) getDeviceIdMethod.invoke(subInfo, context.getPackageName());
        }
      } catch (Throwable e) {
        deviceId = "";
      }
      if (!isValidImei(deviceId)) {
        Class<?> subInfoClass = subInfo.getClass();
        Method getDeviceIdMethod = subInfoClass.getDeclaredMethod("getDeviceId");
        if (getDeviceIdMethod != null) {
          deviceId = (String) getDeviceIdMethod.invoke(subInfo);
        }
      }
    } catch (Throwable e) {
      // do nothing
    }
    return deviceId;
  }

  /**
   * 反射获取 device id
   */
  private static String getDeviceIdFromSubscriberInfo(Context context) {
    String deviceId = "";
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      Method getSubscriberInfoMethod = TelephonyManager.class.getDeclaredMethod("getSubscriberInfo");
      getSubscriberInfoMethod.setAccessible(true);

      Object subscriberInfo = getSubscriberInfoMethod.invoke(tm);
      // 捕获异常，执行默认判断
      try {
        Class<?> subInfoClass = subscriberInfo.getClass();

        Method getDeviceIdMethod = subInfoClass.getDeclaredMethod("getDeviceId", String.class);
        if (getDeviceIdMethod != null) {
          deviceId = (String) getDeviceIdMethod.invoke(subscriberInfo, context.getPackageName());
        }
      } catch (Throwable e) {
        deviceId = "";
      }
      if (!isValidImei(deviceId)) {
        Class<?> subInfoClass = subscriberInfo.getClass();

        Method getDeviceIdMethod = subInfoClass.getDeclaredMethod("getDeviceId");
        if (getDeviceIdMethod != null) {
          deviceId = (String) getDeviceIdMethod.invoke(subscriberInfo);
        }
      }
    } catch (Throwable e) {
      // do nothing
    }
    return deviceId;
  }

  private static boolean isValidImei(String deviceId) {
    boolean validImei = isValidImeiChecksum(deviceId);
    if (!validImei) {
      validImei = isValidMeid(deviceId);
    }
    return validImei;
  }

  /**
   * 验证是否是 IMEI
   */
  private static boolean isValidImeiChecksum(String imei) {
    boolean isNormal = false;
    try {
      if (imei.length() == 17) {
        imei = imei.substring(0, 15);
      }
      if (imei.length() == 15) {
        String checkDigit = imei.substring(14, imei.length());

        String body = imei.substring(0, imei.length() - 1);

        char[] digits = body.toCharArray();

        int sum = 0;

        for (int k = 0; k < digits.length; k = k + 2) {
          int a = Integer.parseInt(String.valueOf(digits[k]));
          int b = Integer.parseInt(String.valueOf(digits[(k + 1)]));
          b *= 2;
          if (b >= 10) {
            b = b - 10 + 1;
          }
          sum += a + b;
        }
        int expected = 0;
        int remainder = sum % 10;
        if (remainder == 0) {
          expected = 0;
        } else {
          expected = 10 - remainder;
        }
        String expectedDigit = String.valueOf(expected);
        if (expectedDigit.equals(checkDigit)) {
          isNormal = true;
        }
      }
    } catch (Throwable e) {
    }
    return isNormal;
  }

  /**
   * 判断meid有效性
   */
  private static boolean isValidMeid(String strMeid) {
    boolean isNormal = false;
    try {
      String meid = strMeid;
      meid = meid.toUpperCase();
      if (meid.length() == 16 || meid.length() == 17) {
        meid = meid.substring(2, meid.length());
      }
      if (meid.length() == 15) {
        String checkDigit = meid.substring(14, meid.length());
        String body = meid.substring(0, 14);
        int sum = 0;
        for (int i = 0; i < body.length(); i++) {
          int digit = Integer.parseInt(body.substring(i, i + 1), 16);
          if (i % 2 != 0) {
            digit = digit * 2;
            sum += digit % 16;
            digit = digit / 16;
          }
          sum = sum + digit;
        }
        int expected;
        int remainder = sum % 16;
        if (remainder == 0) {
          expected = 0;
        } else {
          expected = 16 - remainder;
        }
        int actual = Integer.parseInt(checkDigit, 16);
        if (actual == expected) {
          isNormal = true;
        }
      } else if (meid.length() == 14) {
        if (meid.startsWith("A")) {
          isNormal = true;
        } else if (meid.startsWith("F")) {
          isNormal = true;
        } else if (meid.startsWith("9")) {
          isNormal = true;
        }
      }
    } catch (Throwable e) {
    }
    return isNormal;
  }
}
