/*
 * Carries a server fault's string and code, and its message joins them, e.g. "XMLRPC Fault: no
 * user [code 4]"; a catch of XMLRPCException also catches it.
 */
package com.brirevex.android.pronosticos.widget.xmlrpc;

/**
 * A fault answered by the server: its faultString and faultCode.
 */
public class XMLRPCFault extends XMLRPCException {
	private static final long serialVersionUID = 1L;
	private String faultString;
	private int faultCode;

	public XMLRPCFault(String faultString, int faultCode) {
		super("XMLRPC Fault: " + faultString + " [code " + faultCode + "]");
		this.faultString = faultString;
		this.faultCode = faultCode;
	}

	public String getFaultString() {
		return faultString;
	}

	public int getFaultCode() {
		return faultCode;
	}
}
