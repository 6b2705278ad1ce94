/*
 * Permission whose identity is a set of action strings: the constructor adds its action to a set
 * reached through a field looked up in StringTable, and equals, hashCode and getActions each work
 * from a set read through such a lookup. implies and equals first call FlowState.get(); when it
 * returns null they return right after the type check, otherwise they go on to compare action
 * strings or sets. Field and method lookups use fixed numeric keys, and any checked throwable
 * escaping them is rethrown unchanged through rethrow.
 */
package com.jetbrains.keyexchange;

import com.intellij.B.i.B.a;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

public class ActionSetPermission extends Permission {
  /**
   * Starts empty; hash-based, so adding the same action twice keeps a single entry.
   */
  private final Set<String> actions = new HashSet();

  public ActionSetPermission(int offset, String action, int key) {
    super(action);
    // Packs offset into the high 32 bits and key into the low 32; shifting key left and then
    // unsigned right zero-extends it, so offset 1 and key -1 give 0x1FFFFFFFF rather than -1.
    long fieldKey = (long) offset << 32 | (long) key << 32 >>> 32;
    try {
      ((Set) StringTable.getField(1018804505536675318L, fieldKey).get(this)).add(action);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Another {@code ActionSetPermission} is implied when the looked-up action strings of both are equal,
   * or when all of its actions are contained in this permission's actions.
   *
   * @param other the permission to check against
   * @return true if this permission implies the other permission, false otherwise
   */
  @Override
  public boolean implies(Permission other) {
    try {
      long key = 91968448538002L;
      // A null result here makes each later flags check return the value computed so far.
      String[] flags = FlowState.get();
      boolean result;
      try {
        result = other instanceof ActionSetPermission;
        // With null flags, any ActionSetPermission is reported as implied and anything else as
        // not.
        if (flags == null) {
          return result;
        }
        if (!result) {
          result = false;
          return result;
        }
      } catch (a caught) {
        throw passThrough(caught);
      }
      final ActionSetPermission o = (ActionSetPermission) other;
      decided: {
        checkContained: {
          a error;
          try {
            Object[] args = StringTable.packEmpty();
            Method method = StringTable.getMethod(-6804756197102186588L, key);
            String ownActions;
            try {
              // Both sides call the same looked-up no-argument method; InvocationTargetException
              // is unwrapped so the invoked method's own exception propagates.
              ownActions = (String) method.invoke(this, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] otherArgs = StringTable.packEmpty();
            Method otherMethod = StringTable.getMethod(-6804756197102186588L, key);
            String otherActions;
            try {
              otherActions = (String) otherMethod.invoke(o, otherArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Equal action strings return true at once; unequal ones fall through to the set
            // containment test below.
            result = ownActions.equals(otherActions);
            if (flags == null) {
              break decided;
            }
            if (!result) {
              break checkContained;
            }
          } catch (a caught) {
            try {
              throw passThrough(caught);
            } catch (a rethrown) {
              error = rethrown;
              throw passThrough(error);
            }
          }
          try {
            return true;
          } catch (a caught) {
            error = caught;
          }
          throw passThrough(error);
        }
        // Implied when every action in the other permission's looked-up set is also in this one's;
        // an empty other set is always contained.
        result = ((Set) StringTable.getField(-6804682305313435067L, key).get(this))
              .containsAll((Set) StringTable.getField(-6804682305313435067L, key).get(o));
      }
      a error;
      try {
        if (flags == null) {
          return result;
        }
        if (!result) {
          result = false;
          return result;
        }
      } catch (a caught) {
        try {
          throw passThrough(caught);
        } catch (a rethrown) {
          error = rethrown;
          throw passThrough(error);
        }
      }
      try {
        return true;
      } catch (a caught) {
        error = caught;
      }
      throw passThrough(error);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public boolean equals(Object obj) {
    try {
      long key = 110481539491457L;
      String[] flags = FlowState.get();
      boolean result;
      try {
        result = obj instanceof ActionSetPermission;
        if (flags == null) {
          return result;
        }
        if (!result) {
          result = false;
          return result;
        }
      } catch (a caught) {
        throw passThrough(caught);
      }
      ActionSetPermission another = (ActionSetPermission) obj;
      a error;
      try {
        // Set equality, so insertion order and repeated adds of the same action make no
        // difference.
        result = ((Set) StringTable.getField(7098762218861678934L, key).get(this))
              .equals((Set) StringTable.getField(7098762218861678934L, key).get(another));
        if (flags == null) {
          return result;
        }
        if (!result) {
          result = false;
          return result;
        }
      } catch (a caught) {
        try {
          throw passThrough(caught);
        } catch (a rethrown) {
          error = rethrown;
          throw passThrough(error);
        }
      }
      try {
        return true;
      } catch (a caught) {
        error = caught;
      }
      throw passThrough(error);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public int hashCode() {
    try {
      return ((Set) StringTable.getField(3285273881551150658L, 28499379562901L).get(this)).hashCode();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public String getActions() {
    try {
      // Uses Set.toString, giving for example "[read]" for a single action; for several actions
      // the HashSet order is unspecified.
      return ((Set) StringTable.getField(-4760049376299119067L, 90795751487986L).get(this)).toString();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns its argument unchanged so callers can write throw passThrough(e) and rethrow the same
   * exception.
   */
  private static a passThrough(a error) {
    return error;
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable is erased, so no runtime check happens and the throwable
    // leaves as is; the RuntimeException return type lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
