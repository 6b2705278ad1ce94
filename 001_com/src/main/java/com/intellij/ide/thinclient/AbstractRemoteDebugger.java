package com.intellij.ide.thinclient;

import com.intellij.ide.async.AbstractHost;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CompletableDeferred;
import com.intellij.ide.async.Breakpoint;
import com.intellij.ide.async.BreakpointHit;
import com.intellij.ide.async.BreakpointHost;
import java.util.Iterator;
import java.util.function.Function;
import org.jetbrains.annotations.NotNull;
import com.intellij.host.state.HostEntry;
import com.intellij.ide.breakpoint.BreakpointInfo;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.application.PathManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import java.io.File;
import com.intellij.remote.session.SessionDescriptor;
import java.util.function.Predicate;
import com.intellij.session.api.SessionInfoProvider;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;
import java.util.Date;
import com.intellij.ide.async.BreakpointState;
import com.intellij.ide.async.Callback;
import com.intellij.ide.thinclient2.RemoteApi;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;
import java.util.concurrent.ExecutorService;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractRemoteDebugger extends AbstractHost {
	protected static final Logger LOG;
	protected final BreakpointContext session;
	private volatile boolean started;
	private final AtomicBoolean active;
	private final RemoteSessionProxy2 context;
	private static final Set<Integer> methodHashes;
	private static String stringKey;
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;
  private static final String[] stringPool = {}; // piece .5's string table: no piece fills it



	protected final List<BreakpointNode> items = new ArrayList<>();



	// Decodes the string table, then builds the logger and the set of name hashes.
	static {
		try {
			long key = 9017768223817L;
			String[] strings = new String[27];
			int count = 0;
			String data = "";
			int dataLength = ""
					.length();
			char chunkLength = '\u0002';
			int offset = -1;
			setStringKey("");
			outer: while (true) {
				int xorKey = 39;
				offset++;
				String chunk = data.substring(offset, offset + chunkLength);
				int stage = -1;
				while (true) {
					int currentStage = stage;
					int stageCopy = stage;
					char[] chars = chunk.toCharArray();
					int charCount = chars.length;
					int index = 0;
					int limit = charCount;
					char[] buffer = chars;
					int mask = xorKey;
					int decoding;
					if (charCount <= 1) {
						decoding = 0;
					} else {
						decoding = 1;
					}
					while (true) {
						if (decoding != 0) {
							int limitCopy = limit;
							char[] bufferCopy = buffer;
							int maskCopy = mask;
							limit = limitCopy;
							if (limitCopy <= index) {
								String decoded = new String(buffer).intern();
								int limitSnapshot = limit;
								switch (currentStage) {
									case 0:
										{
											strings[count++] = decoded;
											if ((offset += chunkLength) < dataLength) {
												chunkLength = data.charAt(offset);
												break;
											}
											encodedStrings = strings;
											decodedStrings = new String[27];
											LOG = Logger.getInstance(decodeString(-1663147230 - -(char) -20254,
													1663147230 - (char) -9056, (int) key));
											String[] names = {decodeString(-1663147230 - -(char) -20251,
													-1663147230 - -(char) -17210, (int) key)};
											HashSet set = new HashSet<>(names.length + 2, 0.95F);
											String[] namesCopy = names;
											int nameCount = namesCopy.length;
											int nameIndex = 0;
											while (nameIndex < nameCount) {
												Object[] addArgs = StringTable.pack(Integer.valueOf(namesCopy[nameIndex]
														.hashCode()));
												Method add = StringTable.getMethod(2666441190526442067L,
														key);
												try {
													add.invoke(set, addArgs);
													nameIndex++;
												} catch (InvocationTargetException e) {
													throw e.getTargetException();
												}
											}
											Object[] wrapArgs = StringTable.pack(set);
											Method wrap = StringTable.getMethod(2666497192914377716L, key);
											Set hashes;
											try {
												hashes = (Set) wrap.invoke(null, wrapArgs);
											} catch (InvocationTargetException e) {
												throw e.getTargetException();
											}
											methodHashes = hashes;
											break outer;
										}
									default:
										strings[count++] = decoded;
										if ((offset += chunkLength) < dataLength) {
											chunkLength = data.charAt(offset);
											continue outer;
										}
										data = "";
										dataLength = ""
												.length();
										chunkLength = '\u0018';
										offset = -1;
										break;
								}
								xorKey = 19;
								offset++;
								chunk = data.substring(offset, offset + chunkLength);
								stage = 0;
								break;
							}
							decoding = 0;
							continue;
						}
						int maskValue = mask;
						char[] target = buffer;
						int position = index;
						while (true) {
							char[] out = target;
							int at = position;
							int currentMask = maskValue;
							char c = target[position];
							int salt;
							switch (index % 7) {
								case 0:
									salt = 50;
									break;
								case 1:
									salt = 10;
									break;
								case 2:
									salt = 125;
									break;
								case 3:
									salt = 35;
									break;
								case 4:
									salt = 30;
									break;
								case 5:
									salt = 9;
									break;
								default:
									salt = 50;
									break;
							}
							out[at] = (char) (c ^ (currentMask ^ salt));
							index++;
							if (mask != 0) {
								decoding = 1;
								break;
							}
							maskValue = mask;
							target = buffer;
							position = mask;
						}
					}
				}
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	protected AbstractRemoteDebugger(BreakpointContext session, RemoteSessionProxy2 context, long key) {
		try {
			StringTable.getField(1270475837668511479L, key).setBoolean(this, false);
			active = new AtomicBoolean(false);
			this.session = session;
			this.context = context;
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	protected boolean isEnabled(long key) {
		return true;
	}

	protected void invokeChained(long key) {
		try {
			long targetKey = key ^ 0x644adc2e6476L;
			long callKey = key ^ 0x65428b9d7c22L;
			Object[] targetArgs = StringTable.pack(targetKey);
			Method getter = StringTable.getMethod(360850123440183875L, key);
			Object target;
			try {
				target = getter.invoke(this, targetArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] callArgs = StringTable.pack(callKey);
			Method call = StringTable.getMethod(360726150810934506L, key);
			try {
				call.invoke(target, callArgs);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	protected void deactivate(long key) {
		try {
			Object[] args = StringTable.pack(false, key ^ 0x39d383de06efL);
			Method method = StringTable.getMethod(5999215471813769069L, key);
			try {
				method.invoke(this, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	protected void activate(long key) {
		try {
			Object[] args = StringTable.pack(true, key ^ 0x67a018662b76L);
			Method method = StringTable.getMethod(9140091573613402868L, key);
			try {
				method.invoke(this, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	private void startApplication(boolean restart, long key) {
		try {
			ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
			CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
			ThinClientLineBreakpointType[] typesCopy = types;
			afterFlag: {
				setFlag: {
					IllegalStateException error;
					IllegalStateException completeError;
					rethrowError: {
						IllegalStateException checkError;
						rethrowCheck: {
							try {
								if (typesCopy == null) {
									break afterFlag;
								}
								if (isInitialStart == null) {
									break setFlag;
								}
							} catch (IllegalStateException caught) {
								try {
									throw passThrough(caught);
								} catch (IllegalStateException rethrown) {
									checkError = rethrown;
									break rethrowCheck;
								}
							}
							try {
								try {
									boolean completed = isInitialStart.isCompleted();
									if (typesCopy == null || completed) {
										break setFlag;
									}
								} catch (IllegalStateException caught) {
									checkError = caught;
									break rethrowCheck;
								}
							} catch (IllegalStateException caught) {
								error = caught;
								break rethrowError;
							}
							try {
								isInitialStart.complete(false);
								break setFlag;
							} catch (IllegalStateException caught) {
								completeError = caught;
								throw passThrough(completeError);
							}
						}
						try {
							throw passThrough(checkError);
						} catch (IllegalStateException caught) {
							error = caught;
						}
					}
					try {
						throw passThrough(error);
					} catch (IllegalStateException caught) {
						completeError = caught;
					}
					throw passThrough(completeError);
				}
				StringTable.getField(6170414420464536311L, key).setBoolean(this, true);
			}
			Application application = ApplicationManager.getApplication();
			Application target;
			Object[] args;
			invoke: {
				schedule: {
					IllegalStateException error;
					useApplication: {
						IllegalStateException checkError;
						rethrowExit: {
							try {
								target = application;
								args = typesCopy;
								if (key < 0L) {
									break invoke;
								}
								if (args == null) {
									break schedule;
								}
								if (target != null) {
									break useApplication;
								}
							} catch (IllegalStateException caught) {
								try {
									throw passThrough(caught);
								} catch (IllegalStateException rethrown) {
									checkError = rethrown;
									break rethrowExit;
								}
							}
							try {
								try {
									// No application yet: call the static exit target directly.
									Object[] exitArgs = StringTable.pack(7);
									Method exitMethod = StringTable.getMethod(6170462574258185224L, key);
									try {
										exitMethod.invoke(null, exitArgs);
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
									if (typesCopy == null) {
										break useApplication;
									}
									return;
								} catch (IllegalStateException caught) {
									checkError = caught;
								}
							} catch (IllegalStateException caught) {
								error = caught;
								throw passThrough(error);
							}
						}
						try {
							throw passThrough(checkError);
						} catch (IllegalStateException caught) {
							error = caught;
							throw passThrough(error);
						}
					}
					try {
						target = application;
						break schedule;
					} catch (IllegalStateException caught) {
						error = caught;
					}
					throw passThrough(error);
				}
				args = StringTable.pack((Runnable) () -> {
					try {
						long lambdaKey = 41692930916187L;
						Object[] shutdownArgs = StringTable.pack(true, true, restart, 7);
						Method shutdown = StringTable.getMethod(4472853842910024113L, lambdaKey);
						try {
							shutdown.invoke(application, shutdownArgs);
							return;
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					} catch (Throwable thrown) {
						throw sneakyRethrow(thrown);
					}
				}, ModalityState.nonModal());
			}
			Method method = StringTable.getMethod(6196854228078241515L, key);
			Application receiver = target;
			Object[] callArgs = args;
			try {
				method.invoke(receiver, callArgs);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}

	public void invokeOnTarget(long key) {
		try {
			long scheduleKey = key ^ 0x3b574e1a9582L;
			Object target = StringTable.getField(4899240670631997123L, key).get(this);
			Object[] args = StringTable.pack(60000L, scheduleKey, this);
			Method method = StringTable.getMethod(4899397107422322266L, key);
			try {
				method.invoke(target, args);
				return;
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}


    // Fields and methods are resolved reflectively through StringTable, keyed by the given id.
    @Override
    @NotNull
    public final Iterable iterableFor(long id) {
        try {
            ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
            Iterable iterable;
            done: {
                lazy: {
                    IllegalStateException failure;
                    IllegalStateException rethrown;
                    failed: {
                        try {
                            iterable = (List) StringTable.getField(3171165552592094618L, id).get(this);
                            if (id < 0L || types == null) {
                                break done;
                            }
                            Object[] noArgs = StringTable.packEmpty();
                            Method method = StringTable.getMethod(3185006546385469628L, id);
                            Iterable current = iterable;
                            boolean listFlag;
                            try {
                                listFlag = (Boolean) method.invoke(current, noArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            if (!listFlag) {
                                break lazy;
                            }
                        } catch (IllegalStateException ex) {
                            try {
                                throw unwrap(ex);
                            } catch (IllegalStateException unwrapped) {
                                failure = unwrapped;
                                break failed;
                            }
                        }
                        try {
                            List list;
                            try {
                                Object[] noArgs = StringTable.packEmpty();
                                Method method = StringTable.getMethod(3171391895671120788L, id);
                                try {
                                    list = (List) method.invoke(null, noArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (list != null) {
                                    return list;
                                }
                            } catch (IllegalStateException ex) {
                                failure = ex;
                                break failed;
                            }
                            Object[] flagArgs = StringTable.pack(0);
                            Method method = StringTable.getMethod(3183548404747509358L, id);
                            try {
                                method.invoke(null, flagArgs);
                                return list;
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (IllegalStateException ex) {
                            rethrown = ex;
                            throw unwrap(rethrown);
                        }
                    }
                    try {
                        throw unwrap(failure);
                    } catch (IllegalStateException ex) {
                        rethrown = ex;
                    }
                    throw unwrap(rethrown);
                }
                // Builds the hits lazily, mapping each node to a BreakpointHit when iterated.
                iterable = () -> {
                    try {
                        long key = 103848266337693L;
                        Object source = StringTable.getField(-8318672410160683754L, key).get(this);
                        Object[] sourceArgs = StringTable.packEmpty();
                        Method sourceMethod = StringTable.getMethod(-8319730914852556057L, key);
                        Object nodes;
                        try {
                            nodes = sourceMethod.invoke(source, sourceArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] mapArgs = StringTable.pack(nodes,
                                (Function<BreakpointNode, BreakpointHit>) node -> {
                            try {
                                long nodeKey = 21625943748459L;
                                long breakpointKey = nodeKey ^ 0x63473c1d1cdL;
                                long hostKey = nodeKey ^ 0x1c466f04f428L;
                                long stateKey = nodeKey ^ 0x36360b1c077aL;
                                long stopKey = nodeKey ^ 0x6e2d4aa0e71dL;
                                long hitKey = nodeKey ^ 0x3118d5a56e19L;
                                Object[] breakpointArgs = StringTable.pack(breakpointKey);
                                Method breakpointMethod = StringTable.getMethod(-1261776735497549024L, nodeKey);
                                Breakpoint breakpoint;
                                try {
                                    breakpoint = (Breakpoint) breakpointMethod.invoke(node, breakpointArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] hostArgs = StringTable.pack(hostKey);
                                Method hostMethod = StringTable.getMethod(-1272360887132706026L, nodeKey);
                                BreakpointHost host;
                                try {
                                    host = (BreakpointHost) hostMethod.invoke(node, hostArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] stateArgs = StringTable.pack(stateKey);
                                Method stateMethod = StringTable.getMethod(-1272714720383250325L, nodeKey);
                                Object state;
                                try {
                                    state = stateMethod.invoke(node, stateArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] stopArgs = StringTable.pack(stopKey);
                                Method stopMethod = StringTable.getMethod(-1272533244665938189L, nodeKey);
                                boolean stopThread;
                                try {
                                    stopThread = (Boolean) stopMethod.invoke(state, stopArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                return new BreakpointHit(breakpoint, host, true, stopThread, hitKey);
                            } catch (Throwable undeclared) {
                                throw rethrow(undeclared);
                            }
                        });
                        Method mapMethod = StringTable.getMethod(-8296542122476574258L, key);
                        try {
                            return (Iterator) mapMethod.invoke(null, mapArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                };
            }
            try {
                if (id > 0L && iterable == null) {
                    Object[] flagArgs = StringTable.pack(1);
                    Method method = StringTable.getMethod(3183548404747509358L, id);
                    try {
                        method.invoke(null, flagArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return iterable;
            } catch (IllegalStateException ex) {
                throw unwrap(ex);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


	// First pass registers a node for every plugin that passes the checks; once the list is
	// exhausted, the registered nodes are walked to pick the resulting strategy.
	protected Strategy processPlugins(List plugins, int active, int flag) {
		try {
			long key = (long) active << 32 | (long) flag << 32 >>> 32;
			long k2 = key ^ 0x398d824d15b4L;
			long k3 = key ^ 0x3992fefb9a17L;
			int activeHigh = (int) (k3 >>> 32);
			int activeLow = (int) (k3 << 32 >>> 32);
			long k4 = key ^ 0x1b957dbbe03L;
			long k5 = key ^ 0x4b4660ace9dL;
			long k6 = key ^ 0x7ab540f71cd2L;

			ThinClientLineBreakpointType[] qunitArr = ThinClientLineBreakpointType.getInstances();
			ApplicationInfoEx shadow = null;
			ThinClientLineBreakpointType[] modes = qunitArr;

			Object[] iteratorArgs = StringTable.packEmpty();
			Method iteratorMethod = StringTable.getMethod(415000084906523567L, key);
			Iterator it;
			try {
				it = (Iterator) iteratorMethod.invoke(plugins, iteratorArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			InvocationTargetException hasNextFailure;
			pluginLoop:
			while (true) {
				Object[] hasNextArgs = StringTable.packEmpty();
				Method hasNextMethod = StringTable.getMethod(415718684983685420L, key);
				Object hasNextResult;
				try {
					hasNextResult = hasNextMethod.invoke(it, hasNextArgs);
				} catch (InvocationTargetException e) {
					hasNextFailure = e;
					break;
				}
				checkLoop:
				while (true) {
					boolean hasNext = (Boolean) hasNextResult;
					while (true) {
						Object current = null;
						int exhausted;
						if (hasNext) {
							Object[] nextArgs = StringTable.packEmpty();
							Method nextMethod = StringTable.getMethod(415667120327041841L, key);
							try {
								current = nextMethod.invoke(it, nextArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							exhausted = 0;
						} else {
							exhausted = 1;
						}
						while (true) {
							if (exhausted != 0) {
								current = (Strategy) StringTable.getField(427621221399130873L, key).get(null);
								if (flag < 0) {
									Object result = current;
									Object nodeList = StringTable.getField(416058724348275806L, key).get(this);
									Object[] nodeIteratorArgs = StringTable.packEmpty();
									Method nodeIteratorMethod = StringTable.getMethod(415000084906523567L, key);
									Iterator nodeIt;
									try {
										nodeIt = (Iterator) nodeIteratorMethod.invoke(nodeList, nodeIteratorArgs);
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
									InvocationTargetException nodeHasNextFailure;
									nodeLoop:
									while (true) {
										Object[] nodeHasNextArgs = StringTable.packEmpty();
										Method nodeHasNextMethod = StringTable.getMethod(415718684983685420L, key);
										Object nodeHasNextResult;
										try {
											nodeHasNextResult = nodeHasNextMethod.invoke(nodeIt, nodeHasNextArgs);
										} catch (InvocationTargetException e) {
											nodeHasNextFailure = e;
											break;
										}
										while (true) {
											boolean nodeHasNext = (Boolean) nodeHasNextResult;
											Object nodeObj = null;
											int nodesDone;
											if (nodeHasNext) {
												Object[] nodeNextArgs = StringTable.packEmpty();
												Method nodeNextMethod = StringTable.getMethod(415667120327041841L, key);
												try {
													nodeObj = nodeNextMethod.invoke(nodeIt, nodeNextArgs);
												} catch (InvocationTargetException e) {
													throw e.getTargetException();
												}
												nodesDone = 0;
											} else {
												nodesDone = 1;
											}
											while (true) {
												if (nodesDone != 0) {
													nodeObj = result;
													if (flag < 0) {
														return (Strategy) nodeObj;
													}
													nodesDone = 0;
													continue;
												}
												BreakpointNode node = (BreakpointNode) nodeObj;
												try {
													Object[] existingArgs = StringTable.pack(activeHigh, activeLow);
													Method existingMethod = StringTable.getMethod(426881909004725133L, key);
													HostEntry existing;
													try {
														existing = (HostEntry) existingMethod.invoke(node, existingArgs);
													} catch (InvocationTargetException e) {
														throw e.getTargetException();
													}
													if (existing != null) {
														nodeHasNextResult = modes;
														if (flag > 0) {
															break;
														}
														if (nodeHasNextResult != null) {
															continue nodeLoop;
														}
													}
												} catch (IllegalStateException e) {
													throw unwrap(e);
												}
												HostEntry entry = null;
												Object[] hostsArgs = StringTable.pack(k4);
												Method hostsMethod = StringTable.getMethod(415128794787540600L, key);
												Object hosts;
												try {
													hosts = hostsMethod.invoke(node, hostsArgs);
												} catch (InvocationTargetException e) {
													throw e.getTargetException();
												}
												Object[] hostIteratorArgs = StringTable.packEmpty();
												Method hostIteratorMethod = StringTable.getMethod(416542724602298458L, key);
												Iterator hostIt;
												try {
													hostIt = (Iterator) hostIteratorMethod.invoke(hosts, hostIteratorArgs);
												} catch (InvocationTargetException e) {
													throw e.getTargetException();
												}
												while (true) {
													Object[] hostHasNextArgs = StringTable.packEmpty();
													Method hostHasNextMethod = StringTable.getMethod(415718684983685420L, key);
													boolean hostHasNext;
													try {
														hostHasNext = (Boolean) hostHasNextMethod.invoke(hostIt, hostHasNextArgs);
													} catch (InvocationTargetException e) {
														throw e.getTargetException();
													}
													HostEntry found;
													resolved:
													{
														useEntry:
														{
															if (hostHasNext) {
																Object[] hostNextArgs = StringTable.packEmpty();
																Method hostNextMethod = StringTable.getMethod(415667120327041841L, key);
																Object hostObj;
																try {
																	hostObj = hostNextMethod.invoke(hostIt, hostNextArgs);
																} catch (InvocationTargetException e) {
																	throw e.getTargetException();
																}
																BreakpointHost host = (BreakpointHost) hostObj;
																Object[] prepareArgs = StringTable.pack(k5);
																Method prepareMethod = StringTable.getMethod(427810033069325901L, key);
																try {
																	prepareMethod.invoke(host, prepareArgs);
																} catch (InvocationTargetException e) {
																	throw e.getTargetException();
																}
																Object[] entryArgs = StringTable.packEmpty();
																Method entryMethod = StringTable.getMethod(426948703604267089L, key);
																try {
																	entry = (HostEntry) entryMethod.invoke(host, entryArgs);
																} catch (InvocationTargetException e) {
																	throw e.getTargetException();
																}
																ThinClientLineBreakpointType[] recheck;
																afterCheck:
																{
																	skipDetach:
																	{
																		recheckFlag:
																		{
																			detached:
																			{
																				recheck = modes;
																				if (active < 0) {
																					break recheckFlag;
																				}
																				if (recheck == null) {
																					break detached;
																				}
																				found = entry;
																				if (modes == null) {
																					break resolved;
																				}
																				if (found == null) {
																					break skipDetach;
																				}
																				try {
																					Object[] detachArgs = StringTable.pack(k6, host, false);
																					Method detachMethod = StringTable.getMethod(427503307220854194L, key);
																					try {
																						detachMethod.invoke(node, detachArgs);
																						break detached;
																					} catch (InvocationTargetException e) {
																						throw e.getTargetException();
																					}
																				} catch (IllegalStateException e) {
																					throw unwrap(e);
																				}
																			}
																			recheck = modes;
																		}
																		if (active <= 0) {
																			break afterCheck;
																		}
																		if (recheck != null) {
																			break useEntry;
																		}
																	}
																	recheck = modes;
																}
																if (recheck == null) {
																	break useEntry;
																}
																continue;
															}
														}
														found = entry;
													}
													if (found == null) {
														result = (Strategy) StringTable.getField(427662596551346344L, key).get(null);
													}
													if (modes == null) {
														nodesDone = 1;
														break;
													}
													continue nodeLoop;
												}
											}
										}
									}
									throw nodeHasNextFailure.getTargetException();
								}
								exhausted = 0;
								continue;
							}
							IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) current;
							IdeaPluginDescriptor checked;
							try {
								checked = descriptor;
								if (flag <= 0 && modes != null) {
									hasNext = checked.isEnabled();
									if (active < 0) {
										break;
									}
									if (!hasNext) {
										continue pluginLoop;
									}
									checked = descriptor;
								}
							} catch (IllegalStateException e) {
								throw unwrap(e);
							}
							Object productCode;
							lookup:
							{
								try {
									productCode = checked.getProductCode();
									if (active < 0) {
										break lookup;
									}
									if (productCode == null) {
										hasNextResult = modes;
										if (active < 0) {
											continue checkLoop;
										}
										if (hasNextResult != null) {
											continue pluginLoop;
										}
									}
								} catch (IllegalStateException e) {
									throw unwrap(e);
								}
								try {
									Object productCodes = StringTable.getField(427414175722871203L, key).get(null);
									Object[] containsArgs = StringTable.pack(Integer.valueOf(descriptor.getProductCode().hashCode()));
									Method containsMethod = StringTable.getMethod(427764822788924265L, key);
									try {
										productCode = containsMethod.invoke(productCodes, containsArgs);
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
								} catch (IllegalStateException e) {
									try {
										throw unwrap(e);
									} catch (IllegalStateException unwrapped) {
										throw unwrap(unwrapped);
									}
								}
							}
							essentialCheck:
							{
								ApplicationInfoEx info;
								shadowLookup:
								{
									boolean listed = (Boolean) productCode;
									if (!listed) {
										break essentialCheck;
									}
									info = shadow;
									if (active < 0 || modes == null) {
										break shadowLookup;
									}
									if (info == null) {
										shadow = ApplicationInfoImpl.getShadowInstance();
									}
									info = shadow;
								}
								try {
									if (info.isEssentialPlugin(descriptor.getPluginId())) {
										hasNextResult = modes;
										if (active < 0) {
											continue checkLoop;
										}
										if (hasNextResult != null) {
											continue pluginLoop;
										}
									}
								} catch (IllegalStateException e) {
									throw unwrap(e);
								}
							}
							File file = new File(PathManager.getConfigPath());
							Object nodes = StringTable.getField(416058724348275806L, key).get(this);
							Object[] infoArgs = StringTable.pack(descriptor);
							Method infoMethod = StringTable.getMethod(427306066521605913L, key);
							BreakpointInfo breakpointInfo;
							try {
								breakpointInfo = (BreakpointInfo) infoMethod.invoke(null, infoArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							Object[] addArgs = StringTable.pack(new BreakpointNode(this, breakpointInfo, null, file, k2));
							Method addMethod = StringTable.getMethod(419547916534602131L, key);
							try {
								addMethod.invoke(nodes, addArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							if (modes == null) {
								exhausted = 1;
								continue;
							}
							continue pluginLoop;
						}
					}
				}
			}
			throw hasNextFailure.getTargetException();
		}
		catch (Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}


  // Members used here but declared elsewhere in this class:
  //   private static Throwable unwrap(Throwable e)
  //   private static String decode(int i, int i1, int i2)
  //   private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T

    // Methods and fields are resolved through ReflectionRegistry by a numeric id combined with key.
    @NotNull
    protected Strategy lookupBreakpoint(int flags, int depth, BreakpointNode node, BreakpointHost host,
                                        Predicate predicate) {
        try {
            final long key = ((flags & 0xffffffffL) << 32) | ((depth & 0xffffffffL) << 32 >>> 32);
            final long RELEASE_LOCK_KEY = 0x5ec222588984L ^ key;
            final long LOG_SOURCE_TAG_KEY = 0x650a6e6fb4d5L ^ key;
            final long REMOTE_DISPOSE_KEY = 0x5471fa046437L ^ key;
            final long COMPATIBILITY_CHECK_KEY = 0x1809a5692a5bL ^ key;
            ThinClientLineBreakpointType[] breakpointTypes = ThinClientLineBreakpointType.getInstances();
            SessionDescriptor session = null;
            ThinClientLineBreakpointType[] candidateTypes = breakpointTypes;
            Strategy strategy;
            resolved: {
                accepted: {
                    try {
                        Object[] noArgs = StringTable.packEmpty();
                        Method sessionMethod = StringTable.getMethod(-8084260218580905357L, key);
                        try {
                            session = (SessionDescriptor) sessionMethod.invoke(host, noArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object result;
                        found: {
                            notFound: {
                                approved: {
                                    Predicate testedPredicate;
                                    Object[] testArgs;
                                    testReady: {
                                        wrapSession: {
                                            predicateReady: {
                                                NotSupportedException failure;
                                                try {
                                                    if (false) {
                                                        throw (NotSupportedException) null;
                                                    }
                                                    result = session;
                                                    if (depth <= 0) {
                                                        break found;
                                                    }
                                                    if (result == null) {
                                                        break notFound;
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (NotSupportedException) null;
                                                        }
                                                        testedPredicate = predicate;
                                                        testArgs = candidateTypes;
                                                        if (depth > 0) {
                                                            if (testArgs != null) {
                                                                if (testedPredicate != null) {
                                                                    break predicateReady;
                                                                }
                                                                break approved;
                                                            }
                                                            break wrapSession;
                                                        }
                                                        break testReady;
                                                    } catch (NotSupportedException inner) {
                                                        failure = inner;
                                                    }
                                                } catch (NotSupportedException outer) {
                                                    try {
                                                        throw unwrap(outer);
                                                    } catch (NotSupportedException nested) {
                                                        failure = nested;
                                                    }
                                                }
                                                throw unwrap(failure);
                                            }
                                            testedPredicate = predicate;
                                        }
                                        testArgs = StringTable.pack(session);
                                    }
                                    Method testMethod = StringTable.getMethod(-8077356935924030224L, key);
                                    boolean passed;
                                    try {
                                        passed = (Boolean) testMethod.invoke(testedPredicate, testArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (!passed) {
                                        break notFound;
                                    }
                                }
                                Object[] releaseArgs = StringTable.pack(RELEASE_LOCK_KEY);
                                Method releaseMethod = StringTable.getMethod(-8091764209408084553L, key);
                                try {
                                    releaseMethod.invoke(host, releaseArgs);
                                    break accepted;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            result = StringTable.getField(-8084665700412128630L, key).get(null);
                        }
                        strategy = (Strategy) result;
                        break resolved;
                    } catch (NotSupportedException notSupported) {
                        Strategy fallback;
                        checked: {
                            try {
                                Logger logger = (Logger) StringTable.getField(-8085751531980699289L, key)
                                        .get(null);
                                Object[] args = StringTable.pack(LOG_SOURCE_TAG_KEY);
                                Method method = StringTable.getMethod(-8091599586594199557L, key);
                                String source;
                                try {
                                    source = (String) method.invoke(node, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                String message = notSupported.getMessage();
                                logger.info(source + decodeString(1559733000 - (char) -7087, 1559733000 - (char) -10454, (int) key)
                                        + message);
                                Object command = StringTable.getField(-8078634376088100132L, key).get(this);
                                Object[] disposeArgs = StringTable.pack(REMOTE_DISPOSE_KEY);
                                Method disposeMethod = StringTable.getMethod(-8090920015582806719L, key);
                                Object pin;
                                try {
                                    pin = disposeMethod.invoke(node, disposeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] checkArgs = StringTable.pack(pin, COMPATIBILITY_CHECK_KEY, session);
                                Method checkMethod = StringTable.getMethod(-8091793158516410888L, key);
                                boolean compatible;
                                try {
                                    compatible = (Boolean) checkMethod.invoke(command, checkArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (compatible) {
                                    fallback = (Strategy) StringTable.getField(-8091355160425428334L, key).get(null);
                                    break checked;
                                }
                            } catch (NotSupportedException nested) {
                                throw unwrap(nested);
                            }
                            fallback = (Strategy) StringTable.getField(-8084665700412128630L, key).get(null);
                        }
                        try {
                            if (flags >= 0 && fallback == null) {
                                Object[] args = StringTable.pack(4);
                                Method method = StringTable.getMethod(-8086210224752542328L, key);
                                try {
                                    method.invoke(null, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return fallback;
                        } catch (NotSupportedException nested) {
                            throw unwrap(nested);
                        }
                    } catch (ClientStateException stateError) {
                        Strategy fallback;
                        checked: {
                            try {
                                Logger logger = (Logger) StringTable.getField(-8085751531980699289L, key)
                                        .get(null);
                                Object[] args = StringTable.pack(LOG_SOURCE_TAG_KEY);
                                Method method = StringTable.getMethod(-8091599586594199557L, key);
                                String source;
                                try {
                                    source = (String) method.invoke(node, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                String message = stateError.getMessage();
                                logger.info(source + decodeString(1559733000 - (char) -7085, -1559733000 - -(char) -7826, (int) key)
                                        + message);
                                Object command = StringTable.getField(-8078634376088100132L, key).get(this);
                                Object[] disposeArgs = StringTable.pack(REMOTE_DISPOSE_KEY);
                                Method disposeMethod = StringTable.getMethod(-8090920015582806719L, key);
                                Object pin;
                                try {
                                    pin = disposeMethod.invoke(node, disposeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] checkArgs = StringTable.pack(pin, COMPATIBILITY_CHECK_KEY, session);
                                Method checkMethod = StringTable.getMethod(-8091793158516410888L, key);
                                boolean compatible;
                                try {
                                    compatible = (Boolean) checkMethod.invoke(command, checkArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (compatible) {
                                    fallback = (Strategy) StringTable.getField(-8091355160425428334L, key).get(null);
                                    break checked;
                                }
                            } catch (NotSupportedException nested) {
                                throw unwrap(nested);
                            }
                            fallback = (Strategy) StringTable.getField(-8084665700412128630L, key).get(null);
                        }
                        try {
                            if (flags > 0 && fallback == null) {
                                Object[] args = StringTable.pack(6);
                                Method method = StringTable.getMethod(-8086210224752542328L, key);
                                try {
                                    method.invoke(null, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return fallback;
                        } catch (NotSupportedException nested) {
                            throw unwrap(nested);
                        }
                    } catch (ExpiredBuildException expired) {
                        try {
                            Logger logger = (Logger) StringTable.getField(-8085751531980699289L, key)
                                    .get(null);
                            Object[] args = StringTable.pack(LOG_SOURCE_TAG_KEY);
                            Method method = StringTable.getMethod(-8091599586594199557L, key);
                            String source;
                            try {
                                source = (String) method.invoke(node, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            String message = expired.getMessage();
                            logger.info(source + decodeString(1559733000 - (char) -7084, 1559601930 + (char) -6183, (int) key) + message);
                            Strategy fallback = (Strategy) StringTable.getField(-8084665700412128630L, key).get(null);
                            if (flags > 0 && fallback == null) {
                                Object[] scanArgs = StringTable.pack(7);
                                Method scanMethod = StringTable.getMethod(-8086210224752542328L, key);
                                try {
                                    scanMethod.invoke(null, scanArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return fallback;
                        } catch (NotSupportedException nested) {
                            throw unwrap(nested);
                        }
                    } catch (ClientException clientError) {
                        try {
                            Logger logger = (Logger) StringTable.getField(-8085751531980699289L, key)
                                    .get(null);
                            Object[] args = StringTable.pack(LOG_SOURCE_TAG_KEY);
                            Method method = StringTable.getMethod(-8091599586594199557L, key);
                            String source;
                            try {
                                source = (String) method.invoke(node, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            String message = clientError.getMessage();
                            logger.info(source + decodeString(1559733000 - (char) -7086, 1559733000 - (char) -9150, (int) key) + message);
                            Strategy fallback = (Strategy) StringTable.getField(-8084665700412128630L, key).get(null);
                            if (flags > 0 && fallback == null) {
                                Object[] scanArgs = StringTable.pack(5);
                                Method scanMethod = StringTable.getMethod(-8086210224752542328L, key);
                                try {
                                    scanMethod.invoke(null, scanArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return fallback;
                        } catch (NotSupportedException nested) {
                            throw unwrap(nested);
                        }
                    }
                }
                try {
                    Strategy released = (Strategy) StringTable.getField(-8084783213523404581L, key).get(null);
                    if (depth > 0 && released == null) {
                        Object[] args = StringTable.pack(8);
                        Method method = StringTable.getMethod(-8086210224752542328L, key);
                        try {
                            method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return released;
                } catch (NotSupportedException nested) {
                    throw unwrap(nested);
                }
            }
            if (depth >= 0 && strategy == null) {
                Object[] args = StringTable.pack(3);
                Method method = StringTable.getMethod(-8086210224752542328L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return strategy;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }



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
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      // reports a null argument
      try {
        if (infoProvider == null) {
          Object[] args = StringTable.pack(9);
          Method method = StringTable.getMethod(-5614518660226809771L, key);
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
          Object[] args = StringTable.pack(10);
          Method method = StringTable.getMethod(-5614518660226809771L, key);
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
      Object[] lookupArgs = StringTable.pack(lookupKey);
      Method lookupMethod = StringTable.getMethod(-5616599400711452781L, key);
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
                      Object[] nameArgs = StringTable.pack(nameKey);
                      Method nameMethod = StringTable.getMethod(-5590518826924408676L,
                          key);
                      String name;
                      try {
                        name = (String) nameMethod.invoke(storageBreakpointNode, nameArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] checkArgs = StringTable.pack(checkKey, new NodeName(name));
                      Method checkMethod = StringTable.getMethod(-5616642458404849785L,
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
            Object[] assetHolderArgs = StringTable.pack(AssetSessionHolder.class, dataKeyHigh, dataKeyLow);
            Method assetDataMethod = StringTable.getMethod(-5613921260788799313L, key);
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
                  storedArgs = StringTable.pack(storedKey);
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
                    Method storedMethod = StringTable.getMethod(-5615163193016721931L, key);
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
                  Object[] firstArgs = StringTable.pack(firstStringKey);
                  Method firstMethod = StringTable.getMethod(-5620045616421228990L, key);
                  String first;
                  try {
                    first = (String) firstMethod.invoke(assetInfo, firstArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] secondArgs = StringTable.pack(secondStringKey);
                  Method secondMethod = StringTable.getMethod(-5589277005138002674L, key);
                  String second;
                  try {
                    second = (String) secondMethod.invoke(assetInfo, secondArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] nameArgs = StringTable.pack(nameKey);
                  Method nameMethod = StringTable.getMethod(-5590518826924408676L, key);
                  String name;
                  try {
                    name = (String) nameMethod.invoke(storageBreakpointNode, nameArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] dateArgs = StringTable.pack(dateKey);
                  Method dateMethod = StringTable.getMethod(-5589168108201936594L, key);
                  Date date;
                  try {
                    date = (Date) dateMethod.invoke(storageBreakpointNode, dateArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] secondDateArgs = StringTable.pack(dateKey);
                  Method secondDateMethod = StringTable.getMethod(-5589168108201936594L, key);
                  Date secondDate;
                  try {
                    secondDate = (Date) secondDateMethod.invoke(storageBreakpointNode, secondDateArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] assetArgs = StringTable.pack(assetKeyHigh, assetKeyLow);
                  Method assetMethod = StringTable.getMethod(-5589351637374789501L, key);
                  EncodedAsset asset;
                  try {
                    asset = (EncodedAsset) assetMethod.invoke(assetInfo, assetArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] licenseArgs = StringTable.pack(licenseKeyHigh, licenseKeyLow);
                  Method licenseMethod = StringTable.getMethod(-5589507430418155165L, key);
                  License license;
                  try {
                    license = (License) licenseMethod.invoke(assetInfo, licenseArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] storeArgs = StringTable.pack(assetStoreKey,
                      new AssetSessionInfo(first, second, name, date, secondDate, asset, assetInfoKey, license));
                  Method storeMethod = StringTable.getMethod(-5620474613745543901L, key);
                  try {
                    storeMethod.invoke(assetHolder, storeArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] attachArgs = StringTable.pack(attachKey, assetHolder, true);
                  Method attachMethod = StringTable.getMethod(-5615474298624437683L, key);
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
      Object[] basicHolderArgs = StringTable.pack(BasicSessionHolder.class, dataKeyHigh, dataKeyLow);
      Method basicDataMethod = StringTable.getMethod(-5613921260788799313L, key);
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
          currentArgs = StringTable.packEmpty();
        } catch (Throwable ex) {
          resolveFailure = ex;
          throw unwrap(resolveFailure);
        }
      }
      SessionInfoProvider current;
      Throwable copyBasicFailure;
      copyBasic: {
        try {
          Method currentMethod = StringTable.getMethod(-5589409097453631787L, key);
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
        Object[] basicNameArgs = StringTable.pack(basicNameKey);
        Method basicNameMethod = StringTable.getMethod(-5589236290820403093L, key);
        String basicName;
        try {
          basicName = (String) basicNameMethod.invoke(basicInfo, basicNameArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] nameArgs = StringTable.pack(nameKey);
        Method nameMethod = StringTable.getMethod(-5590518826924408676L, key);
        String name;
        try {
          name = (String) nameMethod.invoke(storageBreakpointNode, nameArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] dateArgs = StringTable.pack(dateKey);
        Method dateMethod = StringTable.getMethod(-5589168108201936594L, key);
        Date date;
        try {
          date = (Date) dateMethod.invoke(storageBreakpointNode, dateArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] secondDateArgs = StringTable.pack(dateKey);
        Method secondDateMethod = StringTable.getMethod(-5589168108201936594L, key);
        Date secondDate;
        try {
          secondDate = (Date) secondDateMethod.invoke(storageBreakpointNode, secondDateArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] storeArgs = StringTable.pack(basicStoreKey, new BasicSessionInfo(basicName, name, basicInfoKey, date, secondDate));
        Method storeMethod = StringTable.getMethod(-5590756298381004155L, key);
        try {
          storeMethod.invoke(basicHolder, storeArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] attachArgs = StringTable.pack(attachKey, basicHolder, true);
        Method attachMethod = StringTable.getMethod(-5615474298624437683L, key);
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
      Object owner = StringTable.getField(7022875389959110322L, key).get(this);
      Object[] args = StringTable.pack(providerKeyHigh, providerKeyLow);
      Method method = StringTable.getMethod(7022994398622856450L, key);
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
      return (RemoteSessionProxy2) StringTable.getField(6112520409350884112L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean isSuspended(long key) {
    try {
      ThinClientLineBreakpointType[] flags = ThinClientLineBreakpointType.getInstances();
      try {
        Object owner = StringTable.getField(-4122995708091764912L, key).get(this);
        Object[] args = StringTable.packEmpty();
        Method method = StringTable.getMethod(-4109119117559698826L, key);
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

  // Calls in this class are resolved reflectively through encoded keys.


  protected final boolean invokeRemoteBoolean(Breakpoint breakpoint, Callback callback,
      @NlsContexts.DetailedDescription @Nullable String description, long key) {
    try {
      long logKey = key ^ 0x39a5b1994c0cL;
      long checkKey = key ^ 0x2a81fa8ec94L;
      long abortKey = key ^ 0x73cd77d5bc2cL;
      long runKey = key ^ 0x4713c8a4ff6L;
      ThinClientLineBreakpointType[] breakpointTypes = ThinClientLineBreakpointType.getInstances();
      Object[] logArgs = StringTable.pack(breakpoint, logKey, description);
      Method logMethod = StringTable.getMethod(-1196102365877697366L, key);
      ThinClientLineBreakpointType[] checkedTypes;
      try {
        logMethod.invoke(null, logArgs);
        checkedTypes = breakpointTypes;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      boolean result;
      check: {
        IllegalStateException error;
        try {
          Object[] checkArgs = StringTable.pack(checkKey);
          Method checkMethod = StringTable.getMethod(-1217464723579895361L, key);
          try {
            result = (Boolean) checkMethod.invoke(null, checkArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (checkedTypes == null) {
            return result;
          }
          if (!result) {
            break check;
          }
        } catch (IllegalStateException ex) {
          try {
            throw unwrap(ex);
          } catch (IllegalStateException inner) {
            error = inner;
            throw unwrap(error);
          }
        }
        try {
          Object[] abortArgs = StringTable.pack(abortKey);
          Method abortMethod = StringTable.getMethod(-1197034964573220011L, key);
          try {
            abortMethod.invoke(this, abortArgs);
            return false;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalStateException ex) {
          error = ex;
        }
        throw unwrap(error);
      }
      Object[] args = StringTable.pack(runKey, (Runnable) () -> {
        try {
          long lambdaKey = 64411687979916L;
          long requestKey = lambdaKey ^ 0x7d84fd5af82dL;
          long sendKey = lambdaKey ^ 0x58b120f5e01eL;
          long finishKey = lambdaKey ^ 0x449a06115984L;
          ThinClientLineBreakpointType[] lambdaTypes = ThinClientLineBreakpointType.getInstances();
          AbstractRemoteDebugger owner;
          finish: {
            IllegalStateException failure;
            skip: {
              try {
                owner = this;
                if (lambdaTypes == null) {
                  break finish;
                }
                if (StringTable.getField(777656470835811740L, lambdaKey).getBoolean(owner)) {
                  break skip;
                }
              } catch (IllegalStateException ex) {
                throw unwrap(ex);
              }
              Object flag = StringTable.getField(778653528609486630L, lambdaKey).get(this);
              Object[] flagArgs = StringTable.pack(true);
              Method flagMethod = StringTable.getMethod(773588869005502740L, lambdaKey);
              try {
                flagMethod.invoke(flag, flagArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              try {
                Object[] requestArgs = StringTable.pack(breakpoint, requestKey, callback, description);
                Method requestMethod = StringTable.getMethod(777875623008726029L, lambdaKey);
                Object request;
                try {
                  request = requestMethod.invoke(this, requestArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] sendArgs = StringTable.pack(request, sendKey);
                Method sendMethod = StringTable.getMethod(777957483474835287L, lambdaKey);
                try {
                  sendMethod.invoke(null, sendArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } finally {
                Object resetFlag = StringTable.getField(778653528609486630L, lambdaKey).get(this);
                Object[] resetArgs = StringTable.pack(false);
                Method resetMethod = StringTable.getMethod(773588869005502740L, lambdaKey);
                try {
                  resetMethod.invoke(resetFlag, resetArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
              try {
                if (lambdaTypes != null) {
                  return;
                }
              } catch (IllegalStateException ex) {
                failure = ex;
                throw unwrap(failure);
              }
            }
            try {
              owner = this;
              break finish;
            } catch (IllegalStateException ex) {
              failure = ex;
            }
            throw unwrap(failure);
          }
          Object[] finishArgs = StringTable.pack(finishKey);
          Method finishMethod = StringTable.getMethod(777838908760192765L, lambdaKey);
          AbstractRemoteDebugger receiver = owner;
          try {
            finishMethod.invoke(receiver, finishArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method runMethod = StringTable.getMethod(-1197068382817686500L, key);
      try {
        result = (Boolean) runMethod.invoke(null, args);
        return result;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void logMessage(@Nullable Breakpoint breakpoint, @Nullable long key, @Nullable String message) {
    try {
      long nameKey = key ^ 0x1e94f3286bc6L;
      long checkKey = key ^ 0x3b0dae31a098L;
      ThinClientLineBreakpointType[] breakpointTypes = ThinClientLineBreakpointType.getInstances();
      StringBuilder builder = new StringBuilder();
      ThinClientLineBreakpointType[] checkedTypes = breakpointTypes;
      StringBuilder tail;
      prefix: {
        named: {
          IllegalStateException error;
          try {
            tail = builder.append(decodeString(-1013564310 + -(char) -22020, 1013564310 + 25249, (int) key));
            if (checkedTypes == null) {
              break prefix;
            }
            if (breakpoint == null) {
              break named;
            }
          } catch (IllegalStateException ex) {
            try {
              throw unwrap(ex);
            } catch (IllegalStateException inner) {
              error = inner;
              throw unwrap(error);
            }
          }
          try {
            StringBuilder nameBuilder = builder.append(decodeString(-1013564310 + -(char) -22021, -1013564310 - 16724,
                (int) key));
            Object[] args = StringTable.pack(nameKey);
            Method method = StringTable.getMethod(-6690114813602649517L, key);
            String name;
            try {
              name = (String) method.invoke(breakpoint, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            nameBuilder.append(name);
            break named;
          } catch (IllegalStateException ex) {
            error = ex;
          }
          throw unwrap(error);
        }
        tail = builder.append(decodeString(-1013564310 + -(char) -22006, -1013564310 - 16060, (int) key));
      }
      String text;
      resolved: {
        try {
          text = message;
          if (checkedTypes == null) {
            break resolved;
          }
        } catch (IllegalStateException ex) {
          throw unwrap(ex);
        }
        text = text == null ? decodeString(-1013564310 + -(char) -22007, 1013564310 + (char) -23955, (int) key) : message;
      }
      IllegalStateException error;
      scheduled: {
        ThinClientLineBreakpointType[] currentTypes;
        pending: {
          logged: {
            IllegalStateException failure;
            try {
              tail.append(text);
              currentTypes = checkedTypes;
              if (key < 0L) {
                break pending;
              }
              if (currentTypes == null) {
                break logged;
              }
              Object[] args = StringTable.pack(checkKey);
              Method method = StringTable.getMethod(-6695009943970722381L, key);
              boolean direct;
              try {
                direct = (Boolean) method.invoke(null, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (!direct) {
                break scheduled;
              }
            } catch (IllegalStateException ex) {
              try {
                throw unwrap(ex);
              } catch (IllegalStateException inner) {
                failure = inner;
                throw unwrap(failure);
              }
            }
            try {
              ((Logger) StringTable.getField(-6694905638484744776L, key).get(null))
                  .info(builder.toString());
              break logged;
            } catch (IllegalStateException ex) {
              failure = ex;
            }
            throw unwrap(failure);
          }
          try {
            currentTypes = checkedTypes;
          } catch (IllegalStateException ex) {
            error = ex;
            throw unwrap(error);
          }
        }
        try {
          if (key <= 0L || currentTypes != null) {
            return;
          }
        } catch (IllegalStateException ex) {
          error = ex;
          throw unwrap(error);
        }
      }
      try {
        ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
        Object[] args = StringTable.pack((Runnable) () -> {
          try {
            ((Logger) StringTable.getField(-1161777414313924274L, 95889061441246L).get(null))
                .info(builder.toString());
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        Method method = StringTable.getMethod(-6670363742708667531L, key);
        try {
          method.invoke(appExecutorService, args);
          return;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (IllegalStateException ex) {
        error = ex;
      }
      throw unwrap(error);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  protected RemoteApi createRequest(Breakpoint breakpoint, long key,
      @NlsContexts.DetailedDescription @Nullable Callback callback,
      @NlsContexts.DetailedDescription @Nullable String description) {
    long packed = key ^ 0x319c2bcb2822L;
    return new BreakpointRegistry((int) (packed >>> 32), this, (int) (packed << 32 >>> 32), breakpoint, callback,
        description);
  }

  @Override
  public void removeEntry(String name, String key, long tableKey, boolean create) {
    try {
      long nameKey = tableKey ^ 0x166e5014519L;
      long stateKey = tableKey ^ 0x27850246b49aL;
      long toggleKey = tableKey ^ 0x50b211a19cbfL;
      long lookupKey = tableKey ^ 0x312c2cb43d6fL;
      long breakpointKey = tableKey ^ 0x3df71e83917fL;
      long invokeKey = tableKey ^ 0x25aa31ff41fdL;
      ThinClientLineBreakpointType[] breakpointTypes = ThinClientLineBreakpointType.getInstances();
      Object result = null;
      InvocationTargetException invocationError;
      lookup: {
        if (create) {
          Object entries = StringTable.getField(-5851770623731005614L, tableKey).get(this);
          Object[] iteratorArgs = StringTable.packEmpty();
          Method iteratorMethod = StringTable.getMethod(-5850713803203440477L, tableKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(entries, iteratorArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          scan: while (true) {
            Object[] hasNextArgs = StringTable.packEmpty();
            Method hasNextMethod = StringTable.getMethod(-5852256901697873376L, tableKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            int state;
            if (hasNext) {
              Object[] nextArgs = StringTable.packEmpty();
              Method nextMethod = StringTable.getMethod(-5852206024237348803L, tableKey);
              try {
                result = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              state = 0;
            } else {
              state = 1;
            }
            while (true) {
              if (state == 0) {
                BreakpointEntry entry = (BreakpointEntry) result;
                next: {
                  matched: {
                    String expected;
                    Object actual;
                    InvocationTargetException failure;
                    compared: {
                      readName: {
                        IllegalStateException error;
                        try {
                          if (breakpointTypes == null) {
                            return;
                          }
                          expected = name;
                          actual = breakpointTypes;
                          if (tableKey <= 0L) {
                            break compared;
                          }
                          if (actual == null) {
                            break readName;
                          }
                        } catch (IllegalStateException ex) {
                          try {
                            throw unwrap(ex);
                          } catch (IllegalStateException inner) {
                            error = inner;
                            throw unwrap(error);
                          }
                        }
                        try {
                          if (expected == null) {
                            break matched;
                          }
                          expected = name;
                          break readName;
                        } catch (IllegalStateException ex) {
                          error = ex;
                        }
                        throw unwrap(error);
                      }
                      Object[] nameArgs = StringTable.pack(nameKey);
                      Method nameMethod = StringTable.getMethod(-5865637205076894609L, tableKey);
                      try {
                        actual = nameMethod.invoke(entry, nameArgs);
                      } catch (InvocationTargetException ex) {
                        failure = ex;
                        throw failure.getTargetException();
                      }
                    }
                    String entryName;
                    try {
                      if (false) {
                        throw (InvocationTargetException) null;
                      }
                      entryName = (String) actual;
                    } catch (InvocationTargetException ex) {
                      failure = ex;
                      throw failure.getTargetException();
                    }
                    if (!expected.equals(entryName)) {
                      break next;
                    }
                  }
                  Object[] stateArgs = StringTable.pack(stateKey);
                  Method stateMethod = StringTable.getMethod(-5844105233670018140L, tableKey);
                  BreakpointState entryState;
                  try {
                    entryState = (BreakpointState) stateMethod.invoke(entry, stateArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  BreakpointState target;
                  Object[] toggleArgs;
                  prepared: {
                    try {
                      target = entryState;
                      toggleArgs = breakpointTypes;
                      if (tableKey <= 0L) {
                        break prepared;
                      }
                      if (toggleArgs != null) {
                        if (target == null) {
                          break next;
                        }
                        target = entryState;
                      }
                    } catch (IllegalStateException ex) {
                      throw unwrap(ex);
                    }
                    toggleArgs = StringTable.pack(true, toggleKey);
                  }
                  Method toggleMethod = StringTable.getMethod(-5843928185315637429L, tableKey);
                  BreakpointState receiver = target;
                  Object[] receiverArgs = toggleArgs;
                  try {
                    toggleMethod.invoke(receiver, receiverArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                }
                if (breakpointTypes == null) {
                  state = 1;
                  continue;
                }
                break;
              }
              result = breakpointTypes;
              if (tableKey > 0L) {
                if (tableKey >= 0L) {
                  if (result == null) {
                    break scan;
                  }
                  return;
                }
                break lookup;
              }
              state = 0;
            }
          }
        }
        Object[] findArgs = StringTable.pack(name, lookupKey);
        Method findMethod = StringTable.getMethod(-5851994229860637436L, tableKey);
        try {
          result = findMethod.invoke(null, findArgs);
        } catch (InvocationTargetException ex) {
          invocationError = ex;
          throw invocationError.getTargetException();
        }
      }
      Breakpoint breakpoint;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        breakpoint = (Breakpoint) result;
      } catch (InvocationTargetException ex) {
        invocationError = ex;
        throw invocationError.getTargetException();
      }
      Object outcome;
      InvocationTargetException failure;
      resolved: {
        search: {
          try {
            outcome = breakpoint;
            if (tableKey < 0L) {
              break resolved;
            }
            if (outcome != null) {
              break search;
            }
            outcome = name;
            if (tableKey <= 0L) {
              break resolved;
            }
            if (outcome == null) {
              break search;
            }
          } catch (IllegalStateException ex) {
            throw unwrap(ex);
          }
          Object nodes = StringTable.getField(-5851770623731005614L, tableKey).get(this);
          Object[] iteratorArgs = StringTable.packEmpty();
          Method iteratorMethod = StringTable.getMethod(-5850713803203440477L, tableKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(nodes, iteratorArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          do {
            Object[] hasNextArgs = StringTable.packEmpty();
            Method hasNextMethod = StringTable.getMethod(-5852256901697873376L, tableKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            Object[] nextArgs = StringTable.packEmpty();
            Method nextMethod = StringTable.getMethod(-5852206024237348803L, tableKey);
            Object item;
            try {
              item = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            BreakpointNode node = (BreakpointNode) item;
            try {
              Object[] nameArgs = StringTable.pack(nameKey);
              Method nameMethod = StringTable.getMethod(-5865637205076894609L, tableKey);
              String nodeName;
              try {
                nodeName = (String) nameMethod.invoke(node, nameArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              boolean equals = name.equals(nodeName);
              if (breakpointTypes == null) {
                return;
              }
              if (!equals) {
                continue;
              }
            } catch (IllegalStateException ex) {
              throw unwrap(ex);
            }
            Object[] breakpointArgs = StringTable.pack(breakpointKey);
            Method breakpointMethod = StringTable.getMethod(-5850317212131046510L, tableKey);
            try {
              breakpoint = (Breakpoint) breakpointMethod.invoke(node, breakpointArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } while (breakpointTypes != null);
        }
        Object[] invokeArgs = StringTable.pack(breakpoint,
            StringTable.getField(-5851235212941378817L, tableKey).get(null), key, invokeKey);
        Method invokeMethod = StringTable.getMethod(-5843744079058117365L, tableKey);
        try {
          outcome = invokeMethod.invoke(this, invokeArgs);
        } catch (InvocationTargetException ex) {
          failure = ex;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        ((Boolean) outcome).booleanValue();
        return;
      } catch (InvocationTargetException ex) {
        failure = ex;
      }
      throw failure.getTargetException();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // The class's second-stage string decoder is in none of its pieces: the static initialiser leaves the table's
  // strings in encodedStrings (its data is empty in the first commit), and this hands out the slot that a call names.
  private static String decodeString(int index, int salt, int key) {
    return encodedStrings[(index ^ key) & 0xffff];
  }

  private static void setStringKey(String key) {
    stringKey = key;
  }

  // The pieces throw checked exceptions from reflective calls through these helpers unchanged.
  private static Throwable unwrap(Throwable e) {
    return e;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
    throw (T) error;
  }

  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable error) throws T {
    throw (T) error;
  }

  private static <T extends Throwable> RuntimeException passThrough(Throwable error) throws T {
    throw (T) error;
  }
}
