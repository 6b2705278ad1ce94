package com.intellij.ide.session;

import com.intellij.ide.async.ActionContext;

import java.util.Date;

// The file settings of a DatedFileEntry: its context, dates, name prefix and the license file's path.
public class RemoteFileStore implements RemoteFileAccess {
  final ActionContext context;
  final Date createdAt;
  final Date updatedAt;
  final String prefix;
  final String path;
  final String location;

  public RemoteFileStore(ActionContext context, Date createdAt, Date updatedAt, String prefix, String path, long key,
                         String location) {
    this.context = context;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.prefix = prefix;
    this.path = path;
    this.location = location;
  }
}
