/*
 * Holds one language's code, display name and a list of named TranslationCode entries. Lookup and
 * update scan the whole list in order and match entry names ignoring case.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public class Language {

	String name;
	String code;
	List<TranslationCode> keys = new ArrayList<TranslationCode>();

	public List<TranslationCode> getKeys() {
		return keys;
	}

	public Language(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public Language(String code, String name, List<TranslationCode> keys) {
		this.code = code;
		this.name = name;
		// The given list is stored by reference, so later changes to it also show up here.
		this.keys = keys;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setKeys(List<TranslationCode> keys) {
		this.keys = keys;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addKey(TranslationCode translationCode) {
		keys.add(translationCode);
	}

	/**
	 * Returns the first entry whose name matches ignoring case, or null when none does or the list
	 * is empty.
	 */
	public TranslationCode getKey(String name) {
		for (TranslationCode translationCode : keys) {
			if (isNonZero(translationCode.getName().equalsIgnoreCase(name) ? 1
					: 0)) {
				return translationCode;
			}
		}
		return null;
	}

	private static boolean isNonZero(int number) {
		return number != 0;
	}

	/**
	 * matched starts at 0 and becomes 1 on any hit. Every entry with a matching name gets the
	 * value, not only the first.
	 */
	public void setKey(TranslationCode translationCode, String object) {
		int matched = flags[0];
		for (TranslationCode key : keys) {
			if (isNonZero(key.getName().equalsIgnoreCase(
					translationCode.getName()) ? 1 : 0)) {
				key.setObject(object);
				matched = flags[1];
			}
		}
		// No key with that name yet: add it, then set its value
		if (isZero(matched)) {
			keys.add(translationCode);
			// The recursive call now finds the entry just added, so it sets the value through the
			// same loop and stops.
			setKey(translationCode, object);
		}
	}

	private static boolean isZero(int number) {
		return number == 0;
	}

	private static int[] flags;

	static {
		initFlags();
	}

	private static void initFlags() {
		flags = new int["  ".length()];
		flags[0] = 0;
		flags[1] = " ".length();
	}
}
