package com.intellij.ide.B;

import com.intellij.ide.async.Breakpoint;
import com.intellij.ide.thinclient.ConfigSource;
import com.intellij.ide.thinclient.DynamicSetting;
import com.intellij.session.api.SessionInfoProvider;

import java.util.Date;

/**
 * A product's license target ({@code ide.B.w.s} is one): its license store, the licenses it makes from a key or a
 * license-server ticket, the filter that accepts a license for the product, and the product's item, date and version line.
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
