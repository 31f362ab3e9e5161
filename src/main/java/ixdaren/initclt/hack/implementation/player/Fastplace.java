/*
 * Pulls the client's right-click delay down to the value of a numeric setting on every pre-motion
 * tick. If the timer is at or above the setting, it is set to the setting. Lower values are left
 * alone, so the timer never stays above the chosen delay. The setting's name comes from a
 * one-entry string table that the static block fills at class load.
 */
package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@ModuleInfo(category = Category.PLAYER, description = "Place blocks faster", name = "Fastplace", enabled = true)
public class Fastplace extends Hack {


	public Fastplace() {
		
	}
	
	/**
	 * This field initializer reads stringTable, which is safe to do because static initialization
	 * finishes before any instance is created.
	 */
	NumberSetting speed = new NumberSetting(stringTable[intConstants[0]], this, 0.0, 0.0, 4.0, 1.0);
	
	@Override
	public void onPreMotion(PreMotionEvent e) 
	{
		// compare returns 1, 0 or -1. For example, with the timer at 4 and the setting at 1,
		// compare gives 1 and the timer becomes 1; with the timer at 0 it gives -1 and nothing
		// changes. The cast truncates the setting, so 2.7 becomes 2.
		if(isNonNegative(compare(mc.rightClickDelayTimer, speed.getValue())))
			mc.rightClickDelayTimer = (int)speed.getValue();
			
	}


	private static String[] stringTable;
	private static int[] intConstants;


	static 
	{
		initIntConstants();
		initStringTable();
	}

	private static boolean isNonNegative(final int n)
	{
		return n >= 0;
	}

	private static void initIntConstants()
	{
		(Fastplace.intConstants = new int[2])[0] = (3 ^ 0x15) & ~(0x34 ^ 0x22);
		// The length of a one-space string, which is 1, is used as the size of stringTable.
		Fastplace.intConstants[1] = " ".length();
	}

	private static int compare(final double n, final double n2)
	{
		return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
	}

	private static boolean isLessThan(final int n, final int n2)
	{
		return n < n2;
	}

	// Base64-decodes the input and XORs it with the repeating key characters
	private static String xorDecode(final String string, final String password)
	{
		String s = string;
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = password.toCharArray();
		// Both the key position and the character position start from intConstants[0].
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

	private static void initStringTable()
	{
		Fastplace.stringTable = new String[intConstants[1]];
		Fastplace.stringTable[0] = xorDecode("", "");
	}
}
