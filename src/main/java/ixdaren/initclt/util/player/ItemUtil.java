package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.ResourceLocation;

public final class ItemUtil {
   private static int[] constants;
   private static String[] strings;

   private static String decodeXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder res = new StringBuilder();
      char[] k = key.toCharArray();
      int j = 0;

      for (char c : data.toCharArray()) {
         res.append((char) (c ^ k[j++ % k.length]));
      }

      return String.valueOf(res);
   }

   public static ItemStack getItemStack(String itemText) {
      try {
         // turn '&' colour codes into '§'
         itemText = itemText.replace((char) constants[4], (char) constants[5]);
         int stackSize = 1;
         int metadata = 0;
         String[] split = itemText.split(strings[2]);
         ResourceLocation resourceLocation = new ResourceLocation(split[0]);
         Item item = Item.itemRegistry.getObject(resourceLocation);
         if (split.length >= 2 && split[1].matches(strings[3])) {
            stackSize = Integer.parseInt(split[1]);
         }

         if (split.length >= 3 && split[2].matches(strings[4])) {
            metadata = Integer.parseInt(split[2]);
         }

         ItemStack itemStack = new ItemStack(item, stackSize, metadata);
         if (split.length >= 4) {
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 3; i < split.length; i++) {
               stringBuilder.append(strings[5]).append(split[i]);
            }

            itemStack.setTagCompound(JsonToNBT.getTagFromJson(String.valueOf(stringBuilder)));
            return itemStack;
         } else {
            return itemStack;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return new ItemStack(Blocks.barrier);
      }
   }

   private ItemUtil() {
      throw new UnsupportedOperationException(strings[8]);
   }

   static {
      initConstants();
      initStrings();
   }

   private static void initStrings() {
      strings = new String[9];
      strings[0] = decryptDes("", "");
      strings[1] = decodeXor("", "");
      strings[2] = decodeXor("", "");
      strings[3] = decryptWithDigestKey("", "");
      strings[4] = decodeXor("", "");
      strings[5] = decryptWithDigestKey("", "");
      strings[6] = decryptWithDigestKey("", "");
      strings[7] = decodeXor("", "");
      strings[8] = decryptWithDigestKey("", "");
   }

   private static String decryptWithDigestKey(String data, String key) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(2, secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initConstants() {
      constants = new int[12];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 3;
      constants[3] = 2;
      constants[4] = 38;
      constants[5] = 167;
      constants[6] = 4;
      constants[7] = 7 ^ 2;
      constants[8] = 6;
      constants[9] = 185 ^ 190;
      constants[10] = 67 ^ 75;
      constants[11] = 9;
   }

   public static ItemStack getCustomSkull(String name, String value) {
      String coded = String.format(strings[0], value);
      String valueBase64 = Base64.getEncoder().encodeToString(coded.getBytes());
      String itemJson = String.format(strings[1], UUID.randomUUID(), name, valueBase64);
      return getItemStack(itemJson);
   }

   private static String decryptDes(String data, String key) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(2, secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static String getCustomSkullNBT(String name, String value) {
      String coded = String.format(strings[6], value);
      String valueBase64 = Base64.getEncoder().encodeToString(coded.getBytes());
      return String.format(strings[7], UUID.randomUUID(), name, valueBase64);
   }
}
