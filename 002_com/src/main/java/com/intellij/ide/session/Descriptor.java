package com.intellij.ide.session;

// A license record as DatedFileEntry.createDescriptor builds it (id, stamp, name, value, type, detail, source,
// target); DatedFileEntry's matcher checks it, by key through ArgPacker.
public class Descriptor {
  private final String id;
  private final long stamp;
  private final String name;
  private final String value;
  private final int type;
  private final String detail;
  private final String source;
  private final String target;

  public Descriptor(String id, long stamp, String name, String value, int type, long key, String detail, String source,
                    String target) {
    this.id = id;
    this.stamp = stamp;
    this.name = name;
    this.value = value;
    this.type = type;
    this.detail = detail;
    this.source = source;
    this.target = target;
  }
}
