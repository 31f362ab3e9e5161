/*
 * Pairs a key name with its translated string. The one-argument constructor leaves the value null
 * until setObject is called.
 */
package me.coconut.open.jlb.translation;

public class TranslationCode {

	String object;
	String name;

	public TranslationCode(String name) {
		this.name = name;
	}

	public TranslationCode(String name, String object) {
		this.object = object;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}
}
