// Stand-in for the IDE platform's FileUtil: deletes a file or a directory tree.
package com.intellij.openapi.util.io;

import java.io.File;

public final class FileUtil {
  private FileUtil() {
  }

  public static boolean delete(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) delete(child);
    }
    return file.delete() || !file.exists();
  }
}
