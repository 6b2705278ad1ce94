package com.jetbrains.thinclient.reflect;

import com.jetbrains.shaded.vendor.security.core.math.elements.SourceElement;

// Renamed copy of BouncyCastle's ECFieldElement (the curve coefficients of ReflectiveValue), through SourceElement,
// which extends the real class. Also the flow-guard holder that ReflectiveValue reads: null on the normal path.
public abstract class ChannelHandle extends SourceElement {
   private static String controlMarker;

   public static String controlMarker() {
      return controlMarker;
   }
}
