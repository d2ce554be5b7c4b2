/*
 * Checked exception for any failed call, with constructors for a message, a wrapped cause, or
 * both; XMLRPCFault extends it for faults the server sends.
 */
package com.brirevex.android.pronosticos.widget.xmlrpc;

/**
 * A failed XML-RPC call: the request could not be sent or the reply could not be read. The
 * original exception, when there is one, is the cause.
 */
public class XMLRPCException extends Exception {
	private static final long serialVersionUID = 1L;

	public XMLRPCException(String message) {
		super(message);
	}

	public XMLRPCException(Throwable cause) {
		super(cause);
	}

	public XMLRPCException(String message, Throwable cause) {
		super(message, cause);
	}
}
