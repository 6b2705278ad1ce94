package com.intellij.ide.B;

import com.intellij.ide.async.Breakpoint;
import com.intellij.ide.thinclient.ConfigSource;
import com.intellij.ide.thinclient.DynamicSetting;
import com.intellij.session.api.SessionInfoProvider;

import java.util.Date;

/**
 * A product's licence target ({@code ide.B.w.s} is one): its licence store, the licences it makes from a key or a
 * licence-server ticket, the filter that accepts a licence for the product, and the product's item, date and version line.
 */
public interface h {
  boolean B_6(long key);

  SessionInfoProvider B(long key, String answerText);

  DynamicSetting B(String metric, long count, long size, String offset, String timestamp, int index, String value,
                   String realm, String principal);

  H B();

  ConfigSource B(long key);

  int B_4(long key);

  Breakpoint B_5(long key);

  Date A(long key);
}
