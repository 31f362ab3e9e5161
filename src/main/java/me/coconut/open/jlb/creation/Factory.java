package me.coconut.open.jlb.creation;

import java.util.ArrayList;

import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.TranslationCode;

/**
 * Class with utility methods helping to create array, data, language, and language code objects with readibility.
 *
 */
public class Factory {
	/**
	 * Creates and returns a Data object, with a supplied name and primary value.
	 * @param name The name of the data.
	 * @param primaryValue The primary value.
	 * @return The new Data object.
	 */
	public static Data data(String name, Object primaryValue) {
		return new Data(name, primaryValue);
	}
	
	/**
	 * Returns a new ArrayList of the supplied type.
	 * @return A new ArrayList of the given type {@code <T>}.
	 */
	public static <T>ArrayList<T> array() {
		return new ArrayList<T>();
	}
	
	/**
	 * Creates and returns a Data object, with a supplied name, negative value, positive value, and primary value.
	 * @param name The name of the Data.
	 * @param negativeValue The negative value.
	 * @param positiveValue The positive value.
	 * @param primaryValue The primary value.
	 * @return The new Data object.
	 */
	public static Data data(String name, Object negativeValue, Object positiveValue, Object primaryValue) {
		return new Data(name, negativeValue, positiveValue, primaryValue);
	}
	
	/**
	 * Creates and returns a Data object, with a supplied name, negative value, and positive value.
	 * @param name The name of the Data.
	 * @param negativeValue The negative value.
	 * @param positiveValue The positive value.
	 * @return The new Data object.
	 */
	public static Data data(String name, Object negativeValue, Object positiveValue) {
		return new Data(name, negativeValue, positiveValue);
	}
	
	/**
	 * Creates and returns a Language object, with a supplied code and name.
	 * @param code The language code (i.e. en-US, fi-FI, etc).
	 * @param name The language name, usually translated as English (i.e. English, Finnish, etc).
	 * @return The new Language object.
	 */
	public static Language language(String code, String name) {
		return new Language(code, name);
	}
	
	/**
	 * Creates and returns a TranslationCode object with a supplied code and value.
	 * @param code A "code", or key value for the entry.
	 * @param value The value to be mapped to the code.
	 * @return The new TranslationCode.
	 */
	public static TranslationCode code(String code, String value) {
		return new TranslationCode(code, value);
	}
}
