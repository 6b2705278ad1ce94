/*
 * Swing action that, when fired, resolves fields and a method through ArgPacker by numeric
 * identifiers. It reads its owner, stores a static value into one of the owner's fields, and calls
 * the resolved method on an object reached from the owner. The arguments are packed from a token.
 * Last, it runs a Runnable read from the owner.
 */
package com.intellij.ide.bugreport;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;

import com.jetbrains.codeWithMe.model.ArgPacker;

class ReflectiveRunAction extends AbstractAction {
  final BugReportHandler owner;

  ReflectiveRunAction(BugReportHandler owner, String name) {
    super(name);
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      long key = 76615469471245L;
      // The token comes from the key by XOR and is used only to build the method's arguments.
      long token = key ^ 0x4d8741462e85L;
      Object owner = ArgPacker.resolveField(-7898460587115998470L, key).get(this);
      Object shared = ArgPacker.resolveField(-7541733203429350566L, key).get(null);
      // This store comes before the call below, in this order.
      ArgPacker.resolveField(-7734368998190611774L, key).set(owner, shared);
      Object current = ArgPacker.resolveField(-7898460587115998470L, key).get(this);
      Object target = ArgPacker.resolveField(-7733862850649801991L, key).get(current);
      Object[] args = ArgPacker.pack(token);
      Method method = ArgPacker.resolveMethod(-7902248170037066288L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object holder = ArgPacker.resolveField(-7898460587115998470L, key).get(this);
      ((Runnable) ArgPacker.resolveField(-7734916001672743041L, key).get(holder)).run();
    } catch (Throwable thrown) {
      // Checked exceptions pass through unwrapped, although actionPerformed declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
