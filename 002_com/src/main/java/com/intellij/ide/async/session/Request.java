package com.intellij.ide.async.session;

// A request that account.RequestHandler handles for a user; its members are reached by key through ArgPacker only.
public interface Request {
}
