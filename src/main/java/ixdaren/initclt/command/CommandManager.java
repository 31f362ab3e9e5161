/*
 * Dispatches a typed command line. The first token is matched case-insensitively against every
 * alias of each Command in COMMANDS, and the first match runs with the rest of the input. If no
 * alias matches, the token is tried as a module name, and the setting named by the second token is
 * set from the third according to the setting's type. Failures and unmatched input end as
 * notifications through Client.INSTANCE's notification manager. COMMANDS must be assigned before
 * callCommand runs, since it is iterated directly.
 */
package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CommandManager {
	/**
	 * Searched in array order, so when two commands share an alias the earlier one wins.
	 */
	public static Command[] COMMANDS;

	private static int[] intTable;
	private static String[] stringTable;
	static {
		initIntTable();
		initStringTable();
	}

	private static void initStringTable() {
		stringTable = new String[intTable[11]];
		stringTable[intTable[0]] = decryptWithDigestKey(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[1]] = decryptWithDigestKey(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[2]] = decryptWithDigestKey(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[3]] = decodeBase64Xor(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[4]] = decryptWithDigestKey(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[5]] = decryptWithDigestKey(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[6]] = decryptWithDigestKey(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[7]] = decryptDesWithDigestKey(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[8]] = decryptDesWithDigestKey(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[9]] = decryptDesWithDigestKey(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
		stringTable[intTable[10]] = decodeBase64Xor(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
	}

	private static boolean isGreaterThan(int i1, int i2) {
		return i1>i2;
	}

	private static boolean isLessThan(int i1, int i2) {
		return i1<i2;
	}

	private static boolean isNotNull(Object object) {
		return object!=null;
	}

	private static boolean isZero(int i1) {
		return i1==0;
	}

	private static boolean isNonZero(int i1) {
		return i1!=0;
	}

	// Decodes the Base64 input and XORs each character with the repeating key
	private static String decodeBase64Xor(String base64Input, String key) {
		String input = new String(Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keys = key.toCharArray();
		int keyIndex = intTable[0];
		char[] chars;
		int length = (chars = input.toCharArray()).length;
		int index = intTable[0];
		while (isLessThan(index, length)) {
			char s = chars[index];
			stringBuilder.append((char) (s ^ keys[keyIndex % keys.length]));
			keyIndex++;
			index++;
		}
		return String.valueOf(stringBuilder);
	}

	// Decrypts with DES, the key being the first 8 bytes of the key input's digest
	private static String decryptDesWithDigestKey(String base64Input, String keyInput) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(/*$$(*/""/*$$)*/).digest(keyInput.getBytes(StandardCharsets.UTF_8)), intTable[8]), /*$$(*/"DES"/*$$)*/);
			Cipher cipher = Cipher.getInstance(/*$$(*/"DES"/*$$)*/);
			// intTable[2] is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(base64Input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	// Decrypts with the key input's full digest as the key
	private static String decryptWithDigestKey(String encryptedBase64, String keyInput) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(/*$$(*/""/*$$)*/).digest(keyInput.getBytes(StandardCharsets.UTF_8)), /*$$(*/""/*$$)*/);
			Cipher cipher = Cipher.getInstance(/*$$(*/""/*$$)*/);
			cipher.init(intTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	public void callCommand(String input) {
		// parts serves both paths: parts[0] is the command or module name, and in the fallback
		// parts[1] and parts[2] are the setting name and value.
		String[] parts = input.split(stringTable[intTable[0]]);
		String commandName = parts[intTable[0]];
		// args is the input after the first token, trimmed; for a first token of length 4, it is
		// the text from index 4 on.
		String args = input.substring(commandName.length()).trim();
		Command[] commands;
		int commandCount = (commands = COMMANDS).length;
		int commandIndex = intTable[0];
		while (isLessThan(commandIndex, commandCount)) {
			Command command = commands[commandIndex];
			String[] aliases;
			// Aliases come from the annotation that the Command constructor stored.
			int aliasCount = (aliases = command.getCommandInfo().aliases()).length;
			int aliasIndex = intTable[0];
			while (isLessThan(aliasIndex, aliasCount)) {
				String alias = aliases[aliasIndex];
				if ((isNonZero(alias.equalsIgnoreCase(commandName) ? 1 : 0))) {
					// A matched alias always ends callCommand, whether onCommand succeeds or
					// throws, so the module fallback never runs for a command name.
					try {
						command.onCommand(args, args.split(stringTable[intTable[1]]));
					} catch (Exception exception) {
						exception.printStackTrace();
						// The failure notice places the command's syntax string between two table
						// strings, pointing the user to the correct form.
						Client.INSTANCE.getNotificationManager().registerNotification(/*$$(*/new StringBuilder(stringTable[intTable[2]]).append(command.getCommandInfo().syntax()).append(stringTable[intTable[3]])/*$$)*/.toString());
						return;
					}
					return;
				}
				aliasIndex++;
			}
			commandIndex++;
		}
		// No command matched: treat the input as "<module> <setting> <value>"
		Iterator iterator = Client.INSTANCE.getModuleManager().getModuleList().iterator();
		while (!isZero(iterator.hasNext()?1:0)) {
			Hack hack;
			// A module only matches when more than one part exists (parts.length > 1). A bare
			// module name therefore keeps looping and ends at the not-found notice at the bottom.
			if ((isNonZero((hack = (Hack) iterator.next()).getModuleInfo().name().equalsIgnoreCase(commandName)?1:0)) && (isGreaterThan(parts.length, intTable[1]))) {
				// A null lookup means the module has no such setting. The notice names both the
				// setting and the module in lower case.
				if (!isNotNull(hack.getSettingAlternative(parts[intTable[1]]))) {
					Client.INSTANCE.getNotificationManager().registerNotification(/*$$(*/new StringBuilder(stringTable[intTable[6]]).append(parts[intTable[1]].toLowerCase()).append(stringTable[intTable[7]]).append(commandName.toLowerCase()).append(stringTable[intTable[8]])/*$$)*/.toString());
					return;
				}
				Setting setting = hack.getSettingAlternative(parts[intTable[1]]);
				try {
					// With exactly two parts, reading parts[2] throws
					// ArrayIndexOutOfBoundsException, which is handled below. Boolean.parseBoolean
					// gives false for anything but a case-insensitive "true" and never throws.
					if ((isNonZero(setting instanceof BooleanSetting?1:0))) {
						((BooleanSetting) setting).setEnabled(Boolean.parseBoolean(parts[intTable[2]]));
						return;
					}
					if ((isNonZero(setting instanceof NumberSetting?1:0))) {
						((NumberSetting) setting).setValue(Double.parseDouble(parts[intTable[2]]));
						return;
					}
					// A setting of any other type is left unchanged with no notice.
					if (!(isNonZero(setting instanceof ModeSetting?1:0))) return;
					((ModeSetting) setting).set(parts[intTable[2]]);
				} catch (NumberFormatException ignored) {
					Client.INSTANCE.getNotificationManager().registerNotification(stringTable[intTable[4]]);
				} catch (ArrayIndexOutOfBoundsException ignored) {
					Client.INSTANCE.getNotificationManager().registerNotification(stringTable[intTable[5]]);
				}
				// Once a module matches with enough parts, the search stops, whatever the outcome.
				return;
			}
		}
		// Reached only when no alias matched and no module matched with at least two parts.
		Client.INSTANCE.getNotificationManager().registerNotification(/*$$(*/new StringBuilder(stringTable[intTable[9]]).append(commandName.toLowerCase()).append(stringTable[intTable[10]])/*$$)*/.toString());
	}

	private static void initIntTable() {
		// Twelve slots for indices 0 to 11.
		intTable = new int[12];
		intTable[0] = (40 + 209 - 88 + 69 ^ 52 + 13 - 48 + 168) & (0x68 ^ 0x3b ^ (0x56 ^ 0x5a) ^ -" ".length());
		// Indices 1 to 3 come from string lengths, giving 1, 2 and 3.
		intTable[1] = " ".length();
		intTable[2] = "  ".length();
		intTable[3] = "   ".length();
		intTable[4] = 0x5a ^ 0x5e;
		intTable[5] = 0xc7 ^ 0xc2;
		intTable[6] = 0x87 ^ 0x94 ^ (0x82 ^ 0x97);
		intTable[7] = 0x19 ^ 0x1e;
		intTable[8] = 165 + 7 - 77 + 82 ^ 26 + 157 - 103 + 105;
		intTable[9] = 0xc7 ^ 0xbd ^ (8 ^ 0x7b);
		intTable[10] = 0x11 ^ 0x2d ^ (0x3c ^ 0xa);
		intTable[11] = 0x1c ^ 0x17;
	}
}
