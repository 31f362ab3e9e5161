package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Packet;

public final class PacketUtil {
   private static final Minecraft mc;
   private static String[] strings;
   private static int[] constants;

   public static void sendPacket(Packet<?> packet) {
      mc.getNetHandler().addToSendQueue(packet);
   }

   private PacketUtil() {
      throw new UnsupportedOperationException(strings[0]);
   }

   public static void receivePacket(Packet<?> packet) {
      mc.getNetHandler().addToReceiveQueue(packet);
   }

   public static void sendPacketWithoutEvent(Packet<?> packet) {
      mc.getNetHandler().addToSendQueueWithoutEvent(packet);
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 8 ^ 0;
      constants[3] = 2;
   }

   private static void initStrings() {
      strings = new String[1];
      strings[0] = decryptDes("", "");
   }

   private static String decryptDes(String data, String key) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[2]), "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static void receivePacketWithoutEvent(Packet<?> packet) {
      mc.getNetHandler().addToReceiveQueueWithoutEvent(packet);
   }

   static {
      initConstants();
      initStrings();
      mc = Minecraft.getMinecraft();
   }
}
