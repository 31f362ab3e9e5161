package ixdaren.initclt.launch;

import ixdaren.initclt.Client;
import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.impl.Bind;
import ixdaren.initclt.command.impl.Crash;
import ixdaren.initclt.command.impl.Friend;
import ixdaren.initclt.command.impl.Help;
import ixdaren.initclt.command.impl.Info;
import ixdaren.initclt.command.impl.Panic;
import ixdaren.initclt.command.impl.RuleAdd;
import ixdaren.initclt.command.impl.Say;
import ixdaren.initclt.command.impl.Toggle;
import ixdaren.initclt.command.impl.Tp;
import ixdaren.initclt.notifications.NotificationManager;
import ixdaren.initclt.util.misc.FileUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.Display;

public class Launcher {

    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        loadStrings();
    }

    private static void initConstants() {
        constants = new int[11];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 10;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
    }

    public static void start() {
        Client.altManager = new AltManager();
        String title = Client.RELEASE.equalsIgnoreCase(strings[constants[0]])
                ? strings[constants[1]]
                : strings[constants[2]];

        Display.setTitle(String.valueOf(new StringBuilder(String.valueOf(title)).append(Client.CLIENT_NAME).append(strings[constants[3]]).append(Client.AUTHOR)));

        Client client = Client.INSTANCE;

        try {
            client.notificationManager = new NotificationManager();
            client.cmdManager = new CommandManager();
            CommandManager.COMMANDS = new Command[]{new Bind(), new RuleAdd(), new Toggle(), new Say(), new Friend(),
                    new Crash(), new Panic(), new Tp(), new Help(), new Info()};
        } catch (Exception e) {
            e.printStackTrace();
        }

        Minecraft.getMinecraft();
        try {
            if (!FileUtil.clientDirectoryExists()) {
                FileUtil.createClientDirectory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            client.loadClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadStrings() {
        strings = new String[constants[5]];

        strings[constants[0]] = decodeXorString("", "");
        strings[constants[1]] = decryptDesString("", "");
        strings[constants[2]] = decodeXorString("", "");
        strings[constants[3]] = decodeXorString("", "");
    }

    // XOR string decoding
    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = constants[0];
        for (char c : encoded.toCharArray()) {

            result.append((char) (c ^ keyChars[(i % keyChars.length)]));
            i++;
        }
        return String.valueOf(result);
    }

    // DES string decryption
    private static String decryptDesString(String encoded, String key) {
        try {
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], desKey);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encoded;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
