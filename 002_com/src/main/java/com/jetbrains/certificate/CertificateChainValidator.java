package com.jetbrains.certificate;

import com.intellij.ide.async.FormTelemetry;
import com.intellij.transport.udp.TimeoutException;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.crypto.AlgorithmProvider;
import com.jetbrains.crypto.ReflectiveField;
import com.jetbrains.security.crypto.rsa.keys.data.impl.CipherContext;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainValidator {
   private final AlgorithmProvider provider;
   private static boolean flag;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   // Builds the table of encoded strings.
   static {
      String[] table = new String[8];
      int count = 0;
      String data = "";
      int dataLength = ""
            .length();
      char chunkLength = '\u0005';
      int offset = -1;
      setFlag(false);
      decode: while (true) {
         int seedValue = 77;
         offset++;
         String chunk = data.substring(offset, offset + chunkLength);
         int phase = -1;
         while (true) {
            int mode = phase;
            int modeCopy = phase;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int position = 0;
            int limit = charCount;
            char[] buffer = chars;
            int seedCopy = seedValue;
            int pending;
            if (charCount <= 1) {
               pending = 0;
            } else {
               pending = 1;
            }
            while (true) {
               if (pending != 0) {
                  int limitCopy = limit;
                  char[] bufferCopy = buffer;
                  int seedAlias = seedCopy;
                  limit = limitCopy;
                  if (limitCopy <= position) {
                     String decoded = new String(buffer).intern();
                     int limitAlias = limit;
                     switch (mode) {
                        case 0:
                           table[count++] = decoded;
                           if ((offset += chunkLength) < dataLength) {
                              chunkLength = data.charAt(offset);
                              break;
                           }
                           encodedStrings = table;
                           decodedStrings = new String[8];
                           break decode;
                        default:
                           table[count++] = decoded;
                           if ((offset += chunkLength) < dataLength) {
                              chunkLength = data.charAt(offset);
                              continue decode;
                           }
                           data = "";
                           dataLength = ""
                                 .length();
                           chunkLength = 'P';
                           offset = -1;
                           break;
                     }
                     seedValue = 27;
                     offset++;
                     chunk = data.substring(offset, offset + chunkLength);
                     phase = 0;
                     break;
                  }
                  pending = 0;
                  continue;
               }
               int keyValue = seedCopy;
               char[] target = buffer;
               int index = position;
               while (true) {
                  char[] targetAlias = target;
                  int indexAlias = index;
                  int keyAlias = keyValue;
                  char current = target[index];
                  int mask;
                  switch (position % 7) {
                     case 0:
                        mask = 119;
                        break;
                     case 1:
                        mask = 86;
                        break;
                     case 2:
                        mask = 21;
                        break;
                     case 3:
                        mask = 65;
                        break;
                     case 4:
                        mask = 30;
                        break;
                     case 5:
                        mask = 118;
                        break;
                     default:
                        mask = 121;
                        break;
                  }
                  targetAlias[indexAlias] = (char) (current ^ (keyAlias ^ mask));
                  position++;
                  if (seedCopy != 0) {
                     pending = 1;
                     break;
                  }
                  keyValue = seedCopy;
                  target = buffer;
                  index = seedCopy;
               }
            }
         }
      }
   }

   public CertificateChainValidator(AlgorithmProvider provider) {
      this.provider = provider;
   }

   @NotNull
   protected Object resolveCertificate(long key) throws Exception {
      try {
         Object[] factoryArgs = ArgPacker.pack(decodeString(-1161280200 - 3144, -1161280200 - 8603, (int) key));
         Method getInstance = ArgPacker.resolveMethod(8677885129431579231L, key);
         Object factory;
         try {
            factory = getInstance.invoke(null, factoryArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object providerObject = ArgPacker.resolveField(8677543028721651746L, key).get(this);
         Object[] certArgs = ArgPacker.pack(new ByteArrayInputStream((byte[]) ArgPacker.resolveField(8844168308365686869L, key).get(providerObject)));
         Method generateCertificate = ArgPacker.resolveMethod(8678051427905936811L, key);
         try {
            return (Certificate) generateCertificate.invoke(factory, certArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @NotNull
   public final Object validate(byte[] certBytes, long key, Collection certificates, boolean strict) throws Exception {
      try {
         long rootKey = key ^ 0x424871b2ab2bL;
         long verifierKey = key ^ 0x4cdf74d6f30aL;
         long paramsKey = key ^ 0x5e7628158651L;
         int paramHigh = (int) (paramsKey >>> 32);
         int paramMid = (int) (paramsKey << 32 >>> 48);
         int paramLow = (int) (paramsKey << 48 >>> 48);
         long verifyKey = key ^ 0x73297764a768L;
         long infoKey = key ^ 0x1150a07187d9L;
         int flagClear = isFlagClear() ? 1 : 0;
         Object[] factoryArgs = ArgPacker.pack(decodeString(-881183610 - -24404, 881183610 - 29943, (int) key));
         Method getInstance = ArgPacker.resolveMethod(-3223089950373490316L, key);
         CertificateFactory factory;
         try {
            factory = (CertificateFactory) getInstance.invoke(null, factoryArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         CertificateFactory certFactory = factory;
         Object providerObject = ArgPacker.resolveField(-3222447438385267959L, key).get(this);
         Object[] crlArgs = ArgPacker.pack(new ByteArrayInputStream((byte[]) ArgPacker.resolveField(-3345521147209938493L, key).get(providerObject)));
         Method generateCrls = ArgPacker.resolveMethod(-3223108902383907058L, key);
         Collection crlResult;
         try {
            crlResult = (Collection) generateCrls.invoke(certFactory, crlArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Collection crls = crlResult;
         Object[] certArgs = ArgPacker.pack(new ByteArrayInputStream(certBytes));
         Method generateCertificate = ArgPacker.resolveMethod(-3222919802518161792L, key);
         Object certObject;
         try {
            certObject = generateCertificate.invoke(certFactory, certArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         X509Certificate certificate = (X509Certificate) certObject;
         Set certSet = new HashSet<>();
         certSet.add(certificate);
         int enabled = flagClear;
         int valid = 0;
         int reason = 0;
         Exception error;
         notTrusted: {
            Exception nestedFailure;
            wrapFailure: {
               int chainValid;
               afterChain: {
                  try {
                     Object[] rootArgs = ArgPacker.pack(rootKey);
                     Method resolveRoot = ArgPacker.resolveMethod(-3222817774448883253L, key);
                     Object rootObject;
                     try {
                        rootObject = resolveRoot.invoke(this, rootArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     X509Certificate rootCertificate = (X509Certificate) rootObject;
                     X509CertSelector selector = new X509CertSelector();
                     Object[] selectorArgs = ArgPacker.pack(certificate);
                     Method setCertificate = ArgPacker.resolveMethod(-3223019870881010548L, key);
                     try {
                        setCertificate.invoke(selector, selectorArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(rootCertificate,
                           null)), selector);
                     paramsReady: {
                        PKIXBuilderParameters currentParameters;
                        setDate: {
                           Exception paramsError;
                           paramsFailed: {
                              try {
                                 currentParameters = parameters;
                                 int revocation = enabled;
                                 if (key >= 0L) {
                                    if (revocation == 0) {
                                       break setDate;
                                    }
                                    try {
                                       revocation = 0;
                                    } catch (Exception ex) {
                                       paramsError = ex;
                                       break paramsFailed;
                                    }
                                 }
                                 try {
                                    Object[] revocationArgs = ArgPacker.pack(revocation != 0);
                                    Method setRevocation = ArgPacker.resolveMethod(-3223371717746756527L, key);
                                    PKIXBuilderParameters revocationTarget = currentParameters;
                                    try {
                                       setRevocation.invoke(revocationTarget, revocationArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                    if (!strict) {
                                       currentParameters = parameters;
                                       break setDate;
                                    }
                                    break paramsReady;
                                 } catch (Exception ex) {
                                    paramsError = ex;
                                 }
                              } catch (Exception ex) {
                                 try {
                                    throw wrap(ex);
                                 } catch (Exception rethrown) {
                                    paramsError = rethrown;
                                 }
                              }
                           }
                           throw wrap(paramsError);
                        }
                        Object[] dateArgs = ArgPacker.emptyArgs();
                        Method getDate = ArgPacker.resolveMethod(-3227959057748493369L, key);
                        Object date;
                        try {
                           date = getDate.invoke(certificate, dateArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] setDateArgs = ArgPacker.pack(date);
                        Method setDateMethod = ArgPacker.resolveMethod(-3223411811557796683L, key);
                        PKIXBuilderParameters dateTarget = currentParameters;
                        try {
                           setDateMethod.invoke(dateTarget, setDateArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     }
                     Iterator certIterator = certificates.iterator();
                     collectLoop: while (true) {
                        int algorithmId;
                        algorithmChosen: {
                           storeAdded: {
                              if (certIterator.hasNext()) {
                                 byte[] extraBytes = (byte[]) certIterator.next();
                                 do {
                                    try {
                                       Object[] extraArgs = ArgPacker.pack(new ByteArrayInputStream(extraBytes));
                                       Method generateExtra = ArgPacker.resolveMethod(-3222919802518161792L, key);
                                       Certificate extraCertificate;
                                       try {
                                          extraCertificate = (Certificate) generateExtra.invoke(certFactory, extraArgs);
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }
                                       certSet.add(extraCertificate);
                                       algorithmId = enabled;
                                       if (key <= 0L) {
                                          break algorithmChosen;
                                       }
                                       if (algorithmId == 0) {
                                          break storeAdded;
                                       }
                                       if (enabled != 0) {
                                          continue collectLoop;
                                       }
                                    } catch (Exception ex) {
                                       throw wrap(ex);
                                    }
                                 } while (key < 0L);
                              }
                              Object[] storeArgs = ArgPacker.pack(decodeString(-881183610 - -24403, -881183610 - -27154, (int) key),
                                    new CollectionCertStoreParameters(certSet));
                              Method getStore = ArgPacker.resolveMethod(-3222818947566851038L, key);
                              Object store;
                              try {
                                 store = getStore.invoke(null, storeArgs);
                              } catch (InvocationTargetException e) {
                                 throw e.getTargetException();
                              }
                              Object[] addStoreArgs = ArgPacker.pack(store);
                              Method addStore = ArgPacker.resolveMethod(-3223170720832150782L, key);
                              try {
                                 addStore.invoke(parameters, addStoreArgs);
                              } catch (InvocationTargetException e) {
                                 throw e.getTargetException();
                              }
                           }
                           algorithmId = -881183610 - -24402;
                        }
                        Object[] builderArgs = ArgPacker.pack(decodeString(algorithmId, 881183610 - (char) -18443, (int) key));
                        Method getBuilder = ArgPacker.resolveMethod(-3222673244120559301L, key);
                        Object builder;
                        try {
                           builder = getBuilder.invoke(null, builderArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] buildArgs = ArgPacker.pack(parameters);
                        Method build = ArgPacker.resolveMethod(-3223283436088680039L, key);
                        Object buildResult;
                        try {
                           buildResult = build.invoke(builder, buildArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] pathArgs = ArgPacker.emptyArgs();
                        Method getCertPath = ArgPacker.resolveMethod(-3222518104764418276L, key);
                        CertPath path;
                        try {
                           path = (CertPath) getCertPath.invoke(buildResult, pathArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Exception validationError;
                        validationFailed: {
                           int pathValid;
                           try {
                              Object validator = path;
                              if (key > 0L) {
                                 if (validator == null) {
                                    break;
                                 }
                                 try {
                                    Object[] validatorArgs = ArgPacker.pack(decodeString(-881183610 - -24409, -881183610 - -(char) -17179,
                                          (int) key));
                                    Method getValidator = ArgPacker.resolveMethod(-3222687094576665669L, key);
                                    try {
                                       validator = getValidator.invoke(null, validatorArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                 } catch (Exception ex) {
                                    validationError = ex;
                                    break validationFailed;
                                 }
                              }
                              try {
                                 Object[] validateArgs = ArgPacker.pack(path, parameters);
                                 Method validatePath = ArgPacker.resolveMethod(-3222574826082775127L, key);
                                 Object validatorTarget = validator;
                                 try {
                                    pathValid = (CertPathValidatorResult) validatePath.invoke(validatorTarget, validateArgs) != null ? 1 : 0;
                                 } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                 }
                              } catch (Exception ex) {
                                 validationError = ex;
                                 break validationFailed;
                              }
                           } catch (Exception ex) {
                              try {
                                 throw wrap(ex);
                              } catch (Exception rethrown) {
                                 validationError = rethrown;
                                 break validationFailed;
                              }
                           }
                           valid = pathValid;
                           Object[] listArgs = ArgPacker.emptyArgs();
                           Method getCertificates = ArgPacker.resolveMethod(-3228448372604977788L, key);
                           List pathCertificates;
                           try {
                              pathCertificates = (List) getCertificates.invoke(path, listArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           List chain;
                           try {
                              chain = pathCertificates;
                              if (enabled != 0) {
                                 if (chain == null) {
                                    break;
                                 }
                                 chain = pathCertificates;
                              }
                           } catch (Exception ex) {
                              throw wrap(ex);
                           }
                           if (!chain.isEmpty()) {
                              List fullChain = new ArrayList<>(pathCertificates);
                              fullChain.add(rootCertificate);
                              X509Certificate previous = null;
                              Iterator chainIterator = fullChain.iterator();
                              int more;
                              do {
                                 if (!chainIterator.hasNext()) {
                                    break;
                                 }
                                 Certificate chainEntry = (Certificate) chainIterator.next();
                                 X509Certificate current = (X509Certificate) X509Certificate.class
                                       .cast(chainEntry);
                                 nextInChain: {
                                    Object keySource;
                                    InvocationTargetException keyError;
                                    keyLoaded: {
                                       loadKey: {
                                          Exception loadError;
                                          useCurrent: {
                                             firstInChain: {
                                                Exception stepError;
                                                try {
                                                   chainValid = enabled;
                                                   if (key <= 0L) {
                                                      break afterChain;
                                                   }
                                                   if (chainValid == 0) {
                                                      break;
                                                   }
                                                   try {
                                                      keySource = previous;
                                                      if (key > 0L) {
                                                         if (enabled != 0) {
                                                            if (keySource == null) {
                                                               break firstInChain;
                                                            }
                                                            break useCurrent;
                                                         }
                                                         break loadKey;
                                                      }
                                                      break keyLoaded;
                                                   } catch (Exception ex) {
                                                      stepError = ex;
                                                   }
                                                } catch (Exception ex) {
                                                   try {
                                                      throw wrap(ex);
                                                   } catch (Exception rethrown) {
                                                      stepError = rethrown;
                                                   }
                                                }
                                                throw wrap(stepError);
                                             }
                                             previous = current;
                                             try {
                                                more = enabled;
                                                if (key <= 0L) {
                                                   continue;
                                                }
                                                if (more != 0) {
                                                   break nextInChain;
                                                }
                                             } catch (Exception ex) {
                                                loadError = ex;
                                                throw wrap(loadError);
                                             }
                                          }
                                          try {
                                             keySource = current;
                                             break loadKey;
                                          } catch (Exception ex) {
                                             loadError = ex;
                                          }
                                          throw wrap(loadError);
                                       }
                                       Object[] keyArgs = ArgPacker.emptyArgs();
                                       Method getPublicKey = ArgPacker.resolveMethod(-3238362706358133544L, key);
                                       Object keyTarget = keySource;
                                       try {
                                          keySource = getPublicKey.invoke(keyTarget, keyArgs);
                                       } catch (InvocationTargetException e) {
                                          keyError = e;
                                          throw keyError.getTargetException();
                                       }
                                    }
                                    PublicKey publicKey;
                                    try {
                                       if (false) {
                                          throw (InvocationTargetException) null;
                                       }
                                       publicKey = (PublicKey) keySource;
                                    } catch (InvocationTargetException e) {
                                       keyError = e;
                                       throw keyError.getTargetException();
                                    }
                                    PublicKey signerKey = publicKey;
                                    X509Certificate subject = previous;
                                    Object[] algorithmArgs = ArgPacker.emptyArgs();
                                    Method getAlgorithm = ArgPacker.resolveMethod(-3224177031483659958L, key);
                                    String algorithm;
                                    try {
                                       algorithm = (String) getAlgorithm.invoke(subject, algorithmArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                    String signatureAlgorithm = algorithm;
                                    Object[] verifierArgs = ArgPacker.pack(signatureAlgorithm, verifierKey);
                                    Method getVerifier = ArgPacker.resolveMethod(-3210853832038128447L, key);
                                    AlgorithmProvider verifier;
                                    try {
                                       verifier = (AlgorithmProvider) getVerifier.invoke(null, verifierArgs);
                                    } catch (InvocationTargetException e) {
                                       throw e.getTargetException();
                                    }
                                    Exception rsaError;
                                    rsaFailed: {
                                       Exception rsaTypeError;
                                       rsaTypeFailed: {
                                          Exception rsaKeyError;
                                          rsaKeyFailed: {
                                             Exception rsaFlagError;
                                             rsaFlagFailed: {
                                                Exception resultError;
                                                resultFailed: {
                                                   int outcome;
                                                   resultReady: {
                                                      takeResult: {
                                                         Object signatureSource;
                                                         InvocationTargetException signatureError;
                                                         signatureReady: {
                                                            useSignature: {
                                                               customChecked: {
                                                                  customVerified: {
                                                                     Exception customError;
                                                                     customFailed: {
                                                                        Exception stageError;
                                                                        try {
                                                                           signatureSource = verifier;
                                                                           if (key < 0L) {
                                                                              break signatureReady;
                                                                           }
                                                                           if (signatureSource == null) {
                                                                              break useSignature;
                                                                           }
                                                                           try {
                                                                              outcome = signerKey instanceof RSAPublicKey ? 1 : 0;
                                                                              if (key >= 0L) {
                                                                                 if (enabled != 0) {
                                                                                    try {
                                                                                       if (outcome != 0) {
                                                                                          RSAPublicKey rsaKey = (RSAPublicKey) RSAPublicKey.class
                                                                                                .cast(signerKey);
                                                                                          Object[] modulusArgs = ArgPacker.emptyArgs();
                                                                                          Method getModulus = ArgPacker.resolveMethod(-3210124761603548699L, key);
                                                                                          BigInteger modulus;
                                                                                          try {
                                                                                             modulus = (BigInteger) getModulus.invoke(rsaKey,
                                                                                                   modulusArgs);
                                                                                          } catch (InvocationTargetException e) {
                                                                                             throw e.getTargetException();
                                                                                          }
                                                                                          short paramShort = (short) paramMid;
                                                                                          RSAPublicKey rsaKeyAgain = (RSAPublicKey) RSAPublicKey.class
                                                                                                .cast(signerKey);
                                                                                          Object[] exponentArgs = ArgPacker.emptyArgs();
                                                                                          Method getExponent = ArgPacker.resolveMethod(-3210216162719506089L, key);
                                                                                          BigInteger exponent;
                                                                                          try {
                                                                                             exponent = (BigInteger) getExponent.invoke(rsaKeyAgain,
                                                                                                   exponentArgs);
                                                                                          } catch (InvocationTargetException e) {
                                                                                             throw e.getTargetException();
                                                                                          }
                                                                                          CipherContext context = new CipherContext(false,
                                                                                                paramHigh, paramShort, modulus, exponent, paramLow);
                                                                                          X509Certificate customTbsSource = previous;
                                                                                          Object[] customTbsArgs = ArgPacker.emptyArgs();
                                                                                          Method getCustomTbs = ArgPacker.resolveMethod(-3224286806988064000L, key);
                                                                                          byte[] customTbs;
                                                                                          try {
                                                                                             customTbs = (byte[]) getCustomTbs.invoke(customTbsSource,
                                                                                                   customTbsArgs);
                                                                                          } catch (InvocationTargetException e) {
                                                                                             throw e.getTargetException();
                                                                                          }
                                                                                          X509Certificate customSignatureSource = previous;
                                                                                          Object[] customSignatureArgs = ArgPacker.emptyArgs();
                                                                                          Method getCustomSignature = ArgPacker.resolveMethod(-3224029129607039834L, key);
                                                                                          byte[] customSignature;
                                                                                          try {
                                                                                             customSignature = (byte[]) getCustomSignature.invoke(customSignatureSource,
                                                                                                   customSignatureArgs);
                                                                                          } catch (InvocationTargetException e) {
                                                                                             throw e.getTargetException();
                                                                                          }
                                                                                          Object[] customVerifyArgs = ArgPacker.pack(verifier, context, customTbs, verifyKey, customSignature);
                                                                                          Method customVerify = ArgPacker.resolveMethod(-3209949418583525597L, key);
                                                                                          try {
                                                                                             outcome = ((Boolean) customVerify.invoke(null, customVerifyArgs))
                                                                                                   .booleanValue() ? 1 : 0;
                                                                                             break customVerified;
                                                                                          } catch (InvocationTargetException e) {
                                                                                             throw e.getTargetException();
                                                                                          }
                                                                                       }
                                                                                       break useSignature;
                                                                                    } catch (Exception ex) {
                                                                                       customError = ex;
                                                                                       break customFailed;
                                                                                    }
                                                                                 }
                                                                                 break customVerified;
                                                                              }
                                                                              break customChecked;
                                                                           } catch (Exception ex) {
                                                                              stageError = ex;
                                                                           }
                                                                        } catch (Exception ex) {
                                                                           try {
                                                                              throw wrap(ex);
                                                                           } catch (Exception rethrown) {
                                                                              stageError = rethrown;
                                                                           }
                                                                        }
                                                                        try {
                                                                           throw wrap(stageError);
                                                                        } catch (Exception ex) {
                                                                           customError = ex;
                                                                        }
                                                                     }
                                                                     throw wrap(customError);
                                                                  }
                                                                  valid = outcome;
                                                                  outcome = enabled;
                                                               }
                                                               if (key <= 0L) {
                                                                  break resultReady;
                                                               }
                                                               if (outcome != 0) {
                                                                  break takeResult;
                                                               }
                                                            }
                                                            Object[] instanceArgs = ArgPacker.pack(signatureAlgorithm);
                                                            Method getSignatureInstance = ArgPacker.resolveMethod(-3251631223885484886L, key);
                                                            try {
                                                               signatureSource = getSignatureInstance.invoke(null, instanceArgs);
                                                            } catch (InvocationTargetException e) {
                                                               signatureError = e;
                                                               throw signatureError.getTargetException();
                                                            }
                                                         }
                                                         Signature signature;
                                                         try {
                                                            if (false) {
                                                               throw (InvocationTargetException) null;
                                                            }
                                                            signature = (Signature) signatureSource;
                                                         } catch (InvocationTargetException e) {
                                                            signatureError = e;
                                                            throw signatureError.getTargetException();
                                                         }
                                                         Signature verifierSignature = signature;
                                                         Object[] initArgs = ArgPacker.pack(signerKey);
                                                         Method initVerify = ArgPacker.resolveMethod(-3224138746321615663L, key);
                                                         try {
                                                            initVerify.invoke(verifierSignature, initArgs);
                                                         } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                         }
                                                         X509Certificate tbsSource = previous;
                                                         Object[] tbsArgs = ArgPacker.emptyArgs();
                                                         Method getTbs = ArgPacker.resolveMethod(-3224286806988064000L, key);
                                                         byte[] tbsBytes;
                                                         try {
                                                            tbsBytes = (byte[]) getTbs.invoke(tbsSource,
                                                                  tbsArgs);
                                                         } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                         }
                                                         Object[] updateArgs = ArgPacker.pack(tbsBytes);
                                                         Method update = ArgPacker.resolveMethod(-3252111844679311022L, key);
                                                         try {
                                                            update.invoke(verifierSignature, updateArgs);
                                                         } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                         }
                                                         X509Certificate signedSource = previous;
                                                         Object[] signatureArgs = ArgPacker.emptyArgs();
                                                         Method getSignature = ArgPacker.resolveMethod(-3224029129607039834L, key);
                                                         byte[] signatureBytes;
                                                         try {
                                                            signatureBytes = (byte[]) getSignature.invoke(signedSource,
                                                                  signatureArgs);
                                                         } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                         }
                                                         Object[] verifyArgs = ArgPacker.pack(signatureBytes);
                                                         Method verify = ArgPacker.resolveMethod(-3251905548838507713L, key);
                                                         try {
                                                            valid = ((Boolean) verify.invoke(verifierSignature,
                                                                  verifyArgs)).booleanValue() ? 1 : 0;
                                                         } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                         }
                                                      }
                                                      try {
                                                         outcome = valid;
                                                      } catch (Exception ex) {
                                                         resultError = ex;
                                                         break resultFailed;
                                                      }
                                                   }
                                                   try {
                                                      if (enabled != 0) {
                                                         try {
                                                            if (outcome == 0) {
                                                               outcome = valid;
                                                            } else {
                                                               try {
                                                                  outcome = signerKey instanceof RSAPublicKey ? 1 : 0;
                                                                  if (enabled != 0) {
                                                                     try {
                                                                        if (outcome == 0) {
                                                                           outcome = valid;
                                                                        } else {
                                                                           try {
                                                                              RSAPublicKey rsaKey = (RSAPublicKey) RSAPublicKey.class
                                                                                    .cast(signerKey);
                                                                              Object[] exponentArgs = ArgPacker.emptyArgs();
                                                                              Method getExponent = ArgPacker.resolveMethod(-3210216162719506089L, key);
                                                                              Object exponentValue;
                                                                              try {
                                                                                 exponentValue = getExponent.invoke(rsaKey, exponentArgs);
                                                                              } catch (InvocationTargetException e) {
                                                                                 throw e.getTargetException();
                                                                              }
                                                                              RSAPublicKey rsaKeyAgain = (RSAPublicKey) RSAPublicKey.class
                                                                                    .cast(signerKey);
                                                                              Object[] modulusArgs = ArgPacker.emptyArgs();
                                                                              Method getModulus = ArgPacker.resolveMethod(-3210124761603548699L, key);
                                                                              Object modulusValue;
                                                                              try {
                                                                                 modulusValue = getModulus.invoke(rsaKeyAgain, modulusArgs);
                                                                              } catch (InvocationTargetException e) {
                                                                                 throw e.getTargetException();
                                                                              }
                                                                              Object[] testArgs = ArgPacker.pack(exponentValue, modulusValue);
                                                                              Method createTest = ArgPacker.resolveMethod(-3224493660305451112L, key);
                                                                              Supplier supplier;
                                                                              try {
                                                                                 supplier = (Supplier) createTest.invoke(null,
                                                                                       testArgs);
                                                                              } catch (InvocationTargetException e) {
                                                                                 throw e.getTargetException();
                                                                              }
                                                                              outcome = ((Boolean) supplier.get()).booleanValue()
                                                                                    ? 1 : 0;
                                                                              if (enabled != 0) {
                                                                                 if (outcome == 0) {
                                                                                    valid = 0;
                                                                                    reason = 1;
                                                                                 }
                                                                                 outcome = valid;
                                                                              }
                                                                           } catch (Exception ex) {
                                                                              rsaError = ex;
                                                                              break rsaFailed;
                                                                           }
                                                                        }
                                                                     } catch (Exception ex) {
                                                                        rsaTypeError = ex;
                                                                        break rsaTypeFailed;
                                                                     }
                                                                  }
                                                               } catch (Exception ex) {
                                                                  rsaKeyError = ex;
                                                                  break rsaKeyFailed;
                                                               }
                                                            }
                                                         } catch (Exception ex) {
                                                            rsaFlagError = ex;
                                                            break rsaFlagFailed;
                                                         }
                                                      }
                                                   } catch (Exception ex) {
                                                      resultError = ex;
                                                      break resultFailed;
                                                   }
                                                   if (outcome != 0) {
                                                      previous = current;
                                                      break nextInChain;
                                                   }
                                                   break;
                                                }
                                                try {
                                                   throw wrap(resultError);
                                                } catch (Exception ex) {
                                                   rsaFlagError = ex;
                                                }
                                             }
                                             try {
                                                throw wrap(rsaFlagError);
                                             } catch (Exception ex) {
                                                rsaKeyError = ex;
                                             }
                                          }
                                          try {
                                             throw wrap(rsaKeyError);
                                          } catch (Exception ex) {
                                             rsaTypeError = ex;
                                          }
                                       }
                                       try {
                                          throw wrap(rsaTypeError);
                                       } catch (Exception ex) {
                                          rsaError = ex;
                                       }
                                    }
                                    throw wrap(rsaError);
                                 }
                                 more = enabled;
                              } while (more != 0);
                           }
                           break;
                        }
                        throw wrap(validationError);
                     }
                  } catch (Exception ex) {
                     valid = 0;
                     reason = 2;
                  }
                  try {
                     if (key <= 0L) {
                        break notTrusted;
                     }
                     chainValid = valid;
                  } catch (Exception ex) {
                     nestedFailure = ex;
                     break wrapFailure;
                  }
               }
               try {
                  if (chainValid == 0) {
                     break notTrusted;
                  }
               } catch (Exception ex) {
                  nestedFailure = ex;
                  break wrapFailure;
               }
               Iterator crlIterator = crls.iterator();
               crlLoop: while (true) {
                  int hasNext = crlIterator.hasNext() ? 1 : 0;
                  crlNext: while (true) {
                     Object entry = null;
                     int exhausted;
                     if (hasNext != 0) {
                        entry = crlIterator.next();
                        exhausted = 0;
                     } else {
                        exhausted = 1;
                     }
                     crlCheck: while (true) {
                        if (exhausted != 0) {
                           int status;
                           try {
                              Object[] infoArgs = ArgPacker.pack(certificate, infoKey);
                              Method createInfo = ArgPacker.resolveMethod(-3311381571938196558L, key);
                              try {
                                 entry = (ReflectiveField) createInfo.invoke(null, infoArgs);
                              } catch (InvocationTargetException e) {
                                 throw e.getTargetException();
                              }
                              if (key < 0L) {
                                 exhausted = 0;
                                 continue;
                              }
                              status = FormTelemetry.getCounter();
                              if (key > 0L) {
                                 if (status != 0) {
                                    return entry;
                                 }
                                 status = enabled;
                              }
                           } catch (Exception ex) {
                              try {
                                 throw wrap(ex);
                              } catch (Exception rethrown) {
                                 throw wrap(rethrown);
                              }
                           }
                           setFlag(status == 0);
                           return entry;
                        }
                        CRL crl = (CRL) entry;
                        Iterator setIterator = certSet.iterator();
                        while (true) {
                           hasNext = setIterator.hasNext() ? 1 : 0;
                           while (true) {
                              if (hasNext != 0) {
                                 Object[] revokedArgs = ArgPacker.pack((Certificate) setIterator.next());
                                 Method isRevoked = ArgPacker.resolveMethod(-3222331496095951420L, key);
                                 try {
                                    hasNext = ((Boolean) isRevoked.invoke(crl, revokedArgs)).booleanValue() ? 1 : 0;
                                 } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                 }
                                 if (enabled == 0) {
                                    continue crlNext;
                                 }
                                 try {
                                    if (key < 0L) {
                                       continue;
                                    }
                                    if (hasNext != 0) {
                                       throw new RevokedCertificateException(this,
                                             decodeString(-881183610 - -24406, -881183610 - -(char) -25977, (int) key));
                                    }
                                 } catch (Exception ex) {
                                    throw wrap(ex);
                                 }
                                 if (enabled != 0) {
                                    break;
                                 }
                              }
                              hasNext = enabled;
                              if (key >= 0L) {
                                 if (hasNext == 0) {
                                    exhausted = 1;
                                    continue crlCheck;
                                 }
                                 continue crlLoop;
                              }
                              continue crlNext;
                           }
                        }
                     }
                  }
               }
            }
            try {
               throw wrap(nestedFailure);
            } catch (Exception ex) {
               error = ex;
               throw wrap(error);
            }
         }
         String suffix;
         try {
            suffix = reason > 0 ? decodeString(-881183610 - -24408, -881183610 - -27410, (int) key) + reason + "" : "";
         } catch (Exception ex) {
            error = ex;
            throw wrap(error);
         }
         throw new UntrustedChainException(this, decodeString(-881183610 - -24407, -881183610 - -(char) -31689, (int) key) + suffix);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Checks the key values against a randomly chosen base.
   private static Supplier<Boolean> createPrimeTest(BigInteger exponent, BigInteger modulus) {
      return () -> {
         try {
            long key = 59731745502871L;
            long powerKey = key ^ 0xe95e8cdfd1L;
            boolean flagClear = isFlagClear();
            Object[] lengthArgs = ArgPacker.emptyArgs();
            Method getLength = ArgPacker.resolveMethod(-724988126479852523L, key);
            int length;
            try {
               length = (Integer) getLength.invoke(modulus, lengthArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            BigInteger base = new BigInteger(Math.max(length >> 1, 128), new Random());
            boolean checking = flagClear;
            boolean result;
            done: {
               failed: {
                  compared: {
                     TimeoutException failure;
                     try {
                        Object[] firstArgs = ArgPacker.pack(base);
                        Method firstStep = ArgPacker.resolveMethod(-724897812062803582L, key);
                        Object firstResult;
                        try {
                           firstResult = firstStep.invoke(modulus, firstArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] secondArgs = ArgPacker.pack(modulus);
                        Method secondStep = ArgPacker.resolveMethod(-724755757824546152L, key);
                        Object secondResult;
                        try {
                           secondResult = secondStep.invoke(firstResult, secondArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] compareArgs = ArgPacker.pack(secondResult);
                        Method compare = ArgPacker.resolveMethod(-724363146712846865L, key);
                        try {
                           result = (Boolean) compare.invoke(base, compareArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        if (!checking) {
                           break compared;
                        }
                        if (!result) {
                           break failed;
                        }
                     } catch (TimeoutException ex) {
                        try {
                           throw wrap(ex);
                        } catch (TimeoutException rethrown) {
                           failure = rethrown;
                           throw wrap(failure);
                        }
                     }
                     try {
                        Object[] powerArgs = ArgPacker.pack(exponent, modulus);
                        Method power = ArgPacker.resolveMethod(-724833146040735652L, key);
                        Object expected;
                        try {
                           expected = power.invoke(base, powerArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] customArgs = ArgPacker.pack(base, exponent, modulus, powerKey);
                        Method customPower = ArgPacker.resolveMethod(-720793735981345637L, key);
                        Object actual;
                        try {
                           actual = customPower.invoke(null, customArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] equalArgs = ArgPacker.pack(actual);
                        Method equal = ArgPacker.resolveMethod(-724363146712846865L, key);
                        try {
                           result = (Boolean) equal.invoke(expected, equalArgs);
                           break compared;
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     } catch (TimeoutException ex) {
                        failure = ex;
                     }
                     throw wrap(failure);
                  }
                  try {
                     if (!checking) {
                        break done;
                     }
                     if (result) {
                        result = true;
                        break done;
                     }
                  } catch (TimeoutException ex) {
                     throw wrap(ex);
                  }
               }
               result = false;
            }
            return result;
         } catch (Throwable thrown) {
            throw rethrow(thrown);
         }
      };
   }

   // Square-and-multiply modular exponentiation.
   private static Object modularPower(BigInteger base, BigInteger exponent, BigInteger modulus, long key) {
      try {
         int flagSet = getFlag() ? 1 : 0;
         Object value;
         initialized: {
            notOne: {
               TimeoutException failure;
               try {
                  value = (BigInteger) ArgPacker.resolveField(3036359263246569380L, key).get(null);
                  InvocationTargetException invocationError;
                  if (key > 0L) {
                     if (flagSet != 0) {
                        break initialized;
                     }
                     Object[] equalArgs = ArgPacker.pack(modulus);
                     Method equal = ArgPacker.resolveMethod(3036423848565617214L, key);
                     Object one = value;
                     try {
                        value = equal.invoke(one, equalArgs);
                     } catch (InvocationTargetException e) {
                        invocationError = e;
                        throw invocationError.getTargetException();
                     }
                  }
                  boolean isOne;
                  try {
                     if (false) {
                        throw (InvocationTargetException) null;
                     }
                     isOne = (Boolean) value;
                  } catch (InvocationTargetException e) {
                     invocationError = e;
                     throw invocationError.getTargetException();
                  }
                  if (!isOne) {
                     break notOne;
                  }
               } catch (TimeoutException ex) {
                  try {
                     throw wrap(ex);
                  } catch (TimeoutException rethrown) {
                     failure = rethrown;
                     throw wrap(failure);
                  }
               }
               try {
                  return (BigInteger) ArgPacker.resolveField(3036485205861487504L, key).get(null);
               } catch (TimeoutException ex) {
                  failure = ex;
               }
               throw wrap(failure);
            }
            value = (BigInteger) ArgPacker.resolveField(3036359263246569380L, key).get(null);
         }
         Object result = value;
         Object[] modArgs = ArgPacker.pack(modulus);
         Method mod = ArgPacker.resolveMethod(3035468562580780361L, key);
         BigInteger square;
         try {
            square = (BigInteger) mod.invoke(base, modArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         while (true) {
            BigInteger remaining = exponent;
            Object[] compareArgs = ArgPacker.pack(ArgPacker.resolveField(3036485205861487504L, key).get(null));
            Method compareTo = ArgPacker.resolveMethod(3035532375738917217L, key);
            int comparison;
            try {
               comparison = (Integer) compareTo.invoke(remaining, compareArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int finished;
            if (comparison > 0) {
               finished = 0;
            } else {
               finished = 1;
            }
            while (true) {
               Object current;
               if (finished == 0) {
                  int bit;
                  shift: {
                     TimeoutException failure;
                     try {
                        current = exponent;
                        bit = flagSet;
                        if (key > 0L) {
                           if (bit != 0) {
                              return current;
                           }
                           bit = 0;
                        }
                        if (flagSet != 0) {
                           break shift;
                        }
                     } catch (TimeoutException ex) {
                        try {
                           throw wrap(ex);
                        } catch (TimeoutException rethrown) {
                           failure = rethrown;
                           throw wrap(failure);
                        }
                     }
                     skipMultiply: {
                        try {
                           Object[] testArgs = ArgPacker.pack(bit);
                           Method testBit = ArgPacker.resolveMethod(3035574610239955504L, key);
                           Object testTarget = current;
                           boolean bitSet;
                           try {
                              bitSet = (Boolean) testBit.invoke(testTarget, testArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           if (!bitSet) {
                              break skipMultiply;
                           }
                        } catch (TimeoutException ex) {
                           failure = ex;
                           throw wrap(failure);
                        }
                        Object factor = result;
                        Object[] multiplyArgs = ArgPacker.pack(square);
                        Method multiply = ArgPacker.resolveMethod(3035669056309283679L, key);
                        Object product;
                        try {
                           product = multiply.invoke(factor, multiplyArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        Object[] reduceArgs = ArgPacker.pack(modulus);
                        Method reduce = ArgPacker.resolveMethod(3035468562580780361L, key);
                        try {
                           result = (BigInteger) reduce.invoke(product, reduceArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                     }
                     current = exponent;
                     bit = 1;
                  }
                  Object[] shiftArgs = ArgPacker.pack(bit);
                  Method shiftRight = ArgPacker.resolveMethod(3035760140650522217L, key);
                  Object shiftTarget = current;
                  BigInteger shifted;
                  try {
                     shifted = (BigInteger) shiftRight.invoke(shiftTarget, shiftArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  exponent = shifted;
                  BigInteger squareTarget = square;
                  Object[] squareArgs = ArgPacker.pack(square);
                  Method squareMultiply = ArgPacker.resolveMethod(3035669056309283679L, key);
                  Object squared;
                  try {
                     squared = squareMultiply.invoke(squareTarget, squareArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  Object[] squareModArgs = ArgPacker.pack(modulus);
                  Method squareMod = ArgPacker.resolveMethod(3035468562580780361L, key);
                  BigInteger reduced;
                  try {
                     reduced = (BigInteger) squareMod.invoke(squared, squareModArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  square = reduced;
                  if (flagSet != 0) {
                     finished = 1;
                     continue;
                  }
                  break;
               }
               if (key >= 0L) {
                  current = result;
                  return current;
               }
               finished = 0;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void setFlag(boolean value) {
      flag = value;
   }

   public static boolean getFlag() {
      return flag;
   }

   public static boolean isFlagClear() {
      try {
         boolean set = getFlag();
         try {
            if (!set) {
               return true;
            }
            return false;
         } catch (TimeoutException ex) {
            throw wrap(ex);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Returns the given exception unchanged.
   private static Exception wrap(Exception e) {
      return e;
   }

   // Decodes an entry of the string table and caches the result.
   private static String decodeString(int id, int seed, int salt) {
      int index = (id ^ salt ^ 0x43fe) & 0xffff;
      if (decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int mask;
         switch (chars[0] & 0xff) {
            case 0:
               mask = 151;
               break;
            case 1:
               mask = 47;
               break;
            case 2:
               mask = 217;
               break;
            case 3:
               mask = 51;
               break;
            case 4:
               mask = 118;
               break;
            case 5:
               mask = 15;
               break;
            case 6:
               mask = 228;
               break;
            case 7:
               mask = 27;
               break;
            case 8:
               mask = 211;
               break;
            case 9:
               mask = 67;
               break;
            case 10:
               mask = 174;
               break;
            case 11:
               mask = 198;
               break;
            case 12:
               mask = 10;
               break;
            case 13:
               mask = 251;
               break;
            case 14:
               mask = 5;
               break;
            case 15:
               mask = 83;
               break;
            case 16:
               mask = 209;
               break;
            case 17:
               mask = 100;
               break;
            case 18:
               mask = 115;
               break;
            case 19:
               mask = 12;
               break;
            case 20:
               mask = 91;
               break;
            case 21:
               mask = 214;
               break;
            case 22:
               mask = 93;
               break;
            case 23:
               mask = 38;
               break;
            case 24:
               mask = 72;
               break;
            case 25:
               mask = 181;
               break;
            case 26:
               mask = 125;
               break;
            case 27:
               mask = 170;
               break;
            case 28:
               mask = 129;
               break;
            case 29:
               mask = 52;
               break;
            case 30:
               mask = 218;
               break;
            case 31:
               mask = 255;
               break;
            case 32:
               mask = 66;
               break;
            case 33:
               mask = 133;
               break;
            case 34:
               mask = 124;
               break;
            case 35:
               mask = 42;
               break;
            case 36:
               mask = 140;
               break;
            case 37:
               mask = 79;
               break;
            case 38:
               mask = 74;
               break;
            case 39:
               mask = 227;
               break;
            case 40:
               mask = 90;
               break;
            case 41:
               mask = 96;
               break;
            case 42:
               mask = 49;
               break;
            case 43:
               mask = 18;
               break;
            case 44:
               mask = 111;
               break;
            case 45:
               mask = 161;
               break;
            case 46:
               mask = 7;
               break;
            case 47:
               mask = 36;
               break;
            case 48:
               mask = 247;
               break;
            case 49:
               mask = 53;
               break;
            case 50:
               mask = 112;
               break;
            case 51:
               mask = 142;
               break;
            case 52:
               mask = 59;
               break;
            case 53:
               mask = 249;
               break;
            case 54:
               mask = 203;
               break;
            case 55:
               mask = 98;
               break;
            case 56:
               mask = 143;
               break;
            case 57:
               mask = 196;
               break;
            case 58:
               mask = 252;
               break;
            case 59:
               mask = 35;
               break;
            case 60:
               mask = 188;
               break;
            case 61:
               mask = 230;
               break;
            case 62:
               mask = 87;
               break;
            case 63:
               mask = 213;
               break;
            case 64:
               mask = 62;
               break;
            case 65:
               mask = 193;
               break;
            case 66:
               mask = 30;
               break;
            case 67:
               mask = 58;
               break;
            case 68:
               mask = 41;
               break;
            case 69:
               mask = 210;
               break;
            case 70:
               mask = 50;
               break;
            case 71:
               mask = 99;
               break;
            case 72:
               mask = 177;
               break;
            case 73:
               mask = 116;
               break;
            case 74:
               mask = 128;
               break;
            case 75:
               mask = 183;
               break;
            case 76:
               mask = 25;
               break;
            case 77:
               mask = 31;
               break;
            case 78:
               mask = 231;
               break;
            case 79:
               mask = 86;
               break;
            case 80:
               mask = 208;
               break;
            case 81:
               mask = 139;
               break;
            case 82:
               mask = 76;
               break;
            case 83:
               mask = 245;
               break;
            case 84:
               mask = 68;
               break;
            case 85:
               mask = 200;
               break;
            case 86:
               mask = 150;
               break;
            case 87:
               mask = 169;
               break;
            case 88:
               mask = 180;
               break;
            case 89:
               mask = 81;
               break;
            case 90:
               mask = 77;
               break;
            case 91:
               mask = 19;
               break;
            case 92:
               mask = 192;
               break;
            case 93:
               mask = 195;
               break;
            case 94:
               mask = 224;
               break;
            case 95:
               mask = 23;
               break;
            case 96:
               mask = 179;
               break;
            case 97:
               mask = 154;
               break;
            case 98:
               mask = 204;
               break;
            case 99:
               mask = 241;
               break;
            case 100:
               mask = 110;
               break;
            case 101:
               mask = 64;
               break;
            case 102:
               mask = 43;
               break;
            case 103:
               mask = 34;
               break;
            case 104:
               mask = 165;
               break;
            case 105:
               mask = 32;
               break;
            case 106:
               mask = 254;
               break;
            case 107:
               mask = 119;
               break;
            case 108:
               mask = 92;
               break;
            case 109:
               mask = 166;
               break;
            case 110:
               mask = 39;
               break;
            case 111:
               mask = 130;
               break;
            case 112:
               mask = 9;
               break;
            case 113:
               mask = 127;
               break;
            case 114:
               mask = 73;
               break;
            case 115:
               mask = 4;
               break;
            case 116:
               mask = 134;
               break;
            case 117:
               mask = 120;
               break;
            case 118:
               mask = 144;
               break;
            case 119:
               mask = 197;
               break;
            case 120:
               mask = 205;
               break;
            case 121:
               mask = 194;
               break;
            case 122:
               mask = 201;
               break;
            case 123:
               mask = 176;
               break;
            case 124:
               mask = 126;
               break;
            case 125:
               mask = 243;
               break;
            case 126:
               mask = 6;
               break;
            case 127:
               mask = 219;
               break;
            case 128:
               mask = 26;
               break;
            case 129:
               mask = 207;
               break;
            case 130:
               mask = 89;
               break;
            case 131:
               mask = 185;
               break;
            case 132:
               mask = 40;
               break;
            case 133:
               mask = 44;
               break;
            case 134:
               mask = 123;
               break;
            case 135:
               mask = 78;
               break;
            case 136:
               mask = 3;
               break;
            case 137:
               mask = 184;
               break;
            case 138:
               mask = 202;
               break;
            case 139:
               mask = 70;
               break;
            case 140:
               mask = 172;
               break;
            case 141:
               mask = 153;
               break;
            case 142:
               mask = 242;
               break;
            case 143:
               mask = 138;
               break;
            case 144:
               mask = 160;
               break;
            case 145:
               mask = 146;
               break;
            case 146:
               mask = 240;
               break;
            case 147:
               mask = 216;
               break;
            case 148:
               mask = 95;
               break;
            case 149:
               mask = 212;
               break;
            case 150:
               mask = 149;
               break;
            case 151:
               mask = 162;
               break;
            case 152:
               mask = 246;
               break;
            case 153:
               mask = 108;
               break;
            case 154:
               mask = 225;
               break;
            case 155:
               mask = 117;
               break;
            case 156:
               mask = 122;
               break;
            case 157:
               mask = 137;
               break;
            case 158:
               mask = 21;
               break;
            case 159:
               mask = 57;
               break;
            case 160:
               mask = 199;
               break;
            case 161:
               mask = 20;
               break;
            case 162:
               mask = 132;
               break;
            case 163:
               mask = 63;
               break;
            case 164:
               mask = 16;
               break;
            case 165:
               mask = 158;
               break;
            case 166:
               mask = 101;
               break;
            case 167:
               mask = 88;
               break;
            case 168:
               mask = 85;
               break;
            case 169:
               mask = 22;
               break;
            case 170:
               mask = 71;
               break;
            case 171:
               mask = 248;
               break;
            case 172:
               mask = 17;
               break;
            case 173:
               mask = 164;
               break;
            case 174:
               mask = 157;
               break;
            case 175:
               mask = 97;
               break;
            case 176:
               mask = 233;
               break;
            case 177:
               mask = 55;
               break;
            case 178:
               mask = 24;
               break;
            case 179:
               mask = 29;
               break;
            case 180:
               mask = 156;
               break;
            case 181:
               mask = 152;
               break;
            case 182:
               mask = 37;
               break;
            case 183:
               mask = 167;
               break;
            case 184:
               mask = 155;
               break;
            case 185:
               mask = 48;
               break;
            case 186:
               mask = 173;
               break;
            case 187:
               mask = 54;
               break;
            case 188:
               mask = 69;
               break;
            case 189:
               mask = 206;
               break;
            case 190:
               mask = 45;
               break;
            case 191:
               mask = 80;
               break;
            case 192:
               mask = 175;
               break;
            case 193:
               mask = 215;
               break;
            case 194:
               mask = 187;
               break;
            case 195:
               mask = 28;
               break;
            case 196:
               mask = 113;
               break;
            case 197:
               mask = 190;
               break;
            case 198:
               mask = 33;
               break;
            case 199:
               mask = 131;
               break;
            case 200:
               mask = 220;
               break;
            case 201:
               mask = 253;
               break;
            case 202:
               mask = 11;
               break;
            case 203:
               mask = 145;
               break;
            case 204:
               mask = 114;
               break;
            case 205:
               mask = 250;
               break;
            case 206:
               mask = 186;
               break;
            case 207:
               mask = 229;
               break;
            case 208:
               mask = 182;
               break;
            case 209:
               mask = 223;
               break;
            case 210:
               mask = 147;
               break;
            case 211:
               mask = 191;
               break;
            case 212:
               mask = 0;
               break;
            case 213:
               mask = 75;
               break;
            case 214:
               mask = 94;
               break;
            case 215:
               mask = 232;
               break;
            case 216:
               mask = 106;
               break;
            case 217:
               mask = 171;
               break;
            case 218:
               mask = 239;
               break;
            case 219:
               mask = 159;
               break;
            case 220:
               mask = 103;
               break;
            case 221:
               mask = 236;
               break;
            case 222:
               mask = 82;
               break;
            case 223:
               mask = 135;
               break;
            case 224:
               mask = 105;
               break;
            case 225:
               mask = 13;
               break;
            case 226:
               mask = 238;
               break;
            case 227:
               mask = 107;
               break;
            case 228:
               mask = 46;
               break;
            case 229:
               mask = 8;
               break;
            case 230:
               mask = 136;
               break;
            case 231:
               mask = 148;
               break;
            case 232:
               mask = 178;
               break;
            case 233:
               mask = 2;
               break;
            case 234:
               mask = 234;
               break;
            case 235:
               mask = 237;
               break;
            case 236:
               mask = 121;
               break;
            case 237:
               mask = 222;
               break;
            case 238:
               mask = 235;
               break;
            case 239:
               mask = 60;
               break;
            case 240:
               mask = 226;
               break;
            case 241:
               mask = 56;
               break;
            case 242:
               mask = 221;
               break;
            case 243:
               mask = 14;
               break;
            case 244:
               mask = 189;
               break;
            case 245:
               mask = 102;
               break;
            case 246:
               mask = 141;
               break;
            case 247:
               mask = 65;
               break;
            case 248:
               mask = 61;
               break;
            case 249:
               mask = 168;
               break;
            case 250:
               mask = 84;
               break;
            case 251:
               mask = 104;
               break;
            case 252:
               mask = 163;
               break;
            case 253:
               mask = 1;
               break;
            case 254:
               mask = 109;
               break;
            default:
               mask = 244;
               break;
         }
         int base = mask;
         int mixed;
         int evenKey = ((mixed = seed ^ salt) & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mixed & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int pos = 0; pos < chars.length; pos++) {
            int parity = pos % 2;
            int at = pos;
            char c = chars[at];
            if (parity == 0) {
               chars[at] = (char) (c ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
            } else {
               chars[at] = (char) (c ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
            }
         }
         decodedStrings[index] = new String(chars).intern();
      }
      return decodedStrings[index];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
