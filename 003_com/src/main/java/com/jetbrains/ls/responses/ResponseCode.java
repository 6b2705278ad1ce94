package com.jetbrains.ls.responses;

// Outcome of a license-server request.
public enum ResponseCode {
  OK,
  ERROR
}
