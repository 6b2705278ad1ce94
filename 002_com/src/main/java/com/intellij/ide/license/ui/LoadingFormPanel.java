/*
 * Builds a Swing panel inside a LoadingDecorator and keeps it in step with a FormSession. The
 * panel holds a labelled link text field, several buttons, and two stacked components divided by a
 * separator. The constructor checks its arguments, lays out the components, attaches button and
 * document listeners, and registers two consumers with the session; their callbacks set boolean
 * fields of this panel and then call further update methods. Almost every call goes through a
 * Method or Field returned by ArgPacker for a numeric id and a 48-bit key, which each method
 * either receives as a long or rebuilds from int, short and int parameters. Text pushes in each
 * direction are wrapped in a boolean guard that is set for the duration of the push and cleared in
 * a finally block.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.license.Target;
import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.remote.proxy.UrlChecker;
import com.intellij.ide.bugreport.Descriptor;
import com.intellij.ide.bugreport.FormSession;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StatusText;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.ArgPacker;

/**
 * Extends Flags with FormSession as its type argument. The super constructor gets the session and
 * the rebuilt key XORed with a constant, and refresh is overridden with an empty body.
 */
class LoadingFormPanel extends Flags<FormSession> {

	/**
	 * Not referenced by name anywhere else in this class; the methods below reach this object's
	 * state through fields resolved by ArgPacker.
	 */
	@NotNull
	private final UrlChecker urlChecker = new UrlChecker();
	@NotNull
	private final JButton connectButton;
	/**
	 * This is the only button declared nullable. In updateButtons, one button read is guarded by a
	 * null check before it is enabled.
	 */
	@Nullable
	private final JButton cancelButton;
	@NotNull
	private final JButton inviteButton;
	@NotNull
	private final JButton copyLinkButton;
	/**
	 * Created with 30 columns. The constructor gives it an empty-text hint, makes it the label's
	 * target, and adds a LinkDocumentListener to its document.
	 */
	@NotNull
	private final JBTextField linkField;
	@NotNull
	private final JButton stopButton;
	/**
	 * Wraps the inner GroupLayout panel with a 300 ms start delay and is tied to the Disposable
	 * passed to the constructor. Its component is the only child added to this panel.
	 */
	@NotNull
	private final LoadingDecorator loadingDecorator;
	/**
	 * None of these booleans is named in the methods below. Boolean state is read and written only
	 * through fields resolved with ArgPacker.resolveField and then getBoolean or setBoolean.
	 */
	private boolean busy;
	private boolean updating;
	private boolean loading;
	private boolean dirty;
	private boolean reloading;
	private boolean suppressed;
	private boolean closed;
	/**
	 * Filled by the static initializer with one entry per unpacked chunk; decodeString reads it by
	 * slot index.
	 */
	private static final String[] encodedStrings;
	/**
	 * Cache with the same sixteen slots, filled on first request so each entry is decoded at most
	 * once.
	 */
	private static final String[] decodedStrings;

	// Unpacks the encoded string table; entries are decoded lazily by decodeString
	static {
		// There are sixteen slots, and the loop stores one string per chunk, so the two data
		// passes together must not produce more than sixteen chunks.
		String[] strings = new String[16];
		int stringsIndex = 0;
		String data = "";
		int size = data.length();
		char chunkLength = '\u0018';
		int charIndex = -1;
		boolean secondPart = false;
		while (true) {
			// The seed differs between the two passes, so identical characters unpack differently
			// in the first and second data strings.
			int seed = secondPart ? 57 : 37;
			charIndex++;
			char[] value = data.substring(charIndex, charIndex + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				// The mask cycles through seven values by position within the chunk and is XORed
				// with the pass seed before being applied.
				switch (index % 7) {
					case 0:
						mask = 107;
						break;
					case 1:
						mask = 80;
						break;
					case 2:
						mask = 11;
						break;
					case 3:
						mask = 58;
						break;
					case 4:
						mask = 82;
						break;
					case 5:
						mask = 67;
						break;
					default:
						mask = 5;
						break;
				}
				value[index] = (char) (value[index] ^ (seed ^ mask));
				index++;
			} while (index < value.length);
			strings[stringsIndex++] = new String(value).intern();
			// The character just after each chunk gives the next chunk's length. The first chunk
			// of each pass uses the fixed length 24 (0x18).
			if ((charIndex += chunkLength) < size) {
				chunkLength = data.charAt(charIndex);
			} else if (!secondPart) {
				data = "";
				size = data.length();
				chunkLength = '\u0018';
				charIndex = -1;
				secondPart = true;
			} else {
				break;
			}
		}
		encodedStrings = strings;
		decodedStrings = new String[16];
	}

