package com.jd.android.sdk.coreinfo.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class FileUtils {

  /** Reads a text file, only its first line when firstLine is set; "" when it can't be read. */
  public static String readFile(String path, boolean firstLine) {
    try (InputStream in = new FileInputStream(path)) {
      return readStream(in, firstLine);
    } catch (IOException e) {
      return "";
    }
  }

  static String readStream(InputStream in, boolean firstLine) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    StringBuilder sb = new StringBuilder();
    String line;
    while ((line = reader.readLine()) != null) {
      sb.append(line).append('\n');
      if (firstLine) {
        break;
      }
    }
    return sb.toString().trim();
  }
}
