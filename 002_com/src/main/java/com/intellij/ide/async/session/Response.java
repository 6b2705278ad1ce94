package com.intellij.ide.async.session;

// What account.RequestHandler answers to a Request; its members are reached by key through ArgPacker only.
public interface Response {
}
