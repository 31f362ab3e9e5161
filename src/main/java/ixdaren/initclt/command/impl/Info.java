package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.GuiCMenu;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Info", description = "Give information about the client", syntax = ".info", aliases = "info")
public class Info extends Command {
    @Override
    public void onCommand(String arg, String[] args) throws Exception {
        mc.thePlayer.addChatMessage(stringTable2[intConstants[0]] + Client.CLIENT_NAME + stringTable2[intConstants[1]] + Client.VERSION);
        mc.thePlayer.addChatMessage(stringTable2[intConstants[2]]);
        mc.thePlayer.addChatMessage(stringTable2[intConstants[3]]);
        mc.thePlayer.addChatMessage(stringTable2[intConstants[4]]);
        for (String line : GuiCMenu.changelog) {
            if (line.startsWith(stringTable2[intConstants[5]])) {
                mc.thePlayer.addChatMessage(stringTable2[intConstants[6]] + line.replace(stringTable2[intConstants[7]], stringTable2[intConstants[8]]));
            } else {
                mc.thePlayer.addChatMessage(line);
            }
        }
        mc.thePlayer.addChatMessage(stringTable2[intConstants[9]]);
        mc.thePlayer.addChatMessage(stringTable2[intConstants[10]]);
        mc.thePlayer.addChatMessage(stringTable2[intConstants[11]]);
        for (Command cmd : CommandManager.COMMANDS) {
            mc.thePlayer.addChatMessage(stringTable2[intConstants[12]] + cmd.getCommandInfo().name() + stringTable2[intConstants[13]] + cmd.getCommandInfo().description());
        }
        mc.thePlayer.addChatMessage(stringTable2[intConstants[14]]);
        mc.thePlayer.addChatMessage(stringTable2[intConstants[15]]);
        mc.thePlayer.addChatMessage(stringTable2[intConstants[16]]);
        for (Hack hack : Client.INSTANCE.getModuleManager().moduleList) {
            mc.thePlayer.addChatMessage(stringTable2[intConstants[17]] + hack.getModuleInfo().name() + stringTable2[intConstants[18]] + hack.getModuleInfo().description());
        }
    }
    private static int[] intConstants;
    private static String[] stringTable2;
    static {
        initIntConstants();
        initStringTable2();
    }
    private static void initIntConstants() {
        intConstants = new int[20];
        intConstants[0] = (0x78 ^ 0x54 ^ (0xF5 ^ 0x89)) & (4 ^ 0xF ^ (0x47 ^ 0x1C) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 71 + 92 - 160 + 145 ^ 49 + 23 - 47 + 119;
        intConstants[5] = 6 ^ 3;
        intConstants[6] = 6 + 2 - -144 + 23 ^ 87 + 46 - 52 + 88;
        intConstants[7] = 0xE ^ 0x74 ^ (0x68 ^ 0x15);
        intConstants[8] = 0xA5 ^ 0xAD;
        intConstants[9] = 0x20 ^ 0x43 ^ (0x62 ^ 0x8);
        intConstants[10] = 0x6B ^ 0x2B ^ (0x8E ^ 0xC4);
        intConstants[11] = 0xF9 ^ 0x85 ^ (0x49 ^ 0x3E);
        intConstants[12] = 0x86 ^ 0x8E ^ (0x49 ^ 0x4D);
        intConstants[13] = 0x8E ^ 0x97 ^ (0x15 ^ 0x1);
        intConstants[14] = 0xA2 ^ 0xAA ^ (0x88 ^ 0x8E);
        intConstants[15] = 0x76 ^ 0x10 ^ (0xD8 ^ 0xB1);
        intConstants[16] = 0x50 ^ 0x40;
        intConstants[17] = 74 + 101 - 153 + 110 ^ 8 + 26 - 7 + 122;
        intConstants[18] = 0x34 ^ 0x4D ^ (0x24 ^ 0x4F);
        intConstants[19] = 0x92 ^ 0x81;
    }
    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXorBase64(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = intConstants[0];
        char[] cs;
        int length = (cs = input.toCharArray()).length;
        int i = intConstants[0];
        while (isLessThan5(i, length)) {
            int encrypted = cs[i];
            result.append(

                    (char) (encrypted
                    ^ keyChars[index
                    % keyChars.length]));
            "".length();
            ++index;
            ++i;
            "".length();
            if (((0x8A ^ 0x93) & ~(0x4C ^ 0x55)) == (0x74 ^ 0x70)) {
                return null;
            }
        }
        return String.valueOf(result);
    }
    private static boolean isLessThan5(int n, int n2) {
        return n < n2;
    }
    private static String decryptDes(final String cipherText, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    private static String decryptBlock(final String cipherText, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    private static void initStringTable2() {
        stringTable2 = new String[intConstants[19]];
        stringTable2[intConstants[0]] = decodeXorBase64("", "");
        stringTable2[intConstants[1]] = decryptDes("", "");
        stringTable2[intConstants[2]] = decryptDes("", "");
        stringTable2[intConstants[3]] = decodeXorBase64("", "");
        stringTable2[intConstants[4]] = decryptDes("", "");
        stringTable2[intConstants[5]] = decryptDes("", "");
        stringTable2[intConstants[6]] = decodeXorBase64("", "");
        stringTable2[intConstants[7]] = decodeXorBase64("", "");
        stringTable2[intConstants[8]] = decodeXorBase64("", "");
        stringTable2[intConstants[9]] = decodeXorBase64("", "");
        stringTable2[intConstants[10]] = decryptBlock("", "");
        stringTable2[intConstants[11]] = decryptBlock("", "");
        stringTable2[intConstants[12]] = decryptDes("", "");
        stringTable2[intConstants[13]] = decryptDes("", "");
        stringTable2[intConstants[14]] = decryptDes("", "");
        stringTable2[intConstants[15]] = decryptBlock("", "");
        stringTable2[intConstants[16]] = decryptDes("", "");
        stringTable2[intConstants[17]] = decryptBlock("", "");
        stringTable2[intConstants[18]] = decryptDes("", "");
    }
    private static boolean isZero(int n) {
        return n == 0;
    }
    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }
    private static boolean isNonZero4(int n) {
        return n != 0;
    }
}
