package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.util.misc.TPAura;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;

@CommandInfo(name = "TP", description = "Teleports you to the position or player given", syntax = ".tp <location/name>", aliases = {"teleport", "tp"})
public final class Tp extends Command {

    @Override
    public void onCommand(String arg, String[] args) throws Exception {
        if (args.length == 3) {
            double x = Double.parseDouble(args[0]);
            double y = Double.parseDouble(args[1]);
            double z = Double.parseDouble(args[2]);

            TPAura.tpToLocation(500, 9.5D, 9D, new ArrayList<>(), new ArrayList<>(), new BlockPos(x, y, z));
            
            mc.thePlayer.setPosition(x, y, z);

            Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[0] + x + stringConstants[1] + y + stringConstants[2] + z + stringConstants[3]);
        } else {
            EntityPlayer player = mc.theWorld.playerEntities.stream().filter(p -> p.getGameProfile().getName().equalsIgnoreCase(args[0])).findFirst().orElse(null);

            if (isNotNull(player)) {
                double playerX = player.posX;
                double playerY = player.posY;
                double playerZ = player.posZ;

                TPAura.tpToLocation(500, 9.5D, 9D, new ArrayList<>(), new ArrayList<>(), new BlockPos(playerX, playerY, playerZ));
                mc.thePlayer.setPosition(playerX, playerY, playerZ);

                Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[4] + player.getName() + stringConstants[5]);
            } else {
                Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[6]);
            }
        }
    }

    private static int[] intConstants;
    private static String[] stringConstants;
    static {
        int0();
        initConstants();
    }

    // Decodes the notification texts once at class load
    private static void initConstants() {
        stringConstants = new String[intConstants[7]];
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[2]] = decryptAes("", "");
        stringConstants[intConstants[3]] = decryptAes("", "");
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[4]] = xorDecode("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
        stringConstants[intConstants[6]] = decryptAes("", "");
    }

    // Table of small integers (3, 0, 1, 2, 4, 5, 6, 7, 8) used as indices, sizes and modes
    private static void int0() {
        intConstants = new int[9];
        intConstants[0] = "   ".length();
        intConstants[1] = (0x26 ^ 0x3b ^ (0x4f ^ 0x5f)) & (128 + 22 - 108 + 110 ^ 25 + 95 - 89 + 118 ^ -" ".length());
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = 0x72 ^ 0x76;
        intConstants[5] = 104 + 41 - 84 + 75 ^ 117 + 87 - 185 + 122;
        intConstants[6] = 0x98 ^ 0x9e;
        intConstants[7] = "  ".length() ^ (0xc5 ^ 0xc0);
        intConstants[8] = 0x3c ^ 0x2d ^ (0x96 ^ 0x8f);
    }

    private static String decryptAes(String cipherText, String key) {
        try {
            SecretKeySpec aesKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], aesKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String cipherText, String key) {
        try {
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], desKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(String data, String encryptionKey) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] key = encryptionKey.toCharArray();
        int n = intConstants[1];
        for (char cypher : data.toCharArray()) {
            builder.append((char) (cypher ^ key[n++ % key.length]));
        }
        return String.valueOf(builder);
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
}
