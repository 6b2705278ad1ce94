/*
 * Holds one shared executor service, created once when the class is first initialized, that runs
 * tasks on the application pool with at most one task at a time.
 */
package com.intellij.ide.thinclient;

import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

final class AppExecutors {

  @NotNull
  static final ExecutorService executor;

  static{
    long key = 120628096048981L;
    char[] chars = "".toCharArray();
    int i = 0;
    // decodes the pool name in place; the first character is always processed
    do{
      int mask;
      // The mask repeats with a period of seven over the character index, so index 7 uses the same
      // mask as index 0.
      switch(i % 7){
        case 0:
          mask = 91;
          break;
        case 1:
          mask = 35;
          break;
        case 2:
          mask = 122;
          break;
        case 3:
          mask = 107;
          break;
        case 4:
          mask = 31;
          break;
        case 5:
          mask = 19;
          break;
        default:
          mask = 107;
          break;
      }
      chars[i] ^= (char)(11 ^ mask);
      i++;
    } while(i < chars.length);
    executor = AppExecutorUtil.createBoundedApplicationPoolExecutor(
      new String(chars).intern(),
      1);
  }
}
