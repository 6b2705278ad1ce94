package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the secret key derived from the embedded strings, or a random key if the derivation fails.
 */
final class KeyDeriver {
  private static final Object key;

  static {
    SecretKeySpec secretKeySpec;
    try {
      long lookupKey = 45324063266183L;
      var result = new String[6];
      var resultIdx = 0;
      var ciphers = "";
      var to = ciphers.length();
      var ch = '\t';
      var strIdx = -1;
      var seed = 18;
      var lastPart = false;
      // each chunk is XOR-masked and followed by the length of the next chunk
      while (true) {
        strIdx += 1;
        var cached = ciphers.substring(strIdx, strIdx + ch);
        var token = cached.toCharArray();
        var i = 0;
        var n = token.length;
        do {
          int mask;
          switch (i % 7) {
            case 0:
              mask = 31;
              break;
            case 1:
              mask = 102;
              break;
            case 2:
              mask = 11;
              break;
            case 3:
              mask = 84;
              break;
            case 4:
              mask = 69;
              break;
            case 5:
              mask = 14;
              break;
            default:
              mask = 84;
              break;
          }
          token[i] ^= seed ^ mask;
          i += 1;
        }
        while (i < n);
        var next = new String(token);
        next = next.intern();
        result[resultIdx++] = next;
        strIdx += ch;
        if (strIdx < to) { ch = ciphers.charAt(strIdx);continue;}
        if (lastPart) { break;}
        ciphers = "";
        to = ciphers.length();
        ch = '\u0003';
        strIdx = -1;
        seed = 82;
        lastPart = true;
      }

      try {
        Object[] prefixArgs = StringTable.packEmpty();
        Method prefixMethod = StringTable.getMethod(-2935466057011051065L, lookupKey);
        String prefix;
        try {
          prefix = (String) prefixMethod.invoke(null, prefixArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] suffixArgs = StringTable.pack(result[0], result[1]);
        Method suffixMethod = StringTable.getMethod(-3116113776658322749L, lookupKey);
        String suffix;
        try {
          suffix = (String) suffixMethod.invoke(null, suffixArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        var password = prefix + suffix;
        Object[] factoryArgs = StringTable.pack(result[2]);
        Method factoryMethod = StringTable.getMethod(-2935396853851257100L, lookupKey);
        SecretKeyFactory factory;
        try {
          factory = (SecretKeyFactory) factoryMethod.invoke(null, factoryArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        var salt = result[3].getBytes(StandardCharsets.UTF_8);
        var pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 10, 128);
        Object[] secretArgs = StringTable.pack(pbeKeySpec);
        Method secretMethod = StringTable.getMethod(-2935352964341496796L, lookupKey);
        Object secret;
        try {
          secret = secretMethod.invoke(factory, secretArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] encodedArgs = StringTable.packEmpty();
        Method encodedMethod = StringTable.getMethod(-2935272218383191753L, lookupKey);
        byte[] encoded;
        try {
          encoded = (byte[]) encodedMethod.invoke(secret, encodedArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        secretKeySpec = new SecretKeySpec(encoded, result[4]);
      }
      catch (Throwable ex) {
        var randomKey = new byte[16];
        SecureRandom random = new SecureRandom();
        Object[] fillArgs = StringTable.pack(randomKey);
        Method fillMethod = StringTable.getMethod(-2935747582192466536L, lookupKey);
        try {
          fillMethod.invoke(random, fillArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        secretKeySpec = new SecretKeySpec(randomKey, result[5]);
      }
      key = secretKeySpec;
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
