/*
 * Swing action whose name is a message looked up at construction from a key passed in three parts
 * and a label built in the static initializer. When performed, it makes two reflective calls in
 * order on an object read from a field of this instance, each call with its own key derived from a
 * fixed value. An exception from the first call prevents the second, and every failure propagates
 * unchecked.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ErrorFormatter;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;

final class ToggleAction extends AbstractAction {
    final ContextMenuHost host;
    private static final String actionLabel;

    ToggleAction(int keyHigh, short keyMiddle, int keyLow, ContextMenuHost contextMenuHost) {
        // The three parts are rebuilt into one key (keyHigh in bits 32–63, the low 16 bits of the
        // others below it), so 1, 2 and 3 give 0x100020003 before the XOR. The message, with no
        // format arguments, becomes the action's name through AbstractAction(String). The static
        // initializer runs before any constructor, so actionLabel is already set here.
        super(ErrorFormatter.message(((long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x57980bb0dc73L,
                actionLabel, new Object[0]));
        this.host = contextMenuHost;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            long fieldNameKey = 95078685205829L;
            // Both call keys come from one fixed key XORed with different constants.
            long firstKey = fieldNameKey ^ 0x72d8dd2bec51L;
            long secondKey = fieldNameKey ^ 0x97dd4acf0b3L;
            Object target = ArgPacker.resolveField(-2163561767936654771L, fieldNameKey).get(this);
            Object[] args = ArgPacker.pack(firstKey,
                    ArgPacker.resolveField(-2004004570049336122L, fieldNameKey).get(null));
            // The first call receives firstKey plus a value read from a static field, and its
            // return value is ignored.
            Method method = ArgPacker.resolveMethod(-2010599909852853863L, fieldNameKey);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The target field is read again right before the second call rather than reusing the
            // first read.
            Object secondTarget = ArgPacker.resolveField(-2163561767936654771L, fieldNameKey).get(this);
            // The second call receives the other derived key and false.
            Object[] secondArgs = ArgPacker.pack(secondKey, false);
            Method secondMethod = ArgPacker.resolveMethod(-2005558496027697133L, fieldNameKey);
            try {
                secondMethod.invoke(secondTarget, secondArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // Each character is masked with 80 and a key chosen by its position
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = '$';
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = '\t';
                    break;
                case 3:
                    key = 'f';
                    break;
                case 4:
                    key = '[';
                    break;
                case 5:
                    key = '1';
                    break;
                default:
                    key = ':';
                    break;
            }
            // XOR is its own inverse, so applying the same position-keyed mask a second time
            // restores the original characters.
            chars[index] = (char) (chars[index] ^ (80 ^ key));
            index++;
        } while (index < length);
        // intern returns the pooled canonical instance, which the constructor passes to
        // ErrorFormatter.message as the label.
        actionLabel = new String(chars).intern();
    }
}
