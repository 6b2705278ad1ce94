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

public abstract class AbstractRemoteDebugger extends AbstractHost {
	protected static final Logger LOG;

	protected final BreakpointContext session;
	protected final List<BreakpointNode> items = new ArrayList<>();

	private volatile boolean started;
	private final AtomicBoolean active;
	private final RemoteSessionProxy2 context;

	private static final Set<Integer> methodHashes;
	private static String stringKey;
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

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
												Object[] addArgs = StringTable.args(Integer.valueOf(namesCopy[nameIndex]
														.hashCode()));
												Method add = StringTable.method(2666441190526442067L,
														key);
												try {
													add.invoke(set, addArgs);
													nameIndex++;
												} catch (InvocationTargetException e) {
													throw e.getTargetException();
												}
											}
											Object[] wrapArgs = StringTable.args(set);
											Method wrap = StringTable.method(2666497192914377716L, key);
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
			StringTable.field(1270475837668511479L, key).setBoolean(this, false);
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
			Object[] targetArgs = StringTable.args(targetKey);
			Method getter = StringTable.method(360850123440183875L, key);
			Object target;
			try {
				target = getter.invoke(this, targetArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] callArgs = StringTable.args(callKey);
			Method call = StringTable.method(360726150810934506L, key);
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
			Object[] args = StringTable.args(false, key ^ 0x39d383de06efL);
			Method method = StringTable.method(5999215471813769069L, key);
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
			Object[] args = StringTable.args(true, key ^ 0x67a018662b76L);
			Method method = StringTable.method(9140091573613402868L, key);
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
			ThinClientLineBreakpointType[] types = LineBreakpointTypes.get();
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
				StringTable.field(6170414420464536311L, key).setBoolean(this, true);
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
									Object[] exitArgs = StringTable.args(7);
									Method exitMethod = StringTable.method(6170462574258185224L, key);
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
				args = StringTable.args((Runnable) () -> {
					try {
						long lambdaKey = 41692930916187L;
						Object[] shutdownArgs = StringTable.args(true, true, restart, 7);
						Method shutdown = StringTable.method(4472853842910024113L, lambdaKey);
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
			Method method = StringTable.method(6196854228078241515L, key);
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
			Object target = StringTable.field(4899240670631997123L, key).get(this);
			Object[] args = StringTable.args(60000L, scheduleKey, this);
			Method method = StringTable.method(4899397107422322266L, key);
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
}
