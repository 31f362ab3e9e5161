/*
 * Holds an address and up to three arbitrary values. Every constructor chains down to the
 * one-argument form, so the address is stored Base64-encoded before any value is set: getAddress
 * and toString return the encoded form, and getDecompressedAddress turns it back into text.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;

public class Data {

	/** Stores the address base64-encoded */
	public Data(String address) {
		setAddress(address);
	}

	public Data(String address, Object valueA, Object valueB) {
		this(address, valueA);
		setValueB(valueB);
	}

	public Data(String address, Object valueA) {
		this(address);
		setValueA(valueA);
	}

	public Data(String address, Object valueA, Object valueB, Object valueC) {
		this(address, valueA, valueB);
		setValueC(valueC);
	}

	/** set address with base64 encoding */
	public void setAddress(String address) {
		// Encodes the platform-default-charset bytes of the address, so a null address throws
		// NullPointerException here.
		this.address = Base64.getEncoder().encodeToString(address.getBytes());
	}

	private String address;
	private Object value1;
	private Object value2;
	private Object value3;

	/** @return address decoded from base64 */
	public String getDecompressedAddress() {
		// Decodes with the platform default charset, so it gives back the original text when
		// encoding ran under the same charset.
		return new String(Base64.getDecoder().decode(address));
	}

	public void setValueA(Object valueA) {
		value1 = valueA;
	}

	public void setValueB(Object valueB) {
		value2 = valueB;
	}

	public void setValueC(Object valueC) {
		value3 = valueC;
	}

	public Object getValueA() {
		return value1;
	}

	public Object getValueB() {
		return value2;
	}

	public Object getValueC() {
		return value3;
	}

	public String getAddress() {
		return address;
	}

	@Override
	public String toString() {
		return address;
	}

}
