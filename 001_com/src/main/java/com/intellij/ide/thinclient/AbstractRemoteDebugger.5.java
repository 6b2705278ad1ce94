package com.intellij.ide.thinclient;

import com.intellij.ide.async.AbstractHost;
import com.intellij.session.api.SessionInfoProvider;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractRemoteDebugger extends AbstractHost {
  protected final BreakpointContext session;

  private static final String[] stringPool;

  private boolean isValidRequest(long key, @NotNull BreakpointNode storageBreakpointNode, @NotNull SessionInfoProvider infoProvider) {
    try {
      long lookupKey = key ^ 0x41e72fde8435L;
      long nameKey = key ^ 0x6fd3d41b59eaL;
      long checkKey = key ^ 0x57e540da1dd2L;
      long dataKey = key ^ 0x537928775cecL;
      int dataKeyHigh = (int) (dataKey >>> 32);
      int dataKeyLow = (int) (dataKey << 32 >>> 32);
      long storedKey = key ^ 0x6e481dc24b9aL;
      long firstStringKey = key ^ 0x1d90a6294589L;
      long secondStringKey = key ^ 0x44487a23a1b5L;
      long dateKey = key ^ 0x12e894b3c058L;
      long assetKey = key ^ 0x151ee22bfe51L;
      int assetKeyHigh = (int) (assetKey >>> 32);
      int assetKeyLow = (int) (assetKey << 32 >>> 32);
      long licenseKey = key ^ 0x5a6a1d71c603L;
      int licenseKeyHigh = (int) (licenseKey >>> 32);
      int licenseKeyLow = (int) (licenseKey << 32 >>> 32);
      long assetInfoKey = key ^ 0x3a9124cf5055L;
      long assetStoreKey = key ^ 0x38b929b5a857L;
      long attachKey = key ^ 0x62abcee4ab2dL;
      long basicNameKey = key ^ 0xb898acece6aL;
      long basicInfoKey = key ^ 0x7108fd374b52L;
      long basicStoreKey = key ^ 0x38b929b5a857L;
      ThinClientLineBreakpointType[] flags = ClientException.flags();
      // reports a null argument
      try {
        if (infoProvider == null) {
          Object[] args = ReflectionHelper.args(9);
          Method method = ReflectionHelper.method(-5614518660226809771L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (Throwable e) {
        throw unwrap(e);
      }
      try {
        if (key >= 0L && storageBreakpointNode == null) {
          Object[] args = ReflectionHelper.args(10);
          Method method = ReflectionHelper.method(-5614518660226809771L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (Throwable e) {
        throw unwrap(e);
      }
      boolean result;
      try {
        result = infoProvider instanceof ClientSession2;
        if (flags == null) {
          return result;
        }
        if (!result) {
          result = false;
          return result;
        }
      } catch (Throwable e) {
        throw unwrap(e);
      }
      ClientSession2 clientSession = (ClientSession2) infoProvider;
      Object[] lookupArgs = ReflectionHelper.args(lookupKey);
      Method lookupMethod = ReflectionHelper.method(-5616599400711452781L, key);
      LookupHolder lookup;
      try {
        lookup = (LookupHolder) lookupMethod.invoke(clientSession, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ThinClientLineBreakpointType[] basicFlags;
      Throwable failure;
      basicCheck: {
        loadFlags: {
          Throwable basicFailure;
          checkBasicType: {
            handleAsset: {
              Throwable assetTypeFailure;
              failAssetType: {
                Throwable lookupFailure;
                failLookup: {
                  Throwable nameFailure;
                  try {
                    if (lookup == null) {
                      result = false;
                      return result;
                    }
                    try {
                      Boolean expected = Boolean.TRUE;
                      Object[] nameArgs = ReflectionHelper.args(nameKey);
                      Method nameMethod = ReflectionHelper.method(-5590518826924408676L,
                          key);
                      String name;
                      try {
                        name = (String) nameMethod.invoke(storageBreakpointNode, nameArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] checkArgs = ReflectionHelper.args(checkKey, new NodeName(name));
                      Method checkMethod = ReflectionHelper.method(-5616642458404849785L,
                          key);
                      Object checked;
                      try {
                        checked = checkMethod.invoke(lookup, checkArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      result = expected.equals(checked);
                      if (flags != null) {
                        try {
                          if (result) {
                            try {
                              result = infoProvider instanceof AssetSessionInfo;
                              basicFlags = flags;
                              if (key >= 0L) {
                                if (basicFlags != null) {
                                  if (result) {
                                    break handleAsset;
                                  }
                                  break checkBasicType;
                                }
                                break loadFlags;
                              }
                              break basicCheck;
                            } catch (Throwable ex) {
                              assetTypeFailure = ex;
                              break failAssetType;
                            }
                          }
                          result = false;
                          return result;
                        } catch (Throwable ex) {
                          lookupFailure = ex;
                          break failLookup;
                        }
                      }
                      return result;
                    } catch (Throwable ex) {
                      nameFailure = ex;
                    }
                  } catch (Throwable ex) {
                    try {
                      throw unwrap(ex);
                    } catch (Throwable rethrown) {
                      nameFailure = rethrown;
                    }
                  }
                  try {
                    throw unwrap(nameFailure);
                  } catch (Throwable ex) {
                    lookupFailure = ex;
                  }
                }
                try {
                  throw unwrap(lookupFailure);
                } catch (Throwable ex) {
                  assetTypeFailure = ex;
                }
              }
              throw unwrap(assetTypeFailure);
            }
            Object[] assetHolderArgs = ReflectionHelper.args(AssetSessionHolder.class, dataKeyHigh, dataKeyLow);
            Method assetDataMethod = ReflectionHelper.method(-5613921260788799313L, key);
            Object assetHolderData;
            try {
              assetHolderData = assetDataMethod.invoke(storageBreakpointNode, assetHolderArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            AssetSessionHolder assetHolder = (AssetSessionHolder) assetHolderData;
            assetDone: {
              AssetSessionHolder holder;
              Object[] storedArgs;
              Throwable storedFailure;
              resolveStored: {
                try {
                  holder = assetHolder;
                  storedArgs = flags;
                  if (key < 0L) {
                    break resolveStored;
                  }
                  if (storedArgs != null) {
                    if (holder == null) {
                      break assetDone;
                    }
                    holder = assetHolder;
                  }
                } catch (Throwable ex) {
                  throw unwrap(ex);
                }
                try {
                  storedArgs = ReflectionHelper.args(storedKey);
                } catch (Throwable ex) {
                  storedFailure = ex;
                  throw unwrap(storedFailure);
                }
              }
              assetFailed: {
                SessionInfoProvider stored;
                Throwable copyFailure;
                copyAsset: {
                  try {
                    Method storedMethod = ReflectionHelper.method(-5615163193016721931L, key);
                    AssetSessionHolder target = holder;
                    Object[] targetArgs = storedArgs;
                    try {
                      stored = (StoredSessionInfo) storedMethod.invoke(target, targetArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    if (flags == null) {
                      break copyAsset;
                    }
                    if (stored != null) {
                      break assetDone;
                    }
                  } catch (Throwable ex) {
                    storedFailure = ex;
                    throw unwrap(storedFailure);
                  }
                  try {
                    stored = infoProvider;
                  } catch (Throwable ex) {
                    copyFailure = ex;
                    break assetFailed;
                  }
                }
                // copies the asset session into the node's holder
                try {
                  AssetSessionInfo assetInfo = (AssetSessionInfo) stored;
                  Object[] firstArgs = ReflectionHelper.args(firstStringKey);
                  Method firstMethod = ReflectionHelper.method(-5620045616421228990L, key);
                  String first;
                  try {
                    first = (String) firstMethod.invoke(assetInfo, firstArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] secondArgs = ReflectionHelper.args(secondStringKey);
                  Method secondMethod = ReflectionHelper.method(-5589277005138002674L, key);
                  String second;
                  try {
                    second = (String) secondMethod.invoke(assetInfo, secondArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] nameArgs = ReflectionHelper.args(nameKey);
                  Method nameMethod = ReflectionHelper.method(-5590518826924408676L, key);
                  String name;
                  try {
                    name = (String) nameMethod.invoke(storageBreakpointNode, nameArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] dateArgs = ReflectionHelper.args(dateKey);
                  Method dateMethod = ReflectionHelper.method(-5589168108201936594L, key);
                  Date date;
                  try {
                    date = (Date) dateMethod.invoke(storageBreakpointNode, dateArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] secondDateArgs = ReflectionHelper.args(dateKey);
                  Method secondDateMethod = ReflectionHelper.method(-5589168108201936594L, key);
                  Date secondDate;
                  try {
                    secondDate = (Date) secondDateMethod.invoke(storageBreakpointNode, secondDateArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] assetArgs = ReflectionHelper.args(assetKeyHigh, assetKeyLow);
                  Method assetMethod = ReflectionHelper.method(-5589351637374789501L, key);
                  EncodedAsset asset;
                  try {
                    asset = (EncodedAsset) assetMethod.invoke(assetInfo, assetArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] licenseArgs = ReflectionHelper.args(licenseKeyHigh, licenseKeyLow);
                  Method licenseMethod = ReflectionHelper.method(-5589507430418155165L, key);
                  License license;
                  try {
                    license = (License) licenseMethod.invoke(assetInfo, licenseArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] storeArgs = ReflectionHelper.args(assetStoreKey,
                      new AssetSessionInfo(first, second, name, date, secondDate, asset, assetInfoKey, license));
                  Method storeMethod = ReflectionHelper.method(-5620474613745543901L, key);
                  try {
                    storeMethod.invoke(assetHolder, storeArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] attachArgs = ReflectionHelper.args(attachKey, assetHolder, true);
                  Method attachMethod = ReflectionHelper.method(-5615474298624437683L, key);
                  try {
                    attachMethod.invoke(storageBreakpointNode, attachArgs);
                    return true;
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                } catch (Throwable ex) {
                  copyFailure = ex;
                }
              }
            }
            try {
              if (flags != null) {
                result = false;
                return result;
              }
            } catch (Throwable ex) {
              basicFailure = ex;
              throw unwrap(basicFailure);
            }
          }
          try {
            result = infoProvider instanceof BasicSessionInfo;
            break loadFlags;
          } catch (Throwable ex) {
            basicFailure = ex;
          }
          throw unwrap(basicFailure);
        }
        try {
          basicFlags = flags;
        } catch (Throwable ex) {
          failure = ex;
          throw unwrap(failure);
        }
      }
      try {
        if (basicFlags == null) {
          return result;
        }
        if (!result) {
          result = false;
          return result;
        }
      } catch (Throwable ex) {
        failure = ex;
        throw unwrap(failure);
      }
      Object[] basicHolderArgs = ReflectionHelper.args(BasicSessionHolder.class, dataKeyHigh, dataKeyLow);
      Method basicDataMethod = ReflectionHelper.method(-5613921260788799313L, key);
      Object basicHolderData;
      try {
        basicHolderData = basicDataMethod.invoke(storageBreakpointNode, basicHolderArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      BasicSessionHolder basicHolder = (BasicSessionHolder) basicHolderData;
      BasicSessionHolder currentHolder;
      Object[] currentArgs;
      Throwable resolveFailure;
      resolveBasic: {
        try {
          currentHolder = basicHolder;
          currentArgs = flags;
          if (key <= 0L) {
            break resolveBasic;
          }
          if (currentArgs != null) {
            if (currentHolder == null) {
              result = false;
              return result;
            }
            currentHolder = basicHolder;
          }
        } catch (Throwable ex) {
          throw unwrap(ex);
        }
        try {
          currentArgs = ReflectionHelper.noArgs();
        } catch (Throwable ex) {
          resolveFailure = ex;
          throw unwrap(resolveFailure);
        }
      }
      SessionInfoProvider current;
      Throwable copyBasicFailure;
      copyBasic: {
        try {
          Method currentMethod = ReflectionHelper.method(-5589409097453631787L, key);
          BasicSessionHolder target = currentHolder;
          Object[] targetArgs = currentArgs;
          try {
            current = (SessionInfoProvider) currentMethod.invoke(target, targetArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (flags == null) {
            break copyBasic;
          }
          if (current != null) {
            result = false;
            return result;
          }
        } catch (Throwable ex) {
          resolveFailure = ex;
          throw unwrap(resolveFailure);
        }
        try {
          current = infoProvider;
        } catch (Throwable ex) {
          copyBasicFailure = ex;
          boolean failed = false;
          return failed;
        }
      }
      // copies the basic session into the node's holder
      try {
        BasicSessionInfo basicInfo = (BasicSessionInfo) current;
        Object[] basicNameArgs = ReflectionHelper.args(basicNameKey);
        Method basicNameMethod = ReflectionHelper.method(-5589236290820403093L, key);
        String basicName;
        try {
          basicName = (String) basicNameMethod.invoke(basicInfo, basicNameArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] nameArgs = ReflectionHelper.args(nameKey);
        Method nameMethod = ReflectionHelper.method(-5590518826924408676L, key);
        String name;
        try {
          name = (String) nameMethod.invoke(storageBreakpointNode, nameArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] dateArgs = ReflectionHelper.args(dateKey);
        Method dateMethod = ReflectionHelper.method(-5589168108201936594L, key);
        Date date;
        try {
          date = (Date) dateMethod.invoke(storageBreakpointNode, dateArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] secondDateArgs = ReflectionHelper.args(dateKey);
        Method secondDateMethod = ReflectionHelper.method(-5589168108201936594L, key);
        Date secondDate;
        try {
          secondDate = (Date) secondDateMethod.invoke(storageBreakpointNode, secondDateArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] storeArgs = ReflectionHelper.args(basicStoreKey, new BasicSessionInfo(basicName, name, basicInfoKey, date, secondDate));
        Method storeMethod = ReflectionHelper.method(-5590756298381004155L, key);
        try {
          storeMethod.invoke(basicHolder, storeArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] attachArgs = ReflectionHelper.args(attachKey, basicHolder, true);
        Method attachMethod = ReflectionHelper.method(-5615474298624437683L, key);
        try {
          attachMethod.invoke(storageBreakpointNode, attachArgs);
          return true;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (Throwable ex) {
        copyBasicFailure = ex;
      }
      result = false;
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public final Notifier getProvider(long key) {
    try {
      long providerKey = key ^ 0x5ebf42eca03fL;
      int providerKeyHigh = (int) (providerKey >>> 32);
      int providerKeyLow = (int) (providerKey << 32 >>> 32);
      Object owner = ReflectionHelper.field(7022875389959110322L, key).get(this);
      Object[] args = ReflectionHelper.args(providerKeyHigh, providerKeyLow);
      Method method = ReflectionHelper.method(7022994398622856450L, key);
      try {
        return (Notifier) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public final RemoteSessionProxy2 getSettings(long key) {
    try {
      return (RemoteSessionProxy2) ReflectionHelper.field(6112520409350884112L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean isSuspended(long key) {
    try {
      ThinClientLineBreakpointType[] flags = ClientException.flags();
      try {
        Object owner = ReflectionHelper.field(-4122995708091764912L, key).get(this);
        Object[] args = ReflectionHelper.noArgs();
        Method method = ReflectionHelper.method(-4109119117559698826L, key);
        boolean booleanValue;
        try {
          booleanValue = (Boolean) method.invoke(owner, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flags != null) {
          booleanValue = !booleanValue;
        }
        return booleanValue;
      } catch (IllegalStateException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
}