	/**
	 * The three key parts are interleaved with the other parameters. The key is rebuilt from
	 * keyHigh, keyMid and keyLow before any other work. Java requires super(...) to come first, so
	 * the super constructor receives the session before it is checked for null.
	 */
	LoadingFormPanel(@NotNull int keyHigh, @NotNull Callback callback, @NotNull short keyMid, @NotNull FormSession session, int keyLow,
			@NotNull Disposable disposable) {
		super(session, ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x774897fc63eeL);
		// Packing example: keyHigh 1, keyMid 2, keyLow 3 gives (1 << 32) | (2 << 16) | 3 =
		// 0x100020003. The shift pair << 48 >>> 32 keeps only keyMid's 16 bits and places them at
		// bits 16 to 31.
		final long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
		final long panelKey = key ^ 0x240b162c93e7L;
		// Each derived key is split back with the inverse shifts: high is everything above bit 31,
		// mid is bits 16 to 31, and low is bits 0 to 15. This lets it be passed to methods taking
		// int, short and int.
		final int panelKeyHigh = (int) (panelKey >>> 32);
		final int panelKeyMid = (int) (panelKey << 32 >>> 48);
		final int panelKeyLow = (int) (panelKey << 48 >>> 48);
		final long messageKey = key ^ 0x3512fce7e5b8L;
		final long fieldKey = key ^ 0x17251e8a544cL;
		final int fieldKeyHigh = (int) (fieldKey >>> 32);
		final int fieldKeyMid = (int) (fieldKey << 32 >>> 48);
		final int fieldKeyLow = (int) (fieldKey << 48 >>> 48);
		final long connectKey = key ^ 0x177cbe6a3c2dL;
		final long cancelKey = key ^ 0x5883a2a96a09L;
		final long buttonKey = key ^ 0x73a2bb0ac86dL;
		final long stopKey = key ^ 0x66f141d0c4d0L;
		final long componentKey = key ^ 0x16e8c252be4eL;
		final int componentKeyHigh = (int) (componentKey >>> 32);
		final int componentKeyMid = (int) (componentKey << 32 >>> 48);
		final int componentKeyLow = (int) (componentKey << 48 >>> 48);
		final long listenerKey = key ^ 0xf150bcddfc3L;
		final long descriptorKey = key ^ 0x40a482710ce6L;
		final long pairKey = key ^ 0x38b9dd1eb464L;
		final int[] flags = Flags.getFlags();
		// The checks run in callback, session, disposable order and throw before the try block
		// starts. throwMissingArgument receives index 0, 1 or 2 to choose the message parts.
		if (callback == null) {
			throwMissingArgument(0);
		}
		if (session == null) {
			throwMissingArgument(1);
		}
		if (disposable == null) {
			throwMissingArgument(2);
		}
		try {
			// Every reflective call below has the same shape: pack the arguments, resolve a
			// Method, invoke it, and rethrow the InvocationTargetException's cause so the callee's
			// own exception reaches the outer catch.
			Object[] panelArgs = ArgPacker.pack(new GridBagLayout(), panelKeyHigh, (short) panelKeyMid, panelKeyLow);
			Method panelMethod = ArgPacker.resolveMethod(-8304238244103766294L, key);
			JBPanel panel;
			try {
				panel = (JBPanel) panelMethod.invoke(null, panelArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// GridLayout(1, 1) makes the single child, the decorator's component, fill this whole
			// panel.
			setLayout(new GridLayout(1, 1));
			loadingDecorator = new LoadingDecorator(panel, disposable, 300);
			LoadingDecorator decorator = (LoadingDecorator) ArgPacker.resolveField(-8285381735897449152L, key).get(this);
			// The loading text comes from a resolved static method. It takes messageKey, one
			// decoded table entry and an empty argument array, and the same pattern supplies every
			// label below.
			Object[] loadingTextArgs = ArgPacker.pack(messageKey,
					decodeString(703714830 + (char) -14829, 703845900 - (char) -8927, (int) key), new Object[0]);
			Method loadingTextMethod = ArgPacker.resolveMethod(-8079104209049241390L, key);
			String loadingText;
			try {
				loadingText = (String) loadingTextMethod.invoke(null, loadingTextArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			decorator.setLoadingText(loadingText);
			add(((LoadingDecorator) ArgPacker.resolveField(-8285381735897449152L, key).get(this)).getComponent());
			// Both groups are sequential and are installed before any components are added to
			// them. The components are appended afterwards in one chained expression for each
			// axis.
			GroupLayout layout = new GroupLayout(panel);
			panel.setLayout(layout);
			GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
			GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
			layout.setHorizontalGroup(horizontal);
			layout.setVerticalGroup(vertical);
			Object[] labelArgs = ArgPacker.pack(messageKey,
					decodeString(703714830 + (char) -14830, 703714830 + (char) -7878, (int) key), new Object[0]);
			Method labelMethod = ArgPacker.resolveMethod(-8079104209049241390L, key);
			String labelText;
			try {
				labelText = (String) labelMethod.invoke(null, labelArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			JLabel label = new JLabel(labelText);
			linkField = new JBTextField(30);
			Object[] fieldSetupArgs = ArgPacker.pack(fieldKeyHigh, (short) fieldKeyMid,
					ArgPacker.resolveField(-8285345993834474302L, key).get(this), fieldKeyLow);
			Method fieldSetupMethod = ArgPacker.resolveMethod(-8303370934224281794L, key);
			try {
				fieldSetupMethod.invoke(null, fieldSetupArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// StatusText is the hint the field paints while it is empty; its text is set from the
			// next lookup.
			StatusText emptyText = ((JBTextField) ArgPacker.resolveField(-8285345993834474302L, key).get(this)).getEmptyText();
			Object[] emptyTextArgs = ArgPacker.pack(messageKey,
					decodeString(703714830 + (char) -14827, -703714830 + -(char) -11510, (int) key), new Object[0]);
			Method emptyTextMethod = ArgPacker.resolveMethod(-8079104209049241390L, key);
			String emptyTextValue;
			try {
				emptyTextValue = (String) emptyTextMethod.invoke(null, emptyTextArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			emptyText.setText(emptyTextValue);
			// setLabelFor links the label's mnemonic and accessibility to the link field that was
			// just set up.
			label.setLabelFor((JBTextField) ArgPacker.resolveField(-8285345993834474302L, key).get(this));
			Object[] connectTextArgs = ArgPacker.pack(messageKey,
					decodeString(703714830 + (char) -14828, -703714830 + -(char) -7361, (int) key), new Object[0]);
			Method connectTextMethod = ArgPacker.resolveMethod(-8079104209049241390L, key);
			Object connectText;
			try {
				connectText = connectTextMethod.invoke(null, connectTextArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// The session goes through a resolved static method before any session-bound button is
			// created.
			Object[] sessionArgs = ArgPacker.pack(session);
			Method sessionMethod = ArgPacker.resolveMethod(-8302136166157118558L, key);
			try {
				sessionMethod.invoke(null, sessionArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// The connect button's action runs session.apply(). The button is built by an instance
			// method of this panel from its label, the action and connectKey.
			Object[] connectArgs = ArgPacker.pack(connectText, (Runnable) () -> session.apply(), connectKey);
			Method connectMethod = ArgPacker.resolveMethod(-8327882675774833890L, key);
			JButton connect;
			try {
				connect = (JButton) connectMethod.invoke(this, connectArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Right after this assignment, a button field resolved on this object is disabled, so
			// that button starts inactive.
			connectButton = connect;
			((JButton) ArgPacker.resolveField(-8285244855140422043L, key).get(this)).setEnabled(false);
			Object[] cancelArgs = ArgPacker.pack(cancelKey);
			Method cancelMethod = ArgPacker.resolveMethod(-8329018778053050627L, key);
			JButton cancel;
			try {
				cancel = (JButton) cancelMethod.invoke(this, cancelArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Stored as returned, even if null, which matches the @Nullable declaration. It is
			// never dereferenced directly in the constructor.
			cancelButton = cancel;
			Object[] inviteTextArgs = ArgPacker.pack(messageKey,
					decodeString(703714830 + (char) -14825, -703714830 + -(char) -19898, (int) key), new Object[0]);
			Method inviteTextMethod = ArgPacker.resolveMethod(-8079104209049241390L, key);
			Object inviteText;
			try {
				inviteText = inviteTextMethod.invoke(null, inviteTextArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// The invite and copy-link buttons come from the same resolved instance method and
			// share buttonKey; only their labels differ.
			Object[] inviteArgs = ArgPacker.pack(inviteText, buttonKey);
			Method inviteMethod = ArgPacker.resolveMethod(-8327955159016214399L, key);
			JButton invite;
			try {
				invite = (JButton) inviteMethod.invoke(this, inviteArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			inviteButton = invite;
			Object[] copyTextArgs = ArgPacker.pack(messageKey,
					decodeString(703714830 + (char) -14826, -703714830 + -(char) -3459, (int) key), new Object[0]);
			Method copyTextMethod = ArgPacker.resolveMethod(-8079104209049241390L, key);
			Object copyText;
			try {
				copyText = copyTextMethod.invoke(null, copyTextArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] copyArgs = ArgPacker.pack(copyText, buttonKey);
			Method copyMethod = ArgPacker.resolveMethod(-8327955159016214399L, key);
			JButton copy;
			try {
				copy = (JButton) copyMethod.invoke(this, copyArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// After this assignment, the button field with the same id as the copy-link action
			// listener below is disabled at start.
			copyLinkButton = copy;
			((JButton) ArgPacker.resolveField(-8285148051111032091L, key).get(this)).setEnabled(false);
			Object[] stopArgs = ArgPacker.pack(stopKey);
			Method stopMethod = ArgPacker.resolveMethod(-8285082106014276325L, key);
			JButton stop;
			try {
				stop = (JButton) stopMethod.invoke(null, stopArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// The stop button comes from a static resolved method, while connect, cancel, invite
			// and copy come from instance methods of this panel.
			stopButton = stop;
			// The top and bottom components are produced by two separate calls with identical
			// arguments, including an empty JComponent array.
			Object[] topArgs = ArgPacker.pack(componentKeyHigh, (short) componentKeyMid, componentKeyLow,
					new JComponent[]{});
			Method topMethod = ArgPacker.resolveMethod(-8328871743069173733L, key);
			JComponent topComponent;
			try {
				topComponent = (JComponent) topMethod.invoke(null, topArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Orientation 0 is SwingConstants.HORIZONTAL. The separator's colour comes from the
			// license dialog theme.
			JSeparator separator = new JSeparator(0);
			separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
			Object[] bottomArgs = ArgPacker.pack(componentKeyHigh, (short) componentKeyMid, componentKeyLow,
					new JComponent[]{});
			Method bottomMethod = ArgPacker.resolveMethod(-8328871743069173733L, key);
			JComponent bottomComponent;
			try {
				bottomComponent = (JComponent) bottomMethod.invoke(null, bottomArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Horizontally, the label sits to the left of a leading-aligned column holding the
			// field, the top component, the separator and the bottom component. The 4 pixel gap is
			// scaled for HiDPI by JBUI.scale.
			horizontal.addComponent(label).addGap(JBUI.scale(4))
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent((JBTextField) ArgPacker.resolveField(-8285345993834474302L, key).get(this))
					.addComponent(topComponent).addComponent(separator).addComponent(bottomComponent));
			// Vertically, the label and field share a baseline row, and the three stacked parts
			// follow with scaled 8 pixel gaps. The size triple -1, -1, -2 means DEFAULT_SIZE for
			// minimum and preferred and PREFERRED_SIZE for maximum, so none of them stretches
			// vertically.
			vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(label, -1, -1, -2)
					.addComponent((JBTextField) ArgPacker.resolveField(-8285345993834474302L, key).get(this),
					-1, -1, -2)).addGap(JBUI.scale(8)).addComponent(topComponent, -1, -1, -2).addGap(JBUI.scale(8))
					.addComponent(separator, -1, -1, -2).addGap(JBUI.scale(8)).addComponent(bottomComponent, -1, -1, -2);
			// Axis 0 is SwingConstants.HORIZONTAL, so the top component, separator and bottom
			// component are all given the same width.
			layout.linkSize(0, new Component[]{topComponent, separator, bottomComponent});
			// A resolved instance method receives listenerKey and the link field. A
			// LinkDocumentListener holding this panel is then added to the field's document.
			Object[] listenerArgs = ArgPacker.pack(listenerKey,
					ArgPacker.resolveField(-8285345993834474302L, key).get(this));
			Method listenerMethod = ArgPacker.resolveMethod(-8328131771148685587L, key);
			try {
				listenerMethod.invoke(this, listenerArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			((JBTextField) ArgPacker.resolveField(-8285345993834474302L, key).get(this)).getDocument()
					.addDocumentListener(new LinkDocumentListener(this));
			((JButton) ArgPacker.resolveField(-8284994085231884612L, key).get(this))
					.addActionListener(event -> {
				// Each listener lambda uses its own fixed seed, not the constructor's key, both to
				// resolve its method and to derive its argument. This action invokes a resolved
				// method on the session.
				try {
					long seed = 92571028166699L;
					Object[] args = ArgPacker.pack(seed ^ 0xd0017ebffd2L);
					Method method = ArgPacker.resolveMethod(2011511315275056215L, seed);
					try {
						method.invoke(session, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable t) {
					// ActionListener declares no checked exceptions, so sneakyThrow lets a checked
					// Throwable from reflection pass through unchanged.
					throw sneakyThrow(t);
				}
			});
			((JButton) ArgPacker.resolveField(-8285148051111032091L, key).get(this))
					.addActionListener(event -> {
				try {
					// The copy-link action splits its derived key into int, short and int parts.
					// It invokes an instance method of this panel with them, the same parameter
					// shape as startRequest and updateButtons.
					long seed = 76934644618618L;
					long actionKey = seed ^ 0x2310dd5240ecL;
					Object[] args = ArgPacker.pack((int) (actionKey >>> 32),
							(short) (int) (actionKey << 32 >>> 48), (int) (actionKey << 48 >>> 48));
					Method method = ArgPacker.resolveMethod(-2974559764742135948L, seed);
					try {
						method.invoke(this, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			});
			// Registers a Descriptor consumer with the session, passing a static field value and
			// descriptorKey along with it.
			Object[] descriptorArgs = ArgPacker.pack(ArgPacker.resolveField(-8297772705195589512L, key).get(null),
					descriptorKey, (Consumer<Descriptor>) descriptor -> {
				try {
					long seed = 44067540057938L;
					long nameKey = seed ^ 0x1c39fa91900bL;
					long checkKey = seed ^ 0x2c093da5c3f2L;
					long updateKey = seed ^ 0x2e59e6961dabL;
					int updateKeyHigh = (int) (updateKey >>> 32);
					int updateKeyMid = (int) (updateKey << 32 >>> 48);
					int updateKeyLow = (int) (updateKey << 48 >>> 48);
					long textKey = seed ^ 0x59f60340de9dL;
					int[] lambdaFlags = Flags.getFlags();
					// text starts empty and stays empty when the descriptor or its name is null,
					// so the check and the update below get a non-null string on every path that
					// reaches them.
					String text = "";
					try {
						// When Flags.getFlags returns a non-null array, the consumer returns at
						// once without touching any state.
						if (lambdaFlags != null) {
							return;
						}
					} catch (IllegalArgumentException e) {
						throw unwrap(e);
					}
					if (descriptor != null) {
						Object[] args = ArgPacker.pack(nameKey);
						Method method = ArgPacker.resolveMethod(4398120402131539253L, seed);
						Object value;
						try {
							value = method.invoke(descriptor, args);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						String name = (String) value;
						if (name != null) {
							text = name;
						}
					}
					// A checker read from a resolved field of this panel judges the text. The
					// Boolean result is unboxed and stored in a boolean field before the update
					// method runs, so that method sees the new value.
					Object checker = ArgPacker.resolveField(4390339221339685495L, seed).get(this);
					Object[] checkArgs = ArgPacker.pack(checkKey, text);
					Method checkMethod = ArgPacker.resolveMethod(4390445459620102010L, seed);
					boolean accepted;
					try {
						accepted = (Boolean) checkMethod.invoke(checker, checkArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					ArgPacker.resolveField(4390236502887682159L, seed).setBoolean(this, accepted);
					Object[] updateArgs = ArgPacker.pack(updateKeyHigh, (short) updateKeyMid, updateKeyLow);
					Method updateMethod = ArgPacker.resolveMethod(4390206344811797310L, seed);
					try {
						updateMethod.invoke(this, updateArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					// Finally, the text and textKey are passed to an instance method taking a
					// string and a long, the same shape as commitLinkText and setLinkText.
					Object[] textArgs = ArgPacker.pack(text, textKey);
					Method textMethod = ArgPacker.resolveMethod(4364570497278671719L, seed);
					try {
						textMethod.invoke(this, textArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			});
			Method descriptorMethod = ArgPacker.resolveMethod(-8292716029801539991L, key);
			try {
				descriptorMethod.invoke(session, descriptorArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// A second subscription passes two static field values, a Pair consumer and pairKey to
			// a resolved session method.
			Object[] pairArgs = ArgPacker.pack(ArgPacker.resolveField(-8294721618189413699L, key).get(null),
					ArgPacker.resolveField(-8297772705195589512L, key).get(null),
					(Consumer<Pair>) pair -> {
				try {
					long seed = 97879265704299L;
					long stateKey = seed ^ 0x1967e81dcccfL;
					long refreshKey = seed ^ 0x78ec41713ff6L;
					// pair.first and pair.second are cast to Descriptor. Each one yields a boolean
					// by invoking a resolved method with stateKey.
					Descriptor first = (Descriptor) pair.first;
					int[] lambdaFlags = Flags.getFlags();
					Descriptor second = (Descriptor) pair.second;
					boolean firstValue;
					// When getFlags returns null, a null descriptor counts as false and no call is
					// made on it.
					if (lambdaFlags == null && first == null) {
						firstValue = false;
					} else {
						Object[] args = ArgPacker.pack(stateKey);
						Method method = ArgPacker.resolveMethod(-344575482874935512L, seed);
						try {
							firstValue = (Boolean) method.invoke(first, args);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
					// Both results are stored before the refresh method runs, so it reads the
					// pair's two states together.
					ArgPacker.resolveField(-383986250062351053L, seed).setBoolean(this, firstValue);
					boolean secondValue;
					if (lambdaFlags == null && second == null) {
						secondValue = false;
					} else {
						Object[] args = ArgPacker.pack(stateKey);
						Method method = ArgPacker.resolveMethod(-344575482874935512L, seed);
						try {
							secondValue = (Boolean) method.invoke(second, args);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
					ArgPacker.resolveField(-384052159820370369L, seed).setBoolean(this, secondValue);
					Object[] refreshArgs = ArgPacker.pack(refreshKey);
					Method refreshMethod = ArgPacker.resolveMethod(-384169491637916261L, seed);
					try {
						refreshMethod.invoke(this, refreshArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			}, pairKey);
			Method pairMethod = ArgPacker.resolveMethod(-8303823553624653685L, key);
			try {
				pairMethod.invoke(session, pairArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Target's counter is incremented only when getFlags returned a non-null array at the
			// start of construction.
			if (flags != null) {
				int count = Target.getCount();
				count++;
				Target.setCount(count);
			}
		} catch (Throwable t) {
			// Any failure during the build, checked or not, is rethrown unchanged through
			// sneakyThrow.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sets a boolean field to true, invokes a state method, and asks the session for a request
	 * object. It then attaches a completion callback to that object through a resolved method.
	 */
	private void startRequest(int keyHigh, short keyMid, int keyLow) {
		try {
			final long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
			final long stateKey = key ^ 0x470168d6530bL;
			final long requestKey = key ^ 0x5c4738f64216L;
			// The flag is set first, so the state method invoked next runs with it already true.
			ArgPacker.resolveField(-7613385871904536378L, key).setBoolean(this, true);
			Object[] stateArgs = ArgPacker.pack(stateKey);
			Method stateMethod = ArgPacker.resolveMethod(-7613871676634807962L, key);
			try {
				stateMethod.invoke(this, stateArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			FormSession session = (FormSession) ArgPacker.resolveField(-7498503298919473630L, key).get(this);
			Object[] requestArgs = ArgPacker.pack(requestKey);
			Method requestMethod = ArgPacker.resolveMethod(-7613587257489903863L, key);
			Object request;
			try {
				request = requestMethod.invoke(session, requestArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// The callback ignores both its result and its error, so success and failure end the
			// same way: a boolean field becomes false and a finishing method runs.
			Object[] completionArgs = ArgPacker.pack((BiConsumer<Void, Throwable>) (result, error) -> {
				try {
					long seed = 132058799097741L;
					long finishKey = seed ^ 0x59f25e628110L;
					ArgPacker.resolveField(4921536161401527005L, seed).setBoolean(this, false);
					Object[] args = ArgPacker.pack(finishKey);
					Method method = ArgPacker.resolveMethod(4921597663871406973L, seed);
					try {
						method.invoke(this, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			});
			Method completionMethod = ArgPacker.resolveMethod(-7573100486491050182L, key);
			try {
				completionMethod.invoke(request, completionArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Works out whether loading should show from stored booleans, records the change, and starts
	 * or stops the decorator's loading overlay to match.
	 */
	private void updateLoadingState(long key) {
		try {
			final long refreshKey = key ^ 0x27a4ab29e464L;
			final int refreshKeyHigh = (int) (refreshKey >>> 32);
			final int refreshKeyMid = (int) (refreshKey << 32 >>> 48);
			final int refreshKeyLow = (int) (refreshKey << 48 >>> 48);
			int[] flags = Flags.getFlags();
			boolean active;
			try {
				// active is the OR of up to three boolean fields. The second and third are read
				// only when getFlags returns null and the earlier fields are false.
				active = ArgPacker.resolveField(-4225020324068521275L, key).getBoolean(this);
				if (flags == null && !active) {
					active = ArgPacker.resolveField(-4224963090663452215L, key).getBoolean(this);
					if (!active) {
						active = ArgPacker.resolveField(-4225336451229721651L, key).getBoolean(this);
					}
				}
			} catch (IllegalArgumentException e) {
				throw unwrap(e);
			}
			boolean shown = ArgPacker.resolveField(-4224600340244942659L, key).getBoolean(this);
			// Only for a positive key with null flags is active compared with the stored shown
			// value. If they are equal the method returns early; otherwise the value is stored and
			// a refresh runs. Example: shown false and active true stores true, refreshes, then
			// starts loading.
			if (key > 0L && flags == null) {
				if (shown == active) {
					return;
				}
				ArgPacker.resolveField(-4224600340244942659L, key).setBoolean(this, active);
				Object[] args = ArgPacker.pack(refreshKeyHigh, (short) refreshKeyMid, refreshKeyLow);
				Method method = ArgPacker.resolveMethod(-4241778883712277775L, key);
				try {
					method.invoke(this, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				shown = active;
			}
			// On IntelliJ's LoadingDecorator, startLoading(false) shows the loading overlay
			// without taking a snapshot of the content.
			if (shown) {
				((LoadingDecorator) ArgPacker.resolveField(-4242007653593778843L, key).get(this)).startLoading(false);
				// When flags are non-null, execution falls through, and stopLoading runs right
				// after startLoading.
				if (flags == null) {
					return;
				}
			}
			((LoadingDecorator) ArgPacker.resolveField(-4242007653593778843L, key).get(this)).stopLoading();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sets the enabled state of the panel's buttons and text field from two boolean fields, called
	 * X and Y in these comments. The shape of the key parts also picks some of the branches.
	 */
	private void updateButtons(int keyHigh, short keyMid, int keyLow) {
		try {
			final long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
			int[] flags = Flags.getFlags();
			JButton firstButton = (JButton) ArgPacker.resolveField(2397594647595467300L, key).get(this);
			// With null flags, the first button is enabled only when X is true and Y is false. For
			// example, X true and Y true leaves it disabled.
			boolean firstEnabled = ArgPacker.resolveField(2397725412685041092L, key).getBoolean(this);
			if (flags == null) {
				firstEnabled = firstEnabled && !ArgPacker.resolveField(2394529596484441305L, key).getBoolean(this);
			}
			firstButton.setEnabled(firstEnabled);
			JButton secondButton = (JButton) ArgPacker.resolveField(2397282609525435133L, key).get(this);
			// The second button, the text field and the last button are each enabled to the
			// inverse of Y alone when flags are null.
			boolean secondEnabled = ArgPacker.resolveField(2394529596484441305L, key).getBoolean(this);
			if (flags == null) {
				secondEnabled = !secondEnabled;
			}
			secondButton.setEnabled(secondEnabled);
			Object target = this;
			// For keyMid of zero or less, the nullable button is enabled to the inverse of Y if
			// present. target then becomes a resolved field, which is used as the text field.
			if (keyMid <= 0) {
				try {
					if (flags == null && (JButton) ArgPacker.resolveField(2397227039475462737L, key).get(this) != null) {
						JButton optionalButton = (JButton) ArgPacker.resolveField(2397227039475462737L, key).get(this);
						boolean optionalEnabled = !ArgPacker.resolveField(2394529596484441305L, key).getBoolean(this);
						optionalButton.setEnabled(optionalEnabled);
					}
				} catch (IllegalArgumentException e) {
					throw unwrap(e);
				}
				target = ArgPacker.resolveField(2397493513194109059L, key).get(this);
			}
			JBTextField textField = (JBTextField) target;
			boolean fieldEnabled = ArgPacker.resolveField(2394529596484441305L, key).getBoolean(this);
			if (flags == null) {
				fieldEnabled = !fieldEnabled;
			}
			textField.setEnabled(fieldEnabled);
			JButton thirdButton = (JButton) ArgPacker.resolveField(2397093321600624292L, key).get(this);
			boolean thirdEnabled = ArgPacker.resolveField(2397725412685041092L, key).getBoolean(this);
			if (flags == null) {
				// The third button depends on keyLow. For zero or less it takes the inverse of X;
				// otherwise it is X and not Y.
				if (keyLow <= 0) {
					thirdEnabled = !thirdEnabled;
				} else {
					thirdEnabled = thirdEnabled && !ArgPacker.resolveField(2394529596484441305L, key).getBoolean(this);
				}
			}
			thirdButton.setEnabled(thirdEnabled);
			JButton lastButton = (JButton) ArgPacker.resolveField(2397943732088066421L, key).get(this);
			boolean lastEnabled = ArgPacker.resolveField(2394529596484441305L, key).getBoolean(this);
			if (flags == null) {
				lastEnabled = !lastEnabled;
			}
			// The last button is also made visible on every call, after its enabled state is set.
			lastButton.setEnabled(lastEnabled);
			((JButton) ArgPacker.resolveField(2397943732088066421L, key).get(this)).setVisible(true);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Pushes the given text to the session. A null text first triggers a resolved static call with
	 * index 3. Two boolean guards can then skip the push, and the text is converted before the
	 * session call.
	 */
	private void commitLinkText(@NotNull String text, long key) {
		try {
			final long sessionKey = key ^ 0x2211b2cc9a05L;
			int[] flags = Flags.getFlags();
			if (text == null) {
				Object[] args = ArgPacker.pack(3);
				Method method = ArgPacker.resolveMethod(4359207037786582915L, key);
				try {
					method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			boolean guarded;
			try {
				guarded = ArgPacker.resolveField(4359463807242455586L, key).getBoolean(this);
				if (flags == null) {
					// With null flags, the method returns if the guard is already set or the key
					// is not positive. It then reads a second boolean, which can also stop the
					// push.
					if (guarded || key <= 0L) {
						return;
					}
					guarded = ArgPacker.resolveField(4359374631762340511L, key).getBoolean(this);
				}
			} catch (IllegalArgumentException e) {
				throw unwrap(e);
			}
			if (guarded) {
				return;
			}
			// re-entrancy guard while the text is pushed to the session
			ArgPacker.resolveField(4359463807242455586L, key).setBoolean(this, true);
			try {
				FormSession session = (FormSession) ArgPacker.resolveField(4447534829107082357L, key).get(this);
				// The text goes through a resolved static converter and reaches the session with
				// sessionKey and a value read from a static field.
				Object source = ArgPacker.resolveField(4440890776888422657L, key).get(null);
				Object[] convertArgs = ArgPacker.pack(text);
				Method convertMethod = ArgPacker.resolveMethod(4439752789521767597L, key);
				Object converted;
				try {
					converted = convertMethod.invoke(null, convertArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				Object[] sessionArgs = ArgPacker.pack(sessionKey, source, converted);
				Method sessionMethod = ArgPacker.resolveMethod(4436789784240846531L, key);
				try {
					sessionMethod.invoke(session, sessionArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			} finally {
				// Cleared in finally, so a failing session call does not leave later commits
				// permanently skipped.
				ArgPacker.resolveField(4359463807242455586L, key).setBoolean(this, false);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Mirror of commitLinkText in the other direction: it replaces the link field's text instead
	 * of sending it to the session. For a positive key, a null text triggers the resolved static
	 * call with index 4.
	 */
	private void setLinkText(@NotNull String text, long key) {
		try {
			int[] flags = Flags.getFlags();
			if (key > 0L && text == null) {
				Object[] args = ArgPacker.pack(4);
				Method method = ArgPacker.resolveMethod(-2129864966900403827L, key);
				try {
					method.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			boolean guarded;
			try {
				guarded = ArgPacker.resolveField(-2129731423941692271L, key).getBoolean(this);
				if (flags == null) {
					// As in commitLinkText, null flags return early when the guard is set or the
					// key is not positive, and a second boolean can suppress the update.
					if (guarded || key <= 0L) {
						return;
					}
					guarded = ArgPacker.resolveField(-2129677535940242388L, key).getBoolean(this);
				}
			} catch (IllegalArgumentException e) {
				throw unwrap(e);
			}
			if (guarded) {
				return;
			}
			// re-entrancy guard while the field text is replaced
			ArgPacker.resolveField(-2129731423941692271L, key).setBoolean(this, true);
			try {
				((JBTextField) ArgPacker.resolveField(-2129098670301627467L, key).get(this)).setText(text);
			} finally {
				// Reset even if setText throws, so the next text update is not skipped.
				ArgPacker.resolveField(-2129731423941692271L, key).setBoolean(this, false);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	void refresh(long key) {}

	/**
	 * Invokes a resolved session method with a key derived from the one given; no field of this
	 * panel changes here.
	 */
	void reload(long key) {
		try {
			final long sessionKey = key ^ 0x17b96e7deff0L;
			FormSession session = (FormSession) ArgPacker.resolveField(6954547916391229774L, key).get(this);
			Object[] args = ArgPacker.pack(sessionKey);
			Method method = ArgPacker.resolveMethod(7006420523672229597L, key);
			try {
				method.invoke(session, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Builds an IllegalArgumentException message from decoded table entries and always throws; it
	 * never returns. Index i picks args[0], where 1 to 4 have their own entries and any other
	 * value uses the default. args[1] is fixed, and args[2] has entries for 3 and 4 plus a
	 * default. With non-null flags, args[0] and args[2] stay null and String.format prints them as
	 * null.
	 */
	private static void throwMissingArgument(int i) {
		final long seed = 136670113713500L;
		final int[] flags = Flags.getFlags();
		String format;
		Object[] args;
		try {
			format = decodeString(-40631700 - -23895, 40631700 - 4703, (int) seed);
			args = new Object[3];
			if (flags == null) {
				switch (i) {
					case 1:
						args[0] = decodeString(-40631700 - -23905, 40631700 - 7869, (int) seed);
						break;
					case 2:
						args[0] = decodeString(-40631700 - -23904, 40631700 - 10169, (int) seed);
						break;
					case 3:
						args[0] = decodeString(-40631700 - -23907, 40631700 - 18208, (int) seed);
						break;
					case 4:
						args[0] = decodeString(-40631700 - -23906, -40631700 - -28856, (int) seed);
						break;
					default:
						args[0] = decodeString(-40631700 - -23894, 40631700 - 664, (int) seed);
						break;
				}
			}
			args[1] = decodeString(-40631700 - -23901, -40631700 - -27258, (int) seed);
			if (flags == null) {
				switch (i) {
					case 3:
						args[2] = decodeString(-40631700 - -23903, -40631700 - -19134, (int) seed);
						break;
					case 4:
						args[2] = decodeString(-40631700 - -23902, -40631700 - -27369, (int) seed);
						break;
					default:
						args[2] = decodeString(-40631700 - -23900, -40631700 - -15296, (int) seed);
						break;
				}
			}
		} catch (IllegalArgumentException e) {
			throw unwrap(e);
		}
		String s = String.format(format, args);
		throw new IllegalArgumentException(s);
	}

	/**
	 * Returns its argument unchanged, so throw unwrap(e) rethrows the very same exception object.
	 */
	private static IllegalArgumentException unwrap(IllegalArgumentException e) {
		return e;
	}

	// Decodes and caches one entry of the string table
	private static String decodeString(final int i, final int v, final int j) {
		// The slot is the low 16 bits of i ^ j ^ 0x1299. It must be below 16, the size of both
		// arrays, or the array access throws.
		final int l = i ^ j ^ 0x1299;
		final int index = l & 65535;
		if (decodedStrings[index] == null) {
			final char[] chars = encodedStrings[index].toCharArray();
			int byteValue;
			// The low byte of the first character picks a value from a 256-entry table. That value
			// is subtracted, modulo 256, from the low and the high byte of v ^ j to seed two
			// running keys.
			switch (chars[0] & 255) {
				case 0: byteValue = 234; break;
				case 1: byteValue = 168; break;
				case 2: byteValue = 185; break;
				case 3: byteValue = 225; break;
				case 4: byteValue = 193; break;
				case 5: byteValue = 10; break;
				case 6: byteValue = 28; break;
				case 7: byteValue = 111; break;
				case 8: byteValue = 89; break;
				case 9: byteValue = 52; break;
				case 10: byteValue = 189; break;
				case 11: byteValue = 82; break;
				case 12: byteValue = 7; break;
				case 13: byteValue = 17; break;
				case 14: byteValue = 11; break;
				case 15: byteValue = 181; break;
				case 16: byteValue = 115; break;
				case 17: byteValue = 245; break;
				case 18: byteValue = 113; break;
				case 19: byteValue = 163; break;
				case 20: byteValue = 249; break;
				case 21: byteValue = 218; break;
				case 22: byteValue = 18; break;
				case 23: byteValue = 174; break;
				case 24: byteValue = 244; break;
				case 25: byteValue = 101; break;
				case 26: byteValue = 133; break;
				case 27: byteValue = 148; break;
				case 28: byteValue = 135; break;
				case 29: byteValue = 22; break;
				case 30: byteValue = 157; break;
				case 31: byteValue = 230; break;
				case 32: byteValue = 96; break;
				case 33: byteValue = 122; break;
				case 34: byteValue = 136; break;
				case 35: byteValue = 41; break;
				case 36: byteValue = 44; break;
				case 37: byteValue = 144; break;
				case 38: byteValue = 238; break;
				case 39: byteValue = 124; break;
				case 40: byteValue = 201; break;
				case 41: byteValue = 121; break;
				case 42: byteValue = 242; break;
				case 43: byteValue = 186; break;
				case 44: byteValue = 231; break;
				case 45: byteValue = 228; break;
				case 46: byteValue = 55; break;
				case 47: byteValue = 54; break;
				case 48: byteValue = 247; break;
				case 49: byteValue = 253; break;
				case 50: byteValue = 216; break;
				case 51: byteValue = 137; break;
				case 52: byteValue = 255; break;
				case 53: byteValue = 212; break;
				case 54: byteValue = 46; break;
				case 55: byteValue = 158; break;
				case 56: byteValue = 194; break;
				case 57: byteValue = 47; break;
				case 58: byteValue = 29; break;
				case 59: byteValue = 155; break;
				case 60: byteValue = 202; break;
				case 61: byteValue = 99; break;
				case 62: byteValue = 43; break;
				case 63: byteValue = 79; break;
				case 64: byteValue = 69; break;
				case 65: byteValue = 190; break;
				case 66: byteValue = 159; break;
				case 67: byteValue = 81; break;
				case 68: byteValue = 128; break;
				case 69: byteValue = 39; break;
				case 70: byteValue = 239; break;
				case 71: byteValue = 187; break;
				case 72: byteValue = 108; break;
				case 73: byteValue = 172; break;
				case 74: byteValue = 160; break;
				case 75: byteValue = 13; break;
				case 76: byteValue = 198; break;
				case 77: byteValue = 161; break;
				case 78: byteValue = 183; break;
				case 79: byteValue = 167; break;
				case 80: byteValue = 19; break;
				case 81: byteValue = 236; break;
				case 82: byteValue = 84; break;
				case 83: byteValue = 138; break;
				case 84: byteValue = 87; break;
				case 85: byteValue = 240; break;
				case 86: byteValue = 106; break;
				case 87: byteValue = 162; break;
				case 88: byteValue = 197; break;
				case 89: byteValue = 173; break;
				case 90: byteValue = 65; break;
				case 91: byteValue = 142; break;
				case 92: byteValue = 147; break;
				case 93: byteValue = 74; break;
				case 94: byteValue = 26; break;
				case 95: byteValue = 208; break;
				case 96: byteValue = 119; break;
				case 97: byteValue = 93; break;
				case 98: byteValue = 210; break;
				case 99: byteValue = 220; break;
				case 100: byteValue = 223; break;
				case 101: byteValue = 217; break;
				case 102: byteValue = 67; break;
				case 103: byteValue = 176; break;
				case 104: byteValue = 233; break;
				case 105: byteValue = 120; break;
				case 106: byteValue = 112; break;
				case 107: byteValue = 241; break;
				case 108: byteValue = 226; break;
				case 109: byteValue = 30; break;
				case 110: byteValue = 31; break;
				case 111: byteValue = 140; break;
				case 112: byteValue = 25; break;
				case 113: byteValue = 192; break;
				case 114: byteValue = 141; break;
				case 115: byteValue = 109; break;
				case 116: byteValue = 85; break;
				case 117: byteValue = 61; break;
				case 118: byteValue = 171; break;
				case 119: byteValue = 36; break;
				case 120: byteValue = 3; break;
				case 121: byteValue = 63; break;
				case 122: byteValue = 8; break;
				case 123: byteValue = 191; break;
				case 124: byteValue = 32; break;
				case 125: byteValue = 250; break;
				case 126: byteValue = 246; break;
				case 127: byteValue = 199; break;
				case 128: byteValue = 38; break;
				case 129: byteValue = 182; break;
				case 130: byteValue = 213; break;
				case 131: byteValue = 150; break;
				case 132: byteValue = 49; break;
				case 133: byteValue = 68; break;
				case 134: byteValue = 118; break;
				case 135: byteValue = 40; break;
				case 136: byteValue = 94; break;
				case 137: byteValue = 73; break;
				case 138: byteValue = 86; break;
				case 139: byteValue = 203; break;
				case 140: byteValue = 170; break;
				case 141: byteValue = 177; break;
				case 142: byteValue = 14; break;
				case 143: byteValue = 0; break;
				case 144: byteValue = 221; break;
				case 145: byteValue = 130; break;
				case 146: byteValue = 27; break;
				case 147: byteValue = 34; break;
				case 148: byteValue = 207; break;
				case 149: byteValue = 60; break;
				case 150: byteValue = 20; break;
				case 151: byteValue = 88; break;
				case 152: byteValue = 114; break;
				case 153: byteValue = 58; break;
				case 154: byteValue = 4; break;
				case 155: byteValue = 251; break;
				case 156: byteValue = 6; break;
				case 157: byteValue = 206; break;
				case 158: byteValue = 33; break;
				case 159: byteValue = 35; break;
				case 160: byteValue = 235; break;
				case 161: byteValue = 71; break;
				case 162: byteValue = 154; break;
				case 163: byteValue = 175; break;
				case 164: byteValue = 76; break;
				case 165: byteValue = 24; break;
				case 166: byteValue = 209; break;
				case 167: byteValue = 2; break;
				case 168: byteValue = 151; break;
				case 169: byteValue = 50; break;
				case 170: byteValue = 125; break;
				case 171: byteValue = 23; break;
				case 172: byteValue = 164; break;
				case 173: byteValue = 132; break;
				case 174: byteValue = 66; break;
				case 175: byteValue = 83; break;
				case 176: byteValue = 95; break;
				case 177: byteValue = 56; break;
				case 178: byteValue = 102; break;
				case 179: byteValue = 152; break;
				case 180: byteValue = 153; break;
				case 181: byteValue = 123; break;
				case 182: byteValue = 143; break;
				case 183: byteValue = 91; break;
				case 184: byteValue = 243; break;
				case 185: byteValue = 195; break;
				case 186: byteValue = 252; break;
				case 187: byteValue = 127; break;
				case 188: byteValue = 131; break;
				case 189: byteValue = 214; break;
				case 190: byteValue = 42; break;
				case 191: byteValue = 156; break;
				case 192: byteValue = 59; break;
				case 193: byteValue = 145; break;
				case 194: byteValue = 211; break;
				case 195: byteValue = 80; break;
				case 196: byteValue = 100; break;
				case 197: byteValue = 146; break;
				case 198: byteValue = 98; break;
				case 199: byteValue = 105; break;
				case 200: byteValue = 222; break;
				case 201: byteValue = 166; break;
				case 202: byteValue = 72; break;
				case 203: byteValue = 116; break;
				case 204: byteValue = 248; break;
				case 205: byteValue = 62; break;
				case 206: byteValue = 78; break;
				case 207: byteValue = 77; break;
				case 208: byteValue = 229; break;
				case 209: byteValue = 53; break;
				case 210: byteValue = 57; break;
				case 211: byteValue = 204; break;
				case 212: byteValue = 92; break;
				case 213: byteValue = 110; break;
				case 214: byteValue = 134; break;
				case 215: byteValue = 97; break;
				case 216: byteValue = 21; break;
				case 217: byteValue = 215; break;
				case 218: byteValue = 70; break;
				case 219: byteValue = 200; break;
				case 220: byteValue = 5; break;
				case 221: byteValue = 149; break;
				case 222: byteValue = 117; break;
				case 223: byteValue = 180; break;
				case 224: byteValue = 126; break;
				case 225: byteValue = 205; break;
				case 226: byteValue = 48; break;
				case 227: byteValue = 129; break;
				case 228: byteValue = 15; break;
				case 229: byteValue = 90; break;
				case 230: byteValue = 139; break;
				case 231: byteValue = 104; break;
				case 232: byteValue = 179; break;
				case 233: byteValue = 224; break;
				case 234: byteValue = 64; break;
				case 235: byteValue = 232; break;
				case 236: byteValue = 169; break;
				case 237: byteValue = 37; break;
				case 238: byteValue = 45; break;
				case 239: byteValue = 254; break;
				case 240: byteValue = 75; break;
				case 241: byteValue = 107; break;
				case 242: byteValue = 51; break;
				case 243: byteValue = 9; break;
				case 244: byteValue = 1; break;
				case 245: byteValue = 227; break;
				case 246: byteValue = 16; break;
				case 247: byteValue = 165; break;
				case 248: byteValue = 188; break;
				case 249: byteValue = 196; break;
				case 250: byteValue = 184; break;
				case 251: byteValue = 178; break;
				case 252: byteValue = 237; break;
				case 253: byteValue = 219; break;
				case 254: byteValue = 12; break;
				default: byteValue = 103; break;
			}
			int index1 = v ^ j;
			int out1 = (index1 & 255) - byteValue;
			if (out1 < 0) out1 += 256;
			int out2 = ((index1 & 65535) >>> 8) - byteValue;
			if (out2 < 0) out2 += 256;
			// Even positions use one running key and odd positions the other. After each
			// character, that key becomes the decoded character XORed with the key rotated right
			// by three within one byte.
			for (int charIndex = 0; charIndex < chars.length; ++charIndex) {
				if (charIndex % 2 == 0) {
					chars[charIndex] = (char) (chars[charIndex] ^ out1);
					out1 = (chars[charIndex] ^ (out1 >>> 3 | out1 << 5)) & 255;
				} else {
					chars[charIndex] = (char) (chars[charIndex] ^ out2);
					out2 = (chars[charIndex] ^ (out2 >>> 3 | out2 << 5)) & 255;
				}
			}
			// Interned and cached, so later calls for the same slot return it without decoding
			// again.
			decodedStrings[index] = new String(chars).intern();
		}
		return decodedStrings[index];
	}

	/**
	 * The cast to T is erased, so the Throwable is rethrown as it is without Java's
	 * checked-exception rules forcing a throws clause on callers. The RuntimeException return type
	 * lets callers write throw sneakyThrow(t), although the method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
