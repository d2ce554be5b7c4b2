/*
 * Interface with one method, getSerializable, that returns an Object.
 */
package com.brirevex.android.pronosticos.widget.xmlrpc;

public interface XMLRPCSerializable {
	Object getSerializable();
}
