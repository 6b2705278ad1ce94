/*
 * Declares a single lookup that yields a date for a flags value.
 */
package com.intellij.session.api;

import java.util.Date;

public interface DateResolver {

  Date getModifiedDate(long flags);
}
