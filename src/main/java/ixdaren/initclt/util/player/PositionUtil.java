package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public final class PositionUtil {
   private static String[] strings;
   private static int[] constants;
   private static final Minecraft mc;

   public static void setXYZ(double x, double y, double z) {
      mc.thePlayer.setPosition(x, y, z);
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 2;
   }

   public static void setXZ(double x, double z) {
      setXYZ(x, getY(), z);
   }

   private static String decryptBlowfish(String data, String key) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(constants[2], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static double getY() {
      return mc.thePlayer.posY;
   }

   private static void initStrings() {
      strings = new String[1];
      strings[0] = decryptBlowfish("", "");
   }

   public static double getZ() {
      return mc.thePlayer.posZ;
   }

   public static void setY(double y) {
      setXYZ(getX(), y, getZ());
   }

   private PositionUtil() {
      throw new UnsupportedOperationException(strings[0]);
   }

   public static double getX() {
      return mc.thePlayer.posX;
   }

   static {
      initConstants();
      initStrings();
      mc = Minecraft.getMinecraft();
   }
}
