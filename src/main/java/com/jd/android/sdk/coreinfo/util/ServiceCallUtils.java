package com.jd.android.sdk.coreinfo.util;

import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Field;

public final class ServiceCallUtils {

  /**
   * Takes the string out of a "service call" reply, whose lines end with the parcel's text in
   * quotes, e.g. "0x00000000: 00000000 0000000f 00350033 '........3.5.'": each UTF-16 character
   * shows as itself and a dot, so the dots are dropped.
   */
  public static String parseServiceCallResult(String output) {
    StringBuilder sb = new StringBuilder();
    if (output != null) {
      for (String line : output.split("\n")) {
        int start = line.indexOf('\'');
        int end = line.lastIndexOf('\'');
        if (start >= 0 && end > start) {
          sb.append(line, start + 1, end);
        }
      }
    }
    return sb.toString().replace(".", "").replaceAll("\\s", "");
  }

  /** Calls the binder's method with code, passing packageName when it is not empty. */
  public static String transact(String packageName, IBinder binder, String descriptor, int code) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(descriptor);
      if (!TextUtils.isEmpty(packageName)) {
        data.writeString(packageName);
      }
      binder.transact(code, data, reply, 0);
      reply.readException();
      return reply.readString();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  public static String getDescriptor(Class<?> stubClass) throws Exception {
    Field field = stubClass.getDeclaredField("DESCRIPTOR");
    field.setAccessible(true);
    return (String) field.get(null);
  }

  /** Reads a TRANSACTION_ constant of the service's Stub, from a Stub or its nested Proxy. */
  public static int getTransactionCode(Object service, String fieldName) throws Exception {
    for (Class<?> c = service.getClass(); c != null; c = c.getSuperclass()) {
      for (Class<?> k : new Class<?>[]{c, c.getEnclosingClass()}) {
        try {
          Field field = k.getDeclaredField(fieldName);
          field.setAccessible(true);
          return field.getInt(null);
        } catch (Exception ignored) {
        }
      }
    }
    throw new NoSuchFieldException(fieldName);
  }
}
