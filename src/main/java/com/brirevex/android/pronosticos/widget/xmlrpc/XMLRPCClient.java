/*
 * Turns a method name and its arguments into a methodCall document, posts it, and turns the
 * methodResponse back into Java values. serialize and parseValue mirror each other recursively: a
 * Map becomes a struct, a List or Object[] becomes an array that comes back as Object[], and
 * scalar tags become boxed types. Each call opens and closes its own HTTP client, so the uri is
 * the only shared state.
 */
package com.brirevex.android.pronosticos.widget.xmlrpc;

import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Sends XML-RPC method calls to one server URI over HTTP POST and decodes the replies.
 */
public class XMLRPCClient {
	/**
	 * Has no time-zone field, so dates are formatted and parsed in the device's default zone.
	 */
	private static final String DATE_FORMAT = "yyyyMMdd'T'HH:mm:ss";
	private URI uri;

	public XMLRPCClient(URI uri) {
		this.uri = uri;
	}

	/**
	 * Calls a remote method and returns its decoded value. A fault in the reply throws
	 * XMLRPCFault; a failure to send or read throws XMLRPCException with the original exception
	 * as its cause.
	 */
	public Object callEx(String method, Object[] params) throws XMLRPCException {
		// A new client for every call, shut down in finally, so calls share no connections.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(uri);
			StringEntity entity = new StringEntity(methodCall(method, params), "UTF-8");
			entity.setContentType("text/xml");
			post.setEntity(entity);

			HttpResponse response = client.execute(post);
			HttpEntity body = response.getEntity();
			// A missing body becomes empty text, which the parser then rejects and callEx wraps.
			String reply = body == null ? "" : EntityUtils.toString(body, "UTF-8");
			int status = response.getStatusLine().getStatusCode();
			// The body has already been read and is now dropped: a non-200 reply throws without
			// being parsed, even if it holds a fault document.
			if (status != 200) {
				throw new XMLRPCException("HTTP status code: " + status + " != 200");
			}
			return methodResponse(reply);
		} catch (XMLRPCException e) {
			throw e;
		} catch (Exception e) {
			throw new XMLRPCException(e);
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	private String methodCall(String method, Object[] params) throws IOException, XMLRPCException {
		StringWriter writer = new StringWriter();
		XmlSerializer s = Xml.newSerializer();
		s.setOutput(writer);
		s.startDocument("UTF-8", null);
		s.startTag(null, "methodCall");
		s.startTag(null, "methodName").text(method).endTag(null, "methodName");
		// With null params the params element is left out entirely; an empty array writes an empty
		// one.
		if (params != null) {
			s.startTag(null, "params");
			for (Object param : params) {
				s.startTag(null, "param");
				serialize(s, param);
				s.endTag(null, "param");
			}
			s.endTag(null, "params");
		}
		s.endTag(null, "methodCall");
		s.endDocument();
		return writer.toString();
	}

	private void serialize(XmlSerializer s, Object obj) throws IOException, XMLRPCException {
		// Unwrapped before the value tag opens, so the replacement gets exactly one value element;
		// this repeats until an object that is not XMLRPCSerializable turns up.
		if (obj instanceof XMLRPCSerializable) {
			serialize(s, ((XMLRPCSerializable) obj).getSerializable());
			return;
		}
		s.startTag(null, "value");
		if (obj == null) {
			s.startTag(null, "nil").endTag(null, "nil");
		} else if (obj instanceof String) {
			s.startTag(null, "string").text((String) obj).endTag(null, "string");
		} else if (obj instanceof Integer || obj instanceof Short || obj instanceof Byte) {
			s.startTag(null, "i4").text(obj.toString()).endTag(null, "i4");
		} else if (obj instanceof Long) {
			s.startTag(null, "i8").text(obj.toString()).endTag(null, "i8");
		} else if (obj instanceof Boolean) {
			s.startTag(null, "boolean").text((Boolean) obj ? "1" : "0").endTag(null, "boolean");
		} else if (obj instanceof Double || obj instanceof Float) {
			s.startTag(null, "double").text(obj.toString()).endTag(null, "double");
		} else if (obj instanceof Date) {
			// A new formatter each time because SimpleDateFormat keeps mutable state and calls may
			// come from several threads.
			String date = new SimpleDateFormat(DATE_FORMAT).format((Date) obj);
			s.startTag(null, "dateTime.iso8601").text(date).endTag(null, "dateTime.iso8601");
		} else if (obj instanceof byte[]) {
			String data = Base64.encodeToString((byte[]) obj, Base64.NO_WRAP);
			s.startTag(null, "base64").text(data).endTag(null, "base64");
		} else if (obj instanceof Map) {
			s.startTag(null, "struct");
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
				s.startTag(null, "member");
				s.startTag(null, "name").text(String.valueOf(entry.getKey())).endTag(null, "name");
				serialize(s, entry.getValue());
				s.endTag(null, "member");
			}
			s.endTag(null, "struct");
		} else if (obj instanceof List || obj instanceof Object[]) {
			Iterable<?> items = obj instanceof List ? (List<?>) obj : Arrays.asList((Object[]) obj);
			s.startTag(null, "array").startTag(null, "data");
			for (Object item : items) {
				serialize(s, item);
			}
			s.endTag(null, "data").endTag(null, "array");
		} else {
			throw new XMLRPCException("Cannot serialize " + obj.getClass().getName());
		}
		s.endTag(null, "value");
	}

