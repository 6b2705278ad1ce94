package com.intellij.ide.async;

import com.intellij.ide.session.Descriptor;
import com.intellij.ide.session.EncodedResponse;
import com.intellij.ide.session.RemoteFileAccess;

import java.util.Date;

// A license record kept in a file (DatedFileEntry): its dates, flags and settings, the license items made from it,
// and the Matcher that checks a license target against it.
public interface FileRecord {
  boolean isEnabled(long key);

  EncodedResponse createItem(int keyHigh, String text, short keyMid, int keyLow);

  Descriptor createDescriptor(String id, long stamp, String name, String value, int type, String detail,
                              int keyHigh, short keyMid, String source, String target, int keyLow);

  Matcher matcher();

  RemoteFileAccess getSettings(long key);

  int getFlags(long key);

  ActionContext getConfig(long key);

  Date getCreatedAt(int keyHigh, short keyMid, int keyLow);
}
