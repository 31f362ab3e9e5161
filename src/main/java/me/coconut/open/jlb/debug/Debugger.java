/*
 * Prints start and end runtime reports to standard output for a debugging session.
 * startRuntimeInfo records the start time and prints the application name, mode, arguments,
 * current time and OS; endRuntimeInfo prints the name with the stored start time and the current
 * time. Every label comes from a string table that the static initializer fills once through three
 * decoders, and mode is taken from its first entry. Both reports read Enviroment.application,
 * which must be set before they run.
 */
package me.coconut.open.jlb.debug;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.system.Enviroment;

public class Debugger {
	private static String mode;
	
	private static String[] strings = new String[15];
	
	static {
		Debugger.initStringTable();
		// This must follow initStringTable, because mode is copied from the already decoded
		// strings[0].
		Debugger.mode=strings[0];
		// startMillis stays 0 until startRuntimeInfo runs, so calling debugEnd without debugStart
		// reports a start time of 0.
		Debugger.startMillis = 0;
	}
	
	private static void initStringTable() {
		strings[0] = xorDecode("", "");
		strings[1] = xorDecode("", "");
		strings[2] = desDecode("", "");
		strings[3] = xorDecode("", "");
		strings[4] = desDecode("", "");
		strings[5] = desDecode("", "");
		strings[6] = desDecode("", "");
		strings[7] = digestKeyDecode("", "");
		strings[8] = digestKeyDecode("", "");
		strings[9] = xorDecode("", "");
		strings[10] = desDecode("", "");
		strings[11] = desDecode("", "");
		strings[12] = digestKeyDecode("", "");
		strings[13] = desDecode("", "");
		strings[14] = digestKeyDecode("", "");
	}
	
	// Decrypts with DES, keyed by the first 8 bytes of the key's digest
	private static String desDecode(String code, String key) {
		try {
			byte[] digOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			// Only the first 8 bytes of the digest are kept, since a DES key takes 8 bytes.
			SecretKeySpec key1 = new SecretKeySpec(Arrays.copyOf(digOfPassword, 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key1);
			return new String(cipher.doFinal(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// On any decoding failure the stack trace is printed and the table entry becomes null
			// instead of stopping class initialization.
			return null;
		}
	}
	
	// Base64-decodes the text and XORs it with the repeating key
	private static String xorDecode(String code, String key) {
		code = new String(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		int ii=0;
		char[] cipher = key.toCharArray();
		char[] secret = code.toCharArray(); int s = secret.length; int i=0;
		while(i < s) {
			char c = secret[i];
			// The key repeats through the modulo, so with a 3-char key the 5th char (ii=4) is
			// XORed with key[1].
			c^=cipher[ii%cipher.length];
			sb.append((char)c);
			ii+=1;
			i+=1;
		}
		return String.valueOf(sb);
	}
	
	// Decrypts with a cipher keyed by the full digest of the key
	private static String digestKeyDecode(String code, String key) {
		try {
			byte[] digOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key1 = new SecretKeySpec(digOfPassword, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key1);
			return new String(cipher.doFinal(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static long startMillis;
	
	public static void debugEnd() {
		endRuntimeInfo();
	}
	
	public static void sendTestException(String note) throws Throwable {
		// The note is wrapped in a checked Exception, and the Throwable clause forces callers to
		// handle it.
		throw new Exception(note);
	}
	
	public static long getStartMillis() {
		return startMillis;
	}
	
	public static void endRuntimeInfo() {
		System.out.println();
		System.out.println(new StringBuilder(strings[11]).append(Enviroment.application.getName()).append(strings[12]));	
		System.out.println(new StringBuilder(strings[13]).append(startMillis));
		// Printing the current time next to the start time lets the elapsed run time be read as
		// their difference.
		System.out.println(new StringBuilder(strings[14]).append(System.currentTimeMillis()));
	}
	
	public static void sendTestException() throws Throwable {
		sendTestException(strings[1]);
	}
	
	public static void debugStart(String[] args) {
		startRuntimeInfo(args);
	}
	
	public static String getMode() {
		return mode;
	}
	
	public static void startRuntimeInfo(String[] args) {
		// The time is stored before any printing so the recorded start comes before the report
		// output.
		startMillis = System.currentTimeMillis();	
		System.out.println(new StringBuilder(strings[2]).append(Enviroment.application.getName()).append(strings[3]).append(getMode()).append(strings[4]));
		System.out.println(strings[5]);
		String argsLine = strings[6];
		// Each argument is followed by the strings[7] separator, so the last one is too; with no
		// arguments only strings[6] is printed.
		for(String arg : args) 
			argsLine=new StringBuilder(String.valueOf(argsLine)).append(arg).append(strings[7]).toString();
		System.out.println(argsLine);
		System.out.println(strings[8]);
		System.out.println(System.currentTimeMillis());		
		System.out.println(strings[9]);
		System.out.println(Enviroment.system.getOS());
		System.out.println();
		System.out.println(new StringBuilder(String.valueOf(Enviroment.application.getName())).append(strings[10]));
		System.out.println();
		System.out.println();
	}
}
