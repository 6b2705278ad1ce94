/*
 * Checked exception that encodeBlock in BlockCodec declares; it can wrap a cause and also carries
 * one static FormTelemetry array shared across the whole class.
 */
package com.intellij.remote.codec;

import com.intellij.ide.async.FormTelemetry;

public class CodecItemException extends Exception {


	static{
		if(getItems() != null) {
			setItems(new FormTelemetry[5]);
		}
	}

  public CodecItemException() {
    super();
  }

  public CodecItemException(final Throwable cause) {
    super(cause);
  }

	public static void setItems(FormTelemetry[] items) {
		CodecItemException.items = items;
	}
	public static FormTelemetry[] getItems() {
		return CodecItemException.items;
	}
private static FormTelemetry[] items;
}
