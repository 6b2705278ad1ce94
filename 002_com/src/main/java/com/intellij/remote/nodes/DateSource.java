/*
 * Declares one conversion from a long timestamp to a java.util.Date.
 */
package com.intellij.remote.nodes;

import java.util.Date;

public interface DateSource {

  Date toDate(long ts);
}
