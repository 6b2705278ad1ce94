package com.intellij.ide.B.A;

import com.intellij.ide.thinclient.ProjectOpenWaiter;
import com.intellij.ide.thinclient2.ApplicationAction;
import com.jetbrains.codeWithMe.model.StringTable;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BL extends com.intellij.ide.B.c {
	public static final Key<String> Y;
	private com.intellij.ide.B.M w;
	private com.intellij.ide.B.p l;
	private com.intellij.ide.B.a.Bf s;
	private final ConcurrentMap<String, Bi> a;
	private C i;
	private static final String[] c;
	private static final String[] d;

	// Unpacks the encoded string table used by b(...).
	static {
		long seed = 124557357715274L;
		String[] table = new String[12];
		int count = 0;
		String packed = "";
		int packedLength = ""
				.length();
		char chunkLength = '\u0005';
		int offset = -1;
		decode: while (true) {
			int mask = 35;
			offset++;
			String chunk = packed.substring(offset, offset + chunkLength);
			int state = -1;
			while (true) {
				int branch = state;
				int branchCopy = state;
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int pos = 0;
				int limit = charCount;
				char[] buffer = chars;
				int maskValue = mask;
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
						int maskCopy = maskValue;
						limit = limitCopy;
						if (limitCopy <= pos) {
							String decoded = new String(buffer).intern();
							int limitValue = limit;
							switch (branch) {
								case 0:
									table[count++] = decoded;
									if ((offset += chunkLength) < packedLength) {
										chunkLength = packed.charAt(offset);
										break;
									}
									c = table;
									d = new String[12];
									Y = Key.create(b(-988792080 + -(char) -23709, -988792080 - 22895, (int) seed));
									break decode;
								default:
									table[count++] = decoded;
									if ((offset += chunkLength) < packedLength) {
										chunkLength = packed.charAt(offset);
										continue decode;
									}
									packed = "";
									packedLength = ""
											.length();
									chunkLength = '\u0007';
									offset = -1;
									break;
							}
							mask = 115;
							offset++;
							chunk = packed.substring(offset, offset + chunkLength);
							state = 0;
							break;
						}
						pending = 0;
						continue;
					}
					int xorBase = maskValue;
					char[] target = buffer;
					int index = pos;
					while (true) {
						char[] current = target;
						int at = index;
						int base = xorBase;
						char ch = target[index];
						int key;
						switch (pos % 7) {
							case 0:
								key = 73;
								break;
							case 1:
								key = 9;
								break;
							case 2:
								key = 46;
								break;
							case 3:
								key = 98;
								break;
							case 4:
								key = 50;
								break;
							case 5:
								key = 57;
								break;
							default:
								key = 45;
								break;
						}
						current[at] = (char) (ch ^ (base ^ key));
						pos++;
						if (maskValue != 0) {
							pending = 1;
							break;
						}
						xorBase = maskValue;
						target = buffer;
						index = maskValue;
					}
				}
			}
		}
	}

	public BL() {
		long seed = 39374359517884L;
		long productKey = seed ^ 0x2006785054ebL;
		long handlerKey = seed ^ 0x3afa5e9a97L;
		long managerKey = seed ^ 0x7e6fcb562bc5L;
		long nameKey = seed ^ 0x93cbe0b9352L;
		long storeKey = seed ^ 0x1bed19ae48c2L;
		long wrapperKey = seed ^ 0x5284b125e94eL;
		long splitKey = seed ^ 0x2681fd5da7cbL;
		int high = (int) (splitKey >>> 32);
		int low = (int) (splitKey << 32 >>> 32);
		ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
		try {
			ThinClientLineBreakpointType[] guardTypes = types;
			a = new ConcurrentHashMap<>();
			At at = new At();
			StringTable.getField(6626641360830452227L, seed).set(null, at);
			Object[] args = StringTable.pack(ApplicationNamesInfo.getInstance()
					.getLowercaseProductName(), productKey);
			Method lookup = StringTable.getMethod(6626732837558570242L, seed);
			com.intellij.ide.async.Breakpoint source;
			try {
				source = (com.intellij.ide.async.Breakpoint) lookup.invoke(null, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			resolved: {
				try {
					if (guardTypes == null) {
						return;
					}
					if (source != null) {
						break resolved;
					}
				} catch (IllegalStateException e) {
					throw a(e);
				}
				source = (com.intellij.ide.async.Breakpoint) StringTable.getField(6626797648398051072L, seed).get(null);
			}
			l = new d(source, handlerKey);
			w = new com.intellij.ide.B.M(source, managerKey);
			com.intellij.ide.async.Breakpoint sourceCopy = source;
			Object[] nameArgs = StringTable.pack(nameKey);
			Method nameLookup = StringTable.getMethod(6607879811073397447L, seed);
			String name;
			try {
				name = (String) nameLookup.invoke(sourceCopy, nameArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			s = new com.intellij.ide.B.a.Bf(new com.intellij.ide.B.w.w(name, storeKey), wrapperKey);
			this.i = new C(high, new l(), low);
			StringTable.getField(6606274769883774899L, seed).setBoolean(this, true);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public C B_12(long key) {
		try {
			return (C) StringTable.getField(1309000452083959516L, key).get(this);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public static synchronized BL B_13(int high, int low) {
		try {
			long key = (long) high << 32 | (long) low << 32 >>> 32;
			long checkKey = key ^ 0x64120a21b7edL;
			int checkHigh = (int) (checkKey >>> 32);
			int checkLow = (int) (checkKey << 32 >>> 32);
			long existingKey = key ^ 0x73a82396d670L;
			long registerKey = key ^ 0x566c3f597d16L;
			ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
			com.intellij.ide.B.c instance;
			resolved: {
				try {
					Object[] checkArgs = StringTable.pack(checkHigh, checkLow);
					Method check = StringTable.getMethod(-5919446610907203114L, key);
					boolean present;
					try {
						present = (Boolean) check.invoke(null, checkArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					if (present) {
						Object[] existingArgs = StringTable.pack(existingKey);
						Method fetch = StringTable.getMethod(-5919496358091891978L, key);
						try {
							instance = (com.intellij.ide.B.c) fetch.invoke(null, existingArgs);
							break resolved;
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
				} catch (IllegalStateException e) {
					throw a(e);
				}
				Object[] registerArgs = StringTable.pack(registerKey, new BL());
				Method register = StringTable.getMethod(-5919566812281974851L, key);
				try {
					instance = (com.intellij.ide.B.c) register.invoke(null, registerArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			com.intellij.ide.B.c candidate = instance;
			com.intellij.ide.B.c result;
			checked: {
				IllegalStateException failure;
				try {
					result = candidate;
					if (types == null) {
						break checked;
					}
					if (!(result instanceof BL)) {
						return null;
					}
				} catch (IllegalStateException cause) {
					try {
						throw a(cause);
					} catch (IllegalStateException inner) {
						failure = inner;
						throw a(failure);
					}
				}
				try {
					result = candidate;
					break checked;
				} catch (IllegalStateException cause) {
					failure = cause;
				}
				throw a(failure);
			}
			return (BL) result;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public Bi B(String id, Function factory, int high, int low) {
		try {
			long key = (long) high << 32 | (long) low << 32 >>> 32;
			Object target = StringTable.getField(6968227035413899502L, key).get(this);
			Object[] args = StringTable.pack(id, factory);
			Method create = StringTable.getMethod(6967921213924904886L, key);
			Object created;
			try {
				created = create.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return (Bi) created;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public Bi B(String id, int high, int low) {
		try {
			long key = (long) high << 32 | (long) low << 32 >>> 32;
			Object target = StringTable.getField(598149725768581143L, key).get(this);
			Object[] args = StringTable.pack(id);
			Method lookup = StringTable.getMethod(597422847581285720L, key);
			Object found;
			try {
				found = lookup.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return (Bi) found;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public Bi A(int high, int low, String id) {
		try {
			long key = (long) high << 32 | (long) low << 32 >>> 32;
			long initKey = key ^ 0x67919d2b2c2fL;
			ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
			Object target = StringTable.getField(2966802218873266550L, key).get(this);
			Object[] args = StringTable.pack(id);
			Method lookup = StringTable.getMethod(2966615614669716731L, key);
			Object value;
			try {
				value = lookup.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Bi found = (Bi) value;
			ThinClientLineBreakpointType[] guardTypes = types;
			Bi result;
			IllegalStateException failure;
			try {
				result = found;
				if (guardTypes == null) {
					return result;
				}
				if (result == null) {
					result = found;
					return result;
				}
			} catch (IllegalStateException cause) {
				try {
					throw a(cause);
				} catch (IllegalStateException inner) {
					failure = inner;
					throw a(failure);
				}
			}
			try {
				Object[] initArgs = StringTable.pack(initKey);
				Method init = StringTable.getMethod(2966686200105145849L, key);
				try {
					init.invoke(found, initArgs);
					result = found;
					return result;
				} catch (InvocationTargetException cause) {
					throw cause.getTargetException();
				}
			} catch (IllegalStateException cause) {
				failure = cause;
			}
			throw a(failure);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	@NotNull
	public Iterable B_8(long key) {
		try {
			try {
				Object[] args = StringTable.packEmpty();
				Method collect = StringTable.getMethod(3171391895671120788L, key);
				List list;
				try {
					list = (List) collect.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (key >= 0L && list == null) {
					Object[] reportArgs = StringTable.pack(0);
					Method report = StringTable.getMethod(3196839442473534728L, key);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				return list;
			} catch (IllegalStateException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	public boolean B_4(long key) {
		try {
			ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
			try {
				Object target = StringTable.getField(-4138449987495080245L, key).get(this);
				Object[] args = StringTable.packEmpty();
				Method query = StringTable.getMethod(-4137263444779268632L, key);
				boolean result;
				try {
					result = (Boolean) query.invoke(target, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (types != null) {
					result = !result;
				}
				return result;
			} catch (IllegalStateException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	public void B(@Nullable String first, @Nullable String second, long stamp, boolean flag) {}

	@Override
	public void B(@NotNull int high, @NotNull com.intellij.ide.B.x handler, int low) {
		try {
			long key = (long) high << 32 | (long) low << 32 >>> 32;
			try {
				if (handler == null) {
					Object[] reportArgs = StringTable.pack(1);
					Method report = StringTable.getMethod(-2926170607324807631L, key);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				return;
			} catch (IllegalStateException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	public com.intellij.ide.B.L B_9(long key) {
		try {
			Object[] args = StringTable.pack(StringTable.getField(-353285667720253822L,
					key).get(this));
			Method build = StringTable.getMethod(-353364701277360086L, key);
			try {
				return (com.intellij.ide.B.L) build.invoke(this, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private com.intellij.ide.B.L B(com.intellij.ide.B.a.Bf backend) {
		return new Bt(this, backend);
	}

	@Override
	@NotNull
	public com.intellij.ide.B.M B_3(long key) {
		try {
			try {
				com.intellij.ide.B.M manager = (com.intellij.ide.B.M) StringTable.getField(-746419724084721776L,
						key).get(this);
				if (key > 0L && manager == null) {
					Object[] reportArgs = StringTable.pack(2);
					Method report = StringTable.getMethod(-745805124314718989L, key);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				return manager;
			} catch (IllegalStateException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	public String B_5(long key) {
		try {
			long ownerKey = key ^ 0x415f31b420d4L;
			long childKey = key ^ 0x2c1a84412125L;
			long textKey = key ^ 0x493e52f8ae9eL;
			Object[] ownerArgs = StringTable.pack(ownerKey);
			Method ownerLookup = StringTable.getMethod(7366981491098356993L, key);
			Object owner;
			try {
				owner = ownerLookup.invoke(this, ownerArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] childArgs = StringTable.pack(childKey);
			Method childLookup = StringTable.getMethod(7372407713481586973L, key);
			Object child;
			try {
				child = childLookup.invoke(owner, childArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] textArgs = StringTable.pack(textKey);
			Method textLookup = StringTable.getMethod(7385806285942451979L, key);
			String text;
			try {
				text = (String) textLookup.invoke(child, textArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return text + b(1648729530 - 7684, 1648729530 - 19293, (int) key);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	public com.intellij.ide.B.p B_7(long key) {
		try {
			return (com.intellij.ide.B.p) StringTable.getField(5110245542153464793L, key).get(this);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	@NotNull
	public Deferred B_10(int high, int low) {
		try {
			long key = (long) high << 32 | (long) low << 32 >>> 32;
			long asyncKey = key ^ 0x17ab70b2d6fbL;
			int asyncHigh = (int) (asyncKey >>> 32);
			int asyncLow = (int) (asyncKey << 32 >>> 32);
			try {
				// Waits for every registered session's result and collects them in order.
				Object[] args = StringTable.pack(GlobalScope.INSTANCE, asyncHigh, (Supplier<List>) () -> {
					try {
						long seed = 116682519468847L;
						long awaitKey = seed ^ 0x7fd46f150542L;
						int awaitHigh = (int) (awaitKey >>> 32);
						int awaitLow = (int) (awaitKey << 32 >>> 32);
						long completeKey = seed ^ 0x6eaf63c93ac6L;
						SmartList results = new SmartList();
						ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
						Object registry = StringTable.getField(-2709619421642042817L, seed).get(this);
						Object[] valuesArgs = StringTable.packEmpty();
						Method values = StringTable.getMethod(-2709716203826379330L, seed);
						Object collection;
						try {
							collection = values.invoke(registry, valuesArgs);
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						Object[] iteratorArgs = StringTable.packEmpty();
						Method iteratorMethod = StringTable.getMethod(-2720755017361104992L, seed);
						Iterator iterator;
						ThinClientLineBreakpointType[] guardTypes;
						try {
							iterator = (Iterator) iteratorMethod.invoke(collection, iteratorArgs);
							guardTypes = types;
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
						SmartList collected;
						while (true) {
							Object[] hasNextArgs = StringTable.packEmpty();
							Method hasNext = StringTable.getMethod(-2720498334500114730L, seed);
							boolean more;
							try {
								more = (Boolean) hasNext.invoke(iterator, hasNextArgs);
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							if (!more) {
								break;
							}
							Object[] nextArgs = StringTable.packEmpty();
							Method next = StringTable.getMethod(-2720583366884524853L, seed);
							Object element;
							try {
								element = next.invoke(iterator, nextArgs);
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							Bi session = (Bi) element;
							Object[] loadArgs = StringTable.pack(awaitHigh, awaitLow);
							Method load = StringTable.getMethod(-2733380228074251991L, seed);
							Deferred pending;
							try {
								pending = (Deferred) load.invoke(session, loadArgs);
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							try {
								Object[] joinArgs = StringTable.pack(pending, completeKey);
								Method join = StringTable.getMethod(-2733420683114322379L, seed);
								try {
									join.invoke(null, joinArgs);
								} catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
								collected = results;
								if (guardTypes == null) {
									return collected;
								}
								Object[] addArgs = StringTable.pack(pending.getCompleted());
								Method add = StringTable.getMethod(-2726722557827283351L, seed);
								SmartList target = collected;
								try {
									add.invoke(target, addArgs);
								} catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
								if (guardTypes != null) {
									continue;
								}
							} catch (IllegalStateException ex) {
								throw a(ex);
							}
							break;
						}
						collected = results;
						return collected;
					} catch (Throwable thrown) {
						throw rethrow$(thrown);
					}
				}, asyncLow);
				Method launch = StringTable.getMethod(-2368490706618226976L, key);
				Deferred deferred;
				try {
					deferred = (Deferred) launch.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				if (high >= 0 && deferred == null) {
					Object[] reportArgs = StringTable.pack(3);
					Method report = StringTable.getMethod(-2368573506458143116L, key);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				return deferred;
			} catch (IllegalStateException e) {
				throw a(e);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public static void B(long key, @NotNull Future future, @NotNull ApplicationAction action) {
		try {
			try {
				if (key < 0L) {
					return;
				}
				if (action == null) {
					Object[] reportArgs = StringTable.pack(4);
					Method report = StringTable.getMethod(3799983579992153577L, key);
					try {
						report.invoke(null, reportArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			} catch (IllegalStateException e) {
				throw a(e);
			}
			SwingUtilities.invokeLater(new ProjectOpenWaiter(future, action));
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// Formats the failure message for the given check and throws it.
	private static void A(int check) {
		long seed = 109604948660733L;
		ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
		String format;
		pickFormat: {
			try {
				switch (check) {
					case 1:
					case 4:
						break;
					default:
						format = b(1678220280 + 11585, 1678220280 + 22362, (int) seed);
						break pickFormat;
				}
			} catch (IllegalStateException cause) {
				throw a(cause);
			}
			format = b(1678220280 + 11584, 1678220280 + 3553, (int) seed);
		}
		int argCount;
		sizeArgs: {
			IllegalStateException failure;
			try {
				argCount = check;
				if (types == null) {
					break sizeArgs;
				}
				switch (argCount) {
					case 1:
					case 4:
						argCount = 3;
						break sizeArgs;
					default:
						break;
				}
			} catch (IllegalStateException cause) {
				try {
					throw a(cause);
				} catch (IllegalStateException inner) {
					failure = inner;
					throw a(failure);
				}
			}
			try {
				argCount = 2;
				break sizeArgs;
			} catch (IllegalStateException cause) {
				failure = cause;
			}
			throw a(failure);
		}
		Object[] args;
		firstArg: {
			IllegalStateException failure;
			firstAlt: {
				IllegalStateException cause;
				firstRethrow: {
					try {
						args = new Object[argCount];
						if (types == null) {
							break firstArg;
						}
						switch (check) {
							case 1:
							case 4:
								break firstAlt;
							default:
								break;
						}
					} catch (IllegalStateException inner) {
						try {
							throw a(inner);
						} catch (IllegalStateException rethrown) {
							cause = rethrown;
							break firstRethrow;
						}
					}
					try {
						try {
							args[0] = b(1678220280 + 11591, -1678220280 - 12512, (int) seed);
							if (types == null) {
								break firstAlt;
							}
							break firstArg;
						} catch (IllegalStateException inner) {
							cause = inner;
						}
					} catch (IllegalStateException inner) {
						failure = inner;
						throw a(failure);
					}
				}
				try {
					throw a(cause);
				} catch (IllegalStateException inner) {
					failure = inner;
					throw a(failure);
				}
			}
			try {
				args[0] = b(1678220280 + 11590, -1678220280 - 22948, (int) seed);
				break firstArg;
			} catch (IllegalStateException cause) {
				failure = cause;
			}
			throw a(failure);
		}
		secondArg: {
			IllegalStateException failure;
			secondLast: {
				IllegalStateException cause;
				secondRethrow: {
					secondThird: {
						IllegalStateException inner;
						secondFirst: {
							try {
								switch (check) {
									case 1:
									case 4:
										break;
									case 2:
										break secondThird;
									case 3:
										break secondLast;
									default:
										args[1] = b(1678220280 + 11589, 1678220280 + 15201, (int) seed);
										if (types == null) {
											break;
										}
										break secondArg;
								}
							} catch (IllegalStateException rethrown) {
								try {
									throw a(rethrown);
								} catch (IllegalStateException nested) {
									inner = nested;
									break secondFirst;
								}
							}
							try {
								try {
									args[1] = b(1678220280 + 11588, 1678220280 + 9088, (int) seed);
									if (types == null) {
										break secondThird;
									}
									break secondArg;
								} catch (IllegalStateException rethrown) {
									inner = rethrown;
								}
							} catch (IllegalStateException rethrown) {
								cause = rethrown;
								break secondRethrow;
							}
						}
						try {
							throw a(inner);
						} catch (IllegalStateException rethrown) {
							cause = rethrown;
							break secondRethrow;
						}
					}
					try {
						try {
							args[1] = b(1678220280 + 11579, -1678220280 - -2019, (int) seed);
							if (types == null) {
								break secondLast;
							}
							break secondArg;
						} catch (IllegalStateException inner) {
							cause = inner;
						}
					} catch (IllegalStateException inner) {
						failure = inner;
						throw a(failure);
					}
				}
				try {
					throw a(cause);
				} catch (IllegalStateException inner) {
					failure = inner;
					throw a(failure);
				}
			}
			try {
				args[1] = b(1678220280 + 11578, 1678220280 + 461, (int) seed);
				break secondArg;
			} catch (IllegalStateException cause) {
				failure = cause;
			}
			throw a(failure);
		}
		thirdArg: {
			IllegalStateException failure;
			thirdAlt: {
				IllegalStateException cause;
				thirdRethrow: {
					try {
						switch (check) {
							case 1:
								break;
							case 4:
								break thirdAlt;
							default:
								if (types == null) {
									break;
								}
								break thirdArg;
						}
					} catch (IllegalStateException inner) {
						try {
							throw a(inner);
						} catch (IllegalStateException rethrown) {
							cause = rethrown;
							break thirdRethrow;
						}
					}
					try {
						try {
							args[2] = b(1678220280 + 11577, 1678220280 + 10038, (int) seed);
							if (types == null) {
								break thirdAlt;
							}
							break thirdArg;
						} catch (IllegalStateException inner) {
							cause = inner;
						}
					} catch (IllegalStateException inner) {
						failure = inner;
						throw a(failure);
					}
				}
				try {
					throw a(cause);
				} catch (IllegalStateException inner) {
					failure = inner;
					throw a(failure);
				}
			}
			try {
				args[2] = b(1678220280 + 11576, -1678220280 - 22557, (int) seed);
				break thirdArg;
			} catch (IllegalStateException cause) {
				failure = cause;
			}
			throw a(failure);
		}
		RuntimeException error;
		pickException: {
			String message;
			try {
				message = String.format(format, args);
				switch (check) {
					case 1:
					case 4:
						break;
					default:
						error = new IllegalStateException(message);
						break pickException;
				}
			} catch (IllegalStateException cause) {
				throw a(cause);
			}
			error = new IllegalArgumentException(message);
		}
		throw error;
	}

	// Returns the exception unchanged.
	private static IllegalStateException a(IllegalStateException e) {
		return e;
	}

	// Decodes the string in the slot picked by the arguments and caches it.
	private static String b(int slot, int salt, int seed) {
		int position = (slot ^ seed ^ 0x18c6) & 0xffff;
		if (d[position] == null) {
			char[] chars = c[position].toCharArray();
			int shift;
			switch (chars[0] & 0xff) {
				case 0:
					shift = 38;
					break;
				case 1:
					shift = 140;
					break;
				case 2:
					shift = 59;
					break;
				case 3:
					shift = 161;
					break;
				case 4:
					shift = 90;
					break;
				case 5:
					shift = 85;
					break;
				case 6:
					shift = 227;
					break;
				case 7:
					shift = 251;
					break;
				case 8:
					shift = 109;
					break;
				case 9:
					shift = 94;
					break;
				case 10:
					shift = 169;
					break;
				case 11:
					shift = 255;
					break;
				case 12:
					shift = 120;
					break;
				case 13:
					shift = 51;
					break;
				case 14:
					shift = 195;
					break;
				case 15:
					shift = 134;
					break;
				case 16:
					shift = 1;
					break;
				case 17:
					shift = 41;
					break;
				case 18:
					shift = 186;
					break;
				case 19:
					shift = 20;
					break;
				case 20:
					shift = 54;
					break;
				case 21:
					shift = 193;
					break;
				case 22:
					shift = 35;
					break;
				case 23:
					shift = 196;
					break;
				case 24:
					shift = 123;
					break;
				case 25:
					shift = 200;
					break;
				case 26:
					shift = 247;
					break;
				case 27:
					shift = 199;
					break;
				case 28:
					shift = 99;
					break;
				case 29:
					shift = 128;
					break;
				case 30:
					shift = 52;
					break;
				case 31:
					shift = 217;
					break;
				case 32:
					shift = 167;
					break;
				case 33:
					shift = 233;
					break;
				case 34:
					shift = 81;
					break;
				case 35:
					shift = 226;
					break;
				case 36:
					shift = 152;
					break;
				case 37:
					shift = 178;
					break;
				case 38:
					shift = 216;
					break;
				case 39:
					shift = 70;
					break;
				case 40:
					shift = 138;
					break;
				case 41:
					shift = 139;
					break;
				case 42:
					shift = 129;
					break;
				case 43:
					shift = 50;
					break;
				case 44:
					shift = 153;
					break;
				case 45:
					shift = 69;
					break;
				case 46:
					shift = 37;
					break;
				case 47:
					shift = 62;
					break;
				case 48:
					shift = 72;
					break;
				case 49:
					shift = 145;
					break;
				case 50:
					shift = 10;
					break;
				case 51:
					shift = 125;
					break;
				case 52:
					shift = 7;
					break;
				case 53:
					shift = 34;
					break;
				case 54:
					shift = 88;
					break;
				case 55:
					shift = 174;
					break;
				case 56:
					shift = 93;
					break;
				case 57:
					shift = 36;
					break;
				case 58:
					shift = 127;
					break;
				case 59:
					shift = 170;
					break;
				case 60:
					shift = 206;
					break;
				case 61:
					shift = 154;
					break;
				case 62:
					shift = 245;
					break;
				case 63:
					shift = 101;
					break;
				case 64:
					shift = 253;
					break;
				case 65:
					shift = 241;
					break;
				case 66:
					shift = 67;
					break;
				case 67:
					shift = 221;
					break;
				case 68:
					shift = 2;
					break;
				case 69:
					shift = 187;
					break;
				case 70:
					shift = 79;
					break;
				case 71:
					shift = 71;
					break;
				case 72:
					shift = 98;
					break;
				case 73:
					shift = 6;
					break;
				case 74:
					shift = 60;
					break;
				case 75:
					shift = 238;
					break;
				case 76:
					shift = 16;
					break;
				case 77:
					shift = 0;
					break;
				case 78:
					shift = 130;
					break;
				case 79:
					shift = 188;
					break;
				case 80:
					shift = 107;
					break;
				case 81:
					shift = 47;
					break;
				case 82:
					shift = 230;
					break;
				case 83:
					shift = 158;
					break;
				case 84:
					shift = 23;
					break;
				case 85:
					shift = 229;
					break;
				case 86:
					shift = 117;
					break;
				case 87:
					shift = 136;
					break;
				case 88:
					shift = 150;
					break;
				case 89:
					shift = 142;
					break;
				case 90:
					shift = 149;
					break;
				case 91:
					shift = 210;
					break;
				case 92:
					shift = 31;
					break;
				case 93:
					shift = 111;
					break;
				case 94:
					shift = 182;
					break;
				case 95:
					shift = 189;
					break;
				case 96:
					shift = 160;
					break;
				case 97:
					shift = 27;
					break;
				case 98:
					shift = 171;
					break;
				case 99:
					shift = 74;
					break;
				case 100:
					shift = 194;
					break;
				case 101:
					shift = 104;
					break;
				case 102:
					shift = 21;
					break;
				case 103:
					shift = 190;
					break;
				case 104:
					shift = 232;
					break;
				case 105:
					shift = 254;
					break;
				case 106:
					shift = 89;
					break;
				case 107:
					shift = 83;
					break;
				case 108:
					shift = 184;
					break;
				case 109:
					shift = 3;
					break;
				case 110:
					shift = 244;
					break;
				case 111:
					shift = 148;
					break;
				case 112:
					shift = 222;
					break;
				case 113:
					shift = 77;
					break;
				case 114:
					shift = 243;
					break;
				case 115:
					shift = 218;
					break;
				case 116:
					shift = 12;
					break;
				case 117:
					shift = 116;
					break;
				case 118:
					shift = 113;
					break;
				case 119:
					shift = 181;
					break;
				case 120:
					shift = 156;
					break;
				case 121:
					shift = 4;
					break;
				case 122:
					shift = 32;
					break;
				case 123:
					shift = 68;
					break;
				case 124:
					shift = 205;
					break;
				case 125:
					shift = 246;
					break;
				case 126:
					shift = 17;
					break;
				case 127:
					shift = 112;
					break;
				case 128:
					shift = 242;
					break;
				case 129:
					shift = 75;
					break;
				case 130:
					shift = 43;
					break;
				case 131:
					shift = 42;
					break;
				case 132:
					shift = 231;
					break;
				case 133:
					shift = 92;
					break;
				case 134:
					shift = 114;
					break;
				case 135:
					shift = 209;
					break;
				case 136:
					shift = 155;
					break;
				case 137:
					shift = 29;
					break;
				case 138:
					shift = 168;
					break;
				case 139:
					shift = 33;
					break;
				case 140:
					shift = 118;
					break;
				case 141:
					shift = 175;
					break;
				case 142:
					shift = 147;
					break;
				case 143:
					shift = 64;
					break;
				case 144:
					shift = 177;
					break;
				case 145:
					shift = 13;
					break;
				case 146:
					shift = 28;
					break;
				case 147:
					shift = 122;
					break;
				case 148:
					shift = 76;
					break;
				case 149:
					shift = 248;
					break;
				case 150:
					shift = 124;
					break;
				case 151:
					shift = 249;
					break;
				case 152:
					shift = 164;
					break;
				case 153:
					shift = 19;
					break;
				case 154:
					shift = 9;
					break;
				case 155:
					shift = 179;
					break;
				case 156:
					shift = 61;
					break;
				case 157:
					shift = 115;
					break;
				case 158:
					shift = 225;
					break;
				case 159:
					shift = 146;
					break;
				case 160:
					shift = 236;
					break;
				case 161:
					shift = 49;
					break;
				case 162:
					shift = 39;
					break;
				case 163:
					shift = 110;
					break;
				case 164:
					shift = 135;
					break;
				case 165:
					shift = 159;
					break;
				case 166:
					shift = 56;
					break;
				case 167:
					shift = 119;
					break;
				case 168:
					shift = 237;
					break;
				case 169:
					shift = 45;
					break;
				case 170:
					shift = 215;
					break;
				case 171:
					shift = 121;
					break;
				case 172:
					shift = 18;
					break;
				case 173:
					shift = 8;
					break;
				case 174:
					shift = 91;
					break;
				case 175:
					shift = 80;
					break;
				case 176:
					shift = 58;
					break;
				case 177:
					shift = 137;
					break;
				case 178:
					shift = 198;
					break;
				case 179:
					shift = 86;
					break;
				case 180:
					shift = 151;
					break;
				case 181:
					shift = 239;
					break;
				case 182:
					shift = 157;
					break;
				case 183:
					shift = 102;
					break;
				case 184:
					shift = 223;
					break;
				case 185:
					shift = 108;
					break;
				case 186:
					shift = 66;
					break;
				case 187:
					shift = 197;
					break;
				case 188:
					shift = 55;
					break;
				case 189:
					shift = 203;
					break;
				case 190:
					shift = 192;
					break;
				case 191:
					shift = 224;
					break;
				case 192:
					shift = 65;
					break;
				case 193:
					shift = 143;
					break;
				case 194:
					shift = 46;
					break;
				case 195:
					shift = 214;
					break;
				case 196:
					shift = 172;
					break;
				case 197:
					shift = 144;
					break;
				case 198:
					shift = 176;
					break;
				case 199:
					shift = 163;
					break;
				case 200:
					shift = 87;
					break;
				case 201:
					shift = 78;
					break;
				case 202:
					shift = 103;
					break;
				case 203:
					shift = 100;
					break;
				case 204:
					shift = 96;
					break;
				case 205:
					shift = 97;
					break;
				case 206:
					shift = 180;
					break;
				case 207:
					shift = 201;
					break;
				case 208:
					shift = 11;
					break;
				case 209:
					shift = 202;
					break;
				case 210:
					shift = 105;
					break;
				case 211:
					shift = 44;
					break;
				case 212:
					shift = 133;
					break;
				case 213:
					shift = 235;
					break;
				case 214:
					shift = 165;
					break;
				case 215:
					shift = 82;
					break;
				case 216:
					shift = 57;
					break;
				case 217:
					shift = 40;
					break;
				case 218:
					shift = 204;
					break;
				case 219:
					shift = 131;
					break;
				case 220:
					shift = 220;
					break;
				case 221:
					shift = 183;
					break;
				case 222:
					shift = 228;
					break;
				case 223:
					shift = 30;
					break;
				case 224:
					shift = 234;
					break;
				case 225:
					shift = 240;
					break;
				case 226:
					shift = 211;
					break;
				case 227:
					shift = 250;
					break;
				case 228:
					shift = 208;
					break;
				case 229:
					shift = 126;
					break;
				case 230:
					shift = 141;
					break;
				case 231:
					shift = 48;
					break;
				case 232:
					shift = 95;
					break;
				case 233:
					shift = 132;
					break;
				case 234:
					shift = 252;
					break;
				case 235:
					shift = 14;
					break;
				case 236:
					shift = 26;
					break;
				case 237:
					shift = 73;
					break;
				case 238:
					shift = 63;
					break;
				case 239:
					shift = 5;
					break;
				case 240:
					shift = 213;
					break;
				case 241:
					shift = 173;
					break;
				case 242:
					shift = 219;
					break;
				case 243:
					shift = 106;
					break;
				case 244:
					shift = 191;
					break;
				case 245:
					shift = 22;
					break;
				case 246:
					shift = 212;
					break;
				case 247:
					shift = 84;
					break;
				case 248:
					shift = 15;
					break;
				case 249:
					shift = 207;
					break;
				case 250:
					shift = 24;
					break;
				case 251:
					shift = 166;
					break;
				case 252:
					shift = 25;
					break;
				case 253:
					shift = 53;
					break;
				case 254:
					shift = 162;
					break;
				default:
					shift = 185;
					break;
			}
			int offset = shift;
			int mixed;
			int evenKey = ((mixed = salt ^ seed) & 0xff) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int pos = 0; pos < chars.length; pos++) {
				int parity = pos % 2;
				int at = pos;
				char ch = chars[at];
				if (parity == 0) {
					chars[at] = (char) (ch ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
				} else {
					chars[at] = (char) (ch ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
				}
			}
			d[position] = new String(chars).intern();
		}
		return d[position];
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
