package com.jetbrains.ls.requests;

import java.util.List;

// License-server request for a trial license, built by com.jetbrains.crypto.LicenseClient.
// The caller fills it from arguments and machine/host properties that it resolves by id, so the meaning of each value is not known here.
public class ObtainTrialRequest extends AbstractRequest {
  private final String text1;
  private final String text2;
  private final String machineProperty1;
  private final String machineProperty2;
  private final String machineProperty3;
  private final String machineProperty4;
  private final String machineProperty5;
  private final String text3;
  private final int number1;
  private final long number2;
  private final List items;
  private final String text4;

  public ObtainTrialRequest(long salt, String text1, String text2, String machineProperty1, String machineProperty2, String machineProperty3, String machineProperty4, String machineProperty5, String text3, int number1, long number2, List items, String text4) {
    super(salt);
    this.text1 = text1;
    this.text2 = text2;
    this.machineProperty1 = machineProperty1;
    this.machineProperty2 = machineProperty2;
    this.machineProperty3 = machineProperty3;
    this.machineProperty4 = machineProperty4;
    this.machineProperty5 = machineProperty5;
    this.text3 = text3;
    this.number1 = number1;
    this.number2 = number2;
    this.items = items;
    this.text4 = text4;
  }

  // the older license client's form (001 com.jetbrains.codec.LicenseApi): one text before three machine/host properties,
  // two after them, and no trailing text
  public ObtainTrialRequest(long salt, String text1, String machineProperty1, String machineProperty2, String machineProperty3, String text2, String text3, int number1, long number2, List items) {
    this(salt, text1, text2, machineProperty1, machineProperty2, machineProperty3, null, null, text3, number1, number2, items, null);
  }
}
