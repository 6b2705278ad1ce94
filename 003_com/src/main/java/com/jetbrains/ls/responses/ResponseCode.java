package com.jetbrains.ls.responses;

// Outcome of a licence-server request.
public enum ResponseCode {
  OK,
  ERROR
}
