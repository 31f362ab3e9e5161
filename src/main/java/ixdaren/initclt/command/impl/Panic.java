package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

@CommandInfo(name = "Panic", description = "Disables all modules", syntax = ".panic", aliases = "panic")
public final class Panic extends Command {
    @Override
    public void onCommand(final String arg, final String[] args) throws Exception {
        Iterator<Hack> iterator = Client.INSTANCE.getModuleManager().getModuleList().iterator();

        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            Hack module = iterator.next();

            if (isNonZero5(module.isEnabled() ? 1 : 0)) module.toggleModule();
        }
        mc.timer.timerSpeed = 1F;
        mc.thePlayer.speedInAir = 0.02F;

        Client.INSTANCE.getNotificationManager().registerNotification(stringTable3[intConstants[0]]);
    }
    private static String[] stringTable3;
    private static int[] intConstants;
    static {
        initIntConstants();
        initStringTable3();
    }

    private static boolean isLessThan6(int n, int n2) {
        return n < n2;
    }
    private static void initStringTable3() {
        stringTable3 = new String[intConstants[1]];
        stringTable3[intConstants[0]] = decodeXorBase64("", "");
    }
    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = (0xD7 ^ 0xA2 ^ (0xBE ^ 0x9F)) & (32 + 33 - -119 + 31 ^ 33 + 87 - 0 + 11 ^ -" ".length());
        intConstants[1] = " ".length();
    }
    private static boolean isZero(int n) {
        return n == 0;
    }
    private static boolean isNonZero5(int n) {
        return n != 0;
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
        while (isLessThan6(i, length)) {
            char encrypted = cs[i];
            result.append(
                    (char) (encrypted
                    ^ keyChars[index
                    % keyChars.length]));
            "".length();
            ++index;
            ++i;
            "".length();
            if ("   ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }
}
