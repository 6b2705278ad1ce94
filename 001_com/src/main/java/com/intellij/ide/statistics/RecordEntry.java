package com.intellij.ide.statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of one logged license-dialog event: the recorder adds its fields (revision, duration, flags, source)
 * through the keyed lookup and logs the result.
 */
class RecordEntry {
  final List<Object> values = new ArrayList<>();

  RecordEntry() {
  }
}
