/*
 * Rewrites text with a shared list of replacement rules, but only while a module looked up by a
 * name from the string table is enabled. rules is public and static, so other code fills it. spoof
 * applies each rule in iteration order with plain, case-sensitive String.replace. The string
 * table's single entry is decoded at class load, after intConstants has been built.
 */
package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.Client;
import ixdaren.initclt.Rule;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;

@ModuleInfo(category = Category.PLAYER, description = "Modify your scoreboard", name = "Scoreboard Spoofer")
public class SB extends Hack
{
	private static String[] stringTable;
	/**
	 * One list is shared by every caller of spoof, so a rule added anywhere affects all later
	 * calls.
	 */
	public static Group<Rule> rules=new Group<Rule>();
	private static int[] intConstants;


	static 
	{
		initIntConstants();
		initStringTable();
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	private static void initIntConstants()
	{
		(SB.intConstants = new int[4])[0] = (54 + 57 - 55 + 122 ^ 104 + 91 - 45 + 1) & (0x59 ^ 1 ^ (0x13 ^ 0x6E) ^ -" ".length());
		// Equals 1, and is used as the size of stringTable.
		SB.intConstants[1] = " ".length();
		SB.intConstants[2] = 0x36 ^ 0x76 ^ (0x1A ^ 0x52);
		SB.intConstants[3] = "  ".length();
	}

	private static void initStringTable()
	{
		(SB.stringTable = new String[SB.intConstants[1]])[SB.intConstants[0]] = decryptDes("", "");
	}

	private static String decryptDes(final String string, final String password)
	{
		try
		{
			// The digest is cut or zero-padded to intConstants[2] bytes to form the DES key. Any
			// exception is printed and null is returned.
			final SecretKeySpec originalKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			// intConstants[3] is 2, which is Cipher.DECRYPT_MODE.
			cipher.init(intConstants[3], originalKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static String spoof(String text)
	{
		String spoofed = text;
		// The module is looked up on every call, so enabling or disabling it takes effect straight
		// away. While it is off, the input is returned unchanged.
		if (isNonZero(Client.INSTANCE.moduleManager.getModule(stringTable[intConstants[0]]).isEnabled() ? 1 : 0))
		{
			Iterator<Rule> iterator = rules.iterator();
			while (!isZero(iterator.hasNext() ? 1 : 0)) {
				final Rule rule = iterator.next();
				// Each rule works on the output of the previous one. With rules a→b then b→c, the
				// text "a" ends up as "c".
				spoofed = spoofed.replace(rule.original, rule.replace);
			}
		}
		return spoofed;
	}
}
