/*
 * Keeps one static registry of Language objects shared by all callers, plus a current language
 * chosen from it by code.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public abstract class Translation {

	static Language currentLanguage;
	static List<Language> languages = new ArrayList<Language>();


	public static void removeLanguage(Language language) {
		languages.remove(language);
	}

	public static List<Language> getLanguages() {
		return languages;
	}

	/**
	 * Picks the first language whose code matches ignoring case. With no match the current
	 * language is left unchanged, which is null before any match.
	 */
	public static void setCurrent(String code) {
		for (Language language : languages) {
			if (isNonZero(language.getCode().equalsIgnoreCase(code) ? 1 : 0)) {
				currentLanguage = language;
				return;
			}
		}
	}

	private static boolean isNonZero(int number) {
		return number != 0;
	}

	public static void addLanguage(Language language) {
		languages.add(language);
	}

	public static Language getCurrentLanguage() {
		return currentLanguage;
	}
}
