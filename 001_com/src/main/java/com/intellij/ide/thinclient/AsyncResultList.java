package com.intellij.ide.thinclient;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners waiting for an asynchronous result (for example the account user of the consent panel).
 */
public class AsyncResultList<T> extends CopyOnWriteArrayList<T> {
}
