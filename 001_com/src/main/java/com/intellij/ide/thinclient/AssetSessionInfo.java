package com.intellij.ide.thinclient;

import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

import java.util.Date;

/**
 * A license given by a license-server asset, copied into a license node: its two texts, the node's name and dates,
 * the asset and the license.
 */
public class AssetSessionInfo {
  private final String first;
  private final String second;
  private final String name;
  private final Date date;
  private final Date secondDate;
  private final EncodedAsset asset;
  private final License license;

  public AssetSessionInfo(String first, String second, String name, Date date, Date secondDate, EncodedAsset asset,
                          long key, License license) {
    this.first = first;
    this.second = second;
    this.name = name;
    this.date = date;
    this.secondDate = secondDate;
    this.asset = asset;
    this.license = license;
  }
}
