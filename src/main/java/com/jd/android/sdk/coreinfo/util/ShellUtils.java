package com.jd.android.sdk.coreinfo.util;

import java.io.InputStream;

public final class ShellUtils {

  /** Runs a command and returns its trimmed standard output, or "" when it can't be run. */
  public static String exec(String command) {
    try {
      Process process = Runtime.getRuntime().exec(command);
      try (InputStream in = process.getInputStream()) {
        return FileUtils.readStream(in, false);
      } finally {
        process.destroy();
      }
    } catch (Exception e) {
      return "";
    }
  }
}
