/*
 * Keeps an ordered list of Data entries and finds them by their encoded address. readByAddress
 * encodes the plain address the same way Data does, while writeData compares two already-encoded
 * addresses. writeData never adds an entry, so an address must first be added.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import me.coconut.open.jlb.creation.Factory;
import me.coconut.open.jlb.lang.Obj;

public final class DataList extends Obj {

	private List<Data> data = Factory.array();

	/** Copies the non-null values of dat into the first entry with the same address */
	public void writeData(Data dat) {
		// Only the first matching entry is updated, and a null value leaves the old one in place.
		for (Data entry : data)
			if (entry.getAddress().equals(dat.getAddress())) {
				if (isNotNull(dat.getValueA()))
					entry.setValueA(dat.getValueA());
				if (isNotNull(dat.getValueB()))
					entry.setValueB(dat.getValueB());
				if (isNotNull(dat.getValueC()))
					entry.setValueC(dat.getValueC());
				break;
			}
	}

	public List<Data> getData() {
		return data;
	}

	public Data readByAddress(String address) {
		for (Data entry : data)
			if (entry.getAddress().equals(
					Base64.getEncoder().encodeToString(address.getBytes())))
				return entry;
		// No entry has that address.
		return null;
	}

	public void add(Data dat) {
		data.add(dat);
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

}
