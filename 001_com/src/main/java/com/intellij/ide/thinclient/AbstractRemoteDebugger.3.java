package com.intellij.ide.thinclient;

import com.intellij.host.state.HostEntry;
import com.intellij.ide.async.AbstractHost;
import com.intellij.ide.async.BreakpointHost;
import com.intellij.ide.breakpoint.BreakpointInfo;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.application.PathManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractRemoteDebugger extends AbstractHost
{
	private final AtomicBoolean active;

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

			ThinClientLineBreakpointType[] qunitArr = QunitUtil.breakpointTypes();
			ApplicationInfoEx shadow = null;
			ThinClientLineBreakpointType[] modes = qunitArr;

			Object[] iteratorArgs = StringTable.emptyArgs();
			Method iteratorMethod = StringTable.lookupMethod(415000084906523567L, key);
			Iterator it;
			try {
				it = (Iterator) iteratorMethod.invoke(plugins, iteratorArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			InvocationTargetException hasNextFailure;
			pluginLoop:
			while (true) {
				Object[] hasNextArgs = StringTable.emptyArgs();
				Method hasNextMethod = StringTable.lookupMethod(415718684983685420L, key);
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
							Object[] nextArgs = StringTable.emptyArgs();
							Method nextMethod = StringTable.lookupMethod(415667120327041841L, key);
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
								current = (Strategy) StringTable.lookupField(427621221399130873L, key).get(null);
								if (flag < 0) {
									Object result = current;
									Object nodeList = StringTable.lookupField(416058724348275806L, key).get(this);
									Object[] nodeIteratorArgs = StringTable.emptyArgs();
									Method nodeIteratorMethod = StringTable.lookupMethod(415000084906523567L, key);
									Iterator nodeIt;
									try {
										nodeIt = (Iterator) nodeIteratorMethod.invoke(nodeList, nodeIteratorArgs);
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
									InvocationTargetException nodeHasNextFailure;
									nodeLoop:
									while (true) {
										Object[] nodeHasNextArgs = StringTable.emptyArgs();
										Method nodeHasNextMethod = StringTable.lookupMethod(415718684983685420L, key);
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
												Object[] nodeNextArgs = StringTable.emptyArgs();
												Method nodeNextMethod = StringTable.lookupMethod(415667120327041841L, key);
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
													Object[] existingArgs = StringTable.args(activeHigh, activeLow);
													Method existingMethod = StringTable.lookupMethod(426881909004725133L, key);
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
												Object[] hostsArgs = StringTable.args(k4);
												Method hostsMethod = StringTable.lookupMethod(415128794787540600L, key);
												Object hosts;
												try {
													hosts = hostsMethod.invoke(node, hostsArgs);
												} catch (InvocationTargetException e) {
													throw e.getTargetException();
												}
												Object[] hostIteratorArgs = StringTable.emptyArgs();
												Method hostIteratorMethod = StringTable.lookupMethod(416542724602298458L, key);
												Iterator hostIt;
												try {
													hostIt = (Iterator) hostIteratorMethod.invoke(hosts, hostIteratorArgs);
												} catch (InvocationTargetException e) {
													throw e.getTargetException();
												}
												while (true) {
													Object[] hostHasNextArgs = StringTable.emptyArgs();
													Method hostHasNextMethod = StringTable.lookupMethod(415718684983685420L, key);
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
																Object[] hostNextArgs = StringTable.emptyArgs();
																Method hostNextMethod = StringTable.lookupMethod(415667120327041841L, key);
																Object hostObj;
																try {
																	hostObj = hostNextMethod.invoke(hostIt, hostNextArgs);
																} catch (InvocationTargetException e) {
																	throw e.getTargetException();
																}
																BreakpointHost host = (BreakpointHost) hostObj;
																Object[] prepareArgs = StringTable.args(k5);
																Method prepareMethod = StringTable.lookupMethod(427810033069325901L, key);
																try {
																	prepareMethod.invoke(host, prepareArgs);
																} catch (InvocationTargetException e) {
																	throw e.getTargetException();
																}
																Object[] entryArgs = StringTable.emptyArgs();
																Method entryMethod = StringTable.lookupMethod(426948703604267089L, key);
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
																					Object[] detachArgs = StringTable.args(k6, host, false);
																					Method detachMethod = StringTable.lookupMethod(427503307220854194L, key);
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
														result = (Strategy) StringTable.lookupField(427662596551346344L, key).get(null);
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
									Object productCodes = StringTable.lookupField(427414175722871203L, key).get(null);
									Object[] containsArgs = StringTable.args(Integer.valueOf(descriptor.getProductCode().hashCode()));
									Method containsMethod = StringTable.lookupMethod(427764822788924265L, key);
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
							Object nodes = StringTable.lookupField(416058724348275806L, key).get(this);
							Object[] infoArgs = StringTable.args(descriptor);
							Method infoMethod = StringTable.lookupMethod(427306066521605913L, key);
							BreakpointInfo breakpointInfo;
							try {
								breakpointInfo = (BreakpointInfo) infoMethod.invoke(null, infoArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							Object[] addArgs = StringTable.args(new BreakpointNode(this, breakpointInfo, null, file, k2));
							Method addMethod = StringTable.lookupMethod(419547916534602131L, key);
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

}
