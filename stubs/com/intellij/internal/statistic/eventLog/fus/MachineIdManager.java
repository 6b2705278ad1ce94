// Stand-in for the IDE platform's MachineIdManager: an anonymized id made from the host name and user, salted with the purpose.
package com.intellij.internal.statistic.eventLog.fus;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

public final class MachineIdManager {
  public static final MachineIdManager INSTANCE = new MachineIdManager();

  private MachineIdManager() {
  }

  public String getAnonymizedMachineId(String purpose) {
    try {
      String host = InetAddress.getLocalHost().getHostName();
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      md.update((purpose + ":" + host + ":" + System.getProperty("user.name")).getBytes(StandardCharsets.UTF_8));
      return HexFormat.of().formatHex(md.digest());
    } catch (Exception e) {
      return null;
    }
  }
}
