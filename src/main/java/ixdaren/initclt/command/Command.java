/*
 * Base class for chat commands: each subclass must carry a CommandInfo annotation, which the
 * constructor reads once and keeps for the dispatcher to query through getCommandInfo. onCommand
 * receives the trimmed argument text plus its split tokens. Chat output from either helper ends at
 * Client.addChatMessage.
 */
package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;

public abstract class Command {
	protected final Minecraft mc = Minecraft.getMinecraft();
	
	public abstract void onCommand(String arg, String[] args) throws Exception;

    protected CommandInfo commandInfo;

    public Command() {
        // This check runs for every subclass instance, so a command class without CommandInfo
        // fails at construction with a RuntimeException whose message ends with the class's simple
        // name.
        if (getClass().isAnnotationPresent(CommandInfo.class)) {
            commandInfo = getClass().getAnnotation(CommandInfo.class);
        } else throw new RuntimeException(new StringBuilder(stringTable[intTable[0]]).append(getClass().getSimpleName()).toString());
    }

    public CommandInfo getCommandInfo() {
        return commandInfo;
    }

    /**
     * Same effect as sendMessage; both forward to Client.addChatMessage.
     */
    protected final void addChatMessage(Object object) {
        sendMessage(object);
    }

    protected final void sendMessage(Object object) {
    	Client.addChatMessage(object);
    }

    public Minecraft getMc() {
		return mc;
	}

	private static int[] intTable;
	private static String[] stringTable;
	static {
		// The order matters: initStringTable sizes its array from intTable[1], and decodeBase64Xor
		// starts its indices at intTable[0], so the int table must exist first.
		initIntTable();
		initStringTable();
	}

	private static void initStringTable() {
		stringTable = new String[intTable[1]];
		stringTable[intTable[0]] = decodeBase64Xor(/*$$(*/""/*$$)*/, /*$$(*/""/*$$)*/);
	}

	private static boolean isLessThan(int i1, int i2) {
		return i1<i2;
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
			// keyIndex % keys.length cycles the key, so a three-character key is applied to
			// characters 0,1,2,0,1,2 and so on.
			stringBuilder.append((char) (chars[index] ^ keys[keyIndex % keys.length]));
			keyIndex++;
			index++;
		}
		return String.valueOf(stringBuilder);
	}

	private static void initIntTable() {
		intTable = new int[2];
		intTable[0] = (0xED ^ 0xA5) & ~(0x1C ^ 0x54);
		// The length of a one-character string is 1, so the string table gets a single slot.
		intTable[1] = " ".length();
	}
}
