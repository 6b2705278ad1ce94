package com.intellij.ide.B;

import com.intellij.session.api.SessionInfoProvider;

/**
 * The filter of a license target ({@link h#B()}): whether a license is accepted for the product; a rejected license
 * throws with the reason. The file sits outside ide/B because that directory holds {@code h}: H and h are one file
 * name on case-insensitive file systems.
 */
public interface H {
  boolean B(SessionInfoProvider candidate);
}
