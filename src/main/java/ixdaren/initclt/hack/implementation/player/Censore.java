/*
 * Rewrites chat text in both directions by replacing fixed terms without regard to case, with the
 * replacement chosen by a mode setting. The static block builds an int table and then a string
 * table. The string entries are produced by decode helpers that themselves index the int table.
 * handle takes its search terms from these tables, and onChatSent and onReceiveChat both pass the
 * event message through handle and store the result back on the event.
 */
package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.ModeSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@ModuleInfo(category = Category.PLAYER, description = "Filter the chat messages you send", name = "Censore")
public class Censore extends Hack
{

	public Censore()
    {
        // The setting's name, default and choice list all come from stringTable. The static block
        // has filled that table before any constructor runs.
        this.mode = new ModeSetting(stringTable[intConstants[0]], this, stringTable[intConstants[1]],
        		new String[] {stringTable[intConstants[3]], stringTable[intConstants[2]], stringTable[intConstants[4]]});
    }
	
	ModeSetting mode;
	
	String handle(String text)
	{
		// If the mode equals one particular table entry, four terms are replaced by the mode's own
		// name. Otherwise four other terms are each replaced by createString applied to a table
		// entry and the current mode name.
		if(isNonZero(this.mode.is(stringTable[intConstants[5]]) ? 1 : 0))
		{
			// Replacements run in sequence on the running result, so text inserted by one step can
			// be matched again by a later step.
			text = replaceIgnoreCase(text, stringTable[intConstants[6]], this.mode.getMode());
			text = replaceIgnoreCase(text, stringTable[intConstants[7]], this.mode.getMode());
			text = replaceIgnoreCase(text, stringTable[intConstants[8]], this.mode.getMode());
			text = replaceIgnoreCase(text, stringTable[intConstants[9]], this.mode.getMode());
		}else
		{
			text = replaceIgnoreCase(text, stringTable[intConstants[10]], createString(stringTable[intConstants[11]], mode.getMode()));
			text = replaceIgnoreCase(text, stringTable[intConstants[12]],  createString(stringTable[intConstants[13]], mode.getMode()));
			text = replaceIgnoreCase(text, stringTable[intConstants[14]], createString(stringTable[intConstants[15]], mode.getMode()));
			text = replaceIgnoreCase(text, stringTable[intConstants[16]], createString(stringTable[intConstants[17]], mode.getMode()));
		}
		
		return text;
	}
	
	@Override
	public void onChatSent(EventChat e) {
		// Outgoing text is rewritten before the event carries it on.
		e.setMessage(handle(e.getMessage()));
	}
	
	
	@Override
	public void onReceiveChat(EventReceiveChat e) {
		// Incoming text goes through the same handle call, so received chat is filtered exactly
		// like sent chat.
		e.setMessage(handle(e.getMessage()));
	}
	
	
	
	private static int[] intConstants;
	private static String[] stringTable;


	static 
	{
		// This order is required: initStringTable calls decode helpers that read intConstants, and
		// that array would still be null if the string table were built first.
		initIntConstants();
		initStringTable();
	}

	/**
	 * Hashes the UTF-8 password to form the key, Base64-decodes the input, decrypts it and reads
	 * the bytes as UTF-8. Any exception is printed and null is returned, so a failed entry leaves
	 * null in stringTable.
	 */
	private static String decryptAes(final String string, final String password)
	{
		try
		{
			final SecretKeySpec originalKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			// intConstants[3] is the length of a two-space string, which is 2, and 2 is
			// Cipher.DECRYPT_MODE.
			cipher.init(intConstants[3], originalKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(final String string, final String password)
	{
		try
		{
			// Arrays.copyOf cuts or zero-pads the digest to intConstants[8] bytes before it is
			// used as the DES key.
			final SecretKeySpec originalKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[3], originalKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	// Base64-decodes the input and XORs it with the repeating key characters
	private static String xorDecode(final String string, final String password)
	{
		String s = string;
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = password.toCharArray();
		// j walks the key cyclically. With a three-character key, the fourth decoded character is
		// XORed with key character 0 again.
		int j = intConstants[0];
		final char[] charArray;
		final int length = (charArray = s.toCharArray()).length;
		int i = intConstants[0];
		while (isLessThan(i, length))
		{
			final char c = charArray[i];
			sb.append((char)(c ^ keyChars[j % keyChars.length]));
			++j;
			++i;
		}
		return String.valueOf(sb);
	}

	/**
	 * Fills all 19 entries from constant expressions. The entries are used as indexes into
	 * stringTable, as the cipher mode, and as the DES key length.
	 */
	private static void initIntConstants()
	{
		(Censore.intConstants = new int[19])[0] = (7 ^ 0x74 ^ (0xCD ^ 0xA1)) & (0xB3 ^ 0xBA ^ (0x4C ^ 0x5A) ^ -" ".length());
		Censore.intConstants[1] = " ".length();
		Censore.intConstants[2] = "   ".length();
		Censore.intConstants[3] = "  ".length();
		Censore.intConstants[4] = 0x55 ^ 0x51;
		Censore.intConstants[5] = 44 + 148 - 54 + 48 ^ 136 + 36 - 106 + 125;
		Censore.intConstants[6] = 0xB0 ^ 0x9B ^ (0xA0 ^ 0x8D);
		Censore.intConstants[7] = 0xC5 ^ 0xC2;
		Censore.intConstants[8] = 0x7A ^ 0x74 ^ (0x60 ^ 0x66);
		Censore.intConstants[9] = 0x27 ^ 0x22 ^ (0xA6 ^ 0xAA);
		Censore.intConstants[10] = 86 + 57 - 18 + 6 ^ 112 + 93 - 138 + 70;
		Censore.intConstants[11] = 0xB0 ^ 0xBB;
		Censore.intConstants[12] = 0xBA ^ 0xA2 ^ (0x93 ^ 0x87);
		Censore.intConstants[13] = 9 ^ 4;
		Censore.intConstants[14] = 8 ^ 6;
		Censore.intConstants[15] = 0x39 ^ 0x36;
		Censore.intConstants[16] = 0x99 ^ 0x89;
		Censore.intConstants[17] = 0x62 ^ 0x73;
		Censore.intConstants[18] = 5 ^ 0x17;
	}

	/**
	 * Each of the 18 entries is decoded once at class load by one of three helpers. An AES or DES
	 * entry whose decode fails stays null.
	 */
	private static void initStringTable()
	{
		(Censore.stringTable = new String[18])[0] = decryptAes("", "");
		Censore.stringTable[1] = decryptAes("", "");
		Censore.stringTable[2] = decryptAes("", "");
		Censore.stringTable[3] = decryptDes("", "");
		Censore.stringTable[4] = xorDecode("", "");
		Censore.stringTable[5] = xorDecode("", "");
		Censore.stringTable[6] = xorDecode("", "");
		Censore.stringTable[7] = decryptDes("", "");
		Censore.stringTable[8] = decryptAes("", "");
		Censore.stringTable[9] = decryptAes("", "");
		Censore.stringTable[10] = xorDecode("", "");
		Censore.stringTable[11] = decryptDes("", "");
		Censore.stringTable[12] = xorDecode("", "");
		Censore.stringTable[13] = decryptAes("", "");
		Censore.stringTable[14] = decryptDes("", "");
		Censore.stringTable[15] = decryptAes("", "");
		Censore.stringTable[16] = decryptAes("", "");
		Censore.stringTable[17] = decryptDes("", "");
	}

	private static boolean isLessThan(final int n, final int n2)
	{
		return n < n2;
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

}