	private Object methodResponse(String reply) throws XmlPullParserException, IOException, XMLRPCException {
		XmlPullParser p = Xml.newPullParser();
		p.setInput(new StringReader(reply));
		// The reply must open with methodResponse, then hold either a fault or params/param/value;
		// anything else throws from require.
		p.nextTag();
		p.require(XmlPullParser.START_TAG, null, "methodResponse");
		p.nextTag();
		if (p.getName().equals("fault")) {
			p.nextTag();
			Map<?, ?> fault = (Map<?, ?>) parseValue(p);
			Object code = fault.get("faultCode");
			// A missing faultCode gives 0 and a missing faultString gives null; a code that is not
			// an Integer throws ClassCastException, which callEx wraps.
			throw new XMLRPCFault((String) fault.get("faultString"), code == null ? 0 : (Integer) code);
		}
		p.require(XmlPullParser.START_TAG, null, "params");
		p.nextTag();
		p.require(XmlPullParser.START_TAG, null, "param");
		p.nextTag();
		return parseValue(p);
	}

	/**
	 * Reads one value element, starting on its start tag and ending on its end tag. A value
	 * without a type tag is a string.
	 */
	private Object parseValue(XmlPullParser p) throws XmlPullParserException, IOException, XMLRPCException {
		p.require(XmlPullParser.START_TAG, null, "value");
		StringBuilder text = new StringBuilder();
		int event = p.next();
		while (event == XmlPullParser.TEXT) {
			text.append(p.getText());
			event = p.next();
		}
		// No type tag followed the text, so it is a string: <value>abc</value> gives "abc" and
		// <value></value> gives "". Whitespace before a type tag is collected too, but it is
		// dropped once a start tag follows.
		if (event == XmlPullParser.END_TAG) {
			return text.toString();
		}
		String type = p.getName();
		Object obj;
		if (type.equals("struct")) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Each pass starts on a member start tag and ends on its end tag, and the loop stops
			// on the struct end tag; a repeated name keeps its last value.
			while (p.nextTag() == XmlPullParser.START_TAG) {
				p.require(XmlPullParser.START_TAG, null, "member");
				p.nextTag();
				p.require(XmlPullParser.START_TAG, null, "name");
				String name = p.nextText();
				p.nextTag();
				map.put(name, parseValue(p));
				p.nextTag();
			}
			obj = map;
		} else if (type.equals("array")) {
			List<Object> list = new ArrayList<Object>();
			p.nextTag();
			p.require(XmlPullParser.START_TAG, null, "data");
			// The loop ends on the data end tag; the nextTag after it moves on to the array end
			// tag.
			while (p.nextTag() == XmlPullParser.START_TAG) {
				list.add(parseValue(p));
			}
			p.nextTag();
			// Arrays always come back as Object[], not List, even when a List was sent.
			obj = list.toArray();
		} else {
			// nextText leaves the parser on the type's end tag; on an empty tag such as nil it
			// returns empty text.
			String value = p.nextText();
			if (type.equals("string")) {
				obj = value;
			} else if (type.equals("i4") || type.equals("int")) {
				obj = Integer.valueOf(value.trim());
			} else if (type.equals("i8")) {
				obj = Long.valueOf(value.trim());
			} else if (type.equals("boolean")) {
				// Only "1" is true; "true" or "0" gives false.
				obj = value.trim().equals("1");
			} else if (type.equals("double")) {
				obj = Double.valueOf(value.trim());
			} else if (type.equals("dateTime.iso8601")) {
				try {
					obj = new SimpleDateFormat(DATE_FORMAT).parse(value.trim());
				} catch (ParseException e) {
					throw new XMLRPCException("Bad date: " + value, e);
				}
			} else if (type.equals("base64")) {
				obj = Base64.decode(value, Base64.DEFAULT);
			} else if (type.equals("nil")) {
				obj = null;
			} else {
				throw new XMLRPCException("Unknown value type: " + type);
			}
		}
		// Moves from the type's end tag to the value's end tag, where the caller expects the
		// parser to stop.
		p.nextTag();
		p.require(XmlPullParser.END_TAG, null, "value");
		return obj;
	}
}
