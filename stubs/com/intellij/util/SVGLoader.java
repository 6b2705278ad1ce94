// Stand-in for the IDE platform's SVGLoader: no SVG renderer here; returns a transparent image of the width and height the SVG root declares (16x16 if none), scaled.
package com.intellij.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SVGLoader {
  private static final Pattern WIDTH = Pattern.compile("<svg[^>]*\\swidth=\"([0-9.]+)");
  private static final Pattern HEIGHT = Pattern.compile("<svg[^>]*\\sheight=\"([0-9.]+)");

  private SVGLoader() {
  }

  public static Image load(URL url, float scale) throws IOException {
    try (InputStream in = url.openStream()) {
      return load(in, scale);
    }
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    String svg = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    int w = (int) Math.ceil(size(WIDTH.matcher(svg)) * scale);
    int h = (int) Math.ceil(size(HEIGHT.matcher(svg)) * scale);
    return new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_ARGB);
  }

  private static double size(Matcher m) {
    return m.find() ? Double.parseDouble(m.group(1)) : 16;
  }
}
