package optifine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

public class FontUtils {
   private static int[] intConstants;
   private static String[] stringConstants;

   private static boolean isNull(Object value) {
      if (value == null) {
         return true;
      } else {
         return false;
      }
   }

   private static boolean isZero(int value) {
      if (value == intConstants[(0)]) {
         return true;
      } else {
         return false;
      }
   }

   public static void readCustomCharWidths(Properties props, float[] charWidths) {
      Iterator<Object> iterator = props.keySet().iterator();
      while (!isZero(iterator.hasNext() ? 1 : 0)) {
         Object iterable_ = iterator.next();
         String s = (String) iterable_;
         String other_ = stringConstants[(intConstants[(3)])];
         if (isNonZero(s.startsWith(other_) ? 1 : 0)) {
            String s1 = s.substring(other_.length());
            int i = Config.parseInt(s1, intConstants[(4)]);
            if (isNonNegative(i)) {
               if (!isLess(i, charWidths.length)) {
                  continue;
               }

               String s2 = props.getProperty(s);
               float f = Config.parseFloat(s2, -1f);
               if (isNonNegative(compareFloats(f, 0f))) {
                  charWidths[i] = f;
               }
            }
         }
      }
   }

   public static Properties readFontProperties(ResourceLocation location) {
      String s = location.getResourcePath();
      Properties properties = new Properties();
      String s2 = stringConstants[(intConstants[(0)])];
      if (isZero(s.endsWith(s2) ? 1 : 0)) {
         return properties;
      } else {
         String s1 = s.substring(intConstants[(0)], s.length() - s2.length()) + stringConstants[(intConstants[(1)])];

         try {
            ResourceLocation resourcelocation = new ResourceLocation(location.getResourceDomain(), s1);
            InputStream inputstream = Config.getResourceStream(Config.getResourceManager(), resourcelocation);
            if (isNull(inputstream)) {
               return properties;
            }

            Config.log(stringConstants[(intConstants[(2)])] + s1);
            try {
               properties.load(inputstream);
            } finally {
               inputstream.close();
            }
         } catch (FileNotFoundException e) {
            // a missing properties file leaves the defaults
         } catch (IOException ioexception) {
            ioexception.printStackTrace();
         }

         return properties;
      }
   }

   private static void initStringConstants() {
      stringConstants = new String[(intConstants[(9)])];
      stringConstants[(intConstants[(0)])] = decryptDes("", "");
      stringConstants[(intConstants[(1)])] = decryptDes("", "");
      stringConstants[(intConstants[(2)])] = decryptWithKeyDigest("", "");
      stringConstants[(intConstants[(3)])] = decryptDes("", "");
      stringConstants[(intConstants[(5)])] = decryptWithKeyDigest("", "");
      stringConstants[(intConstants[(6)])] = decryptDes("", "");
      stringConstants[(intConstants[(7)])] = decryptDes("", "");
      stringConstants[(intConstants[(8)])] = decryptDes("", "");
   }

   public static ResourceLocation getHdFontLocation(ResourceLocation location) {
      if (isZero(Config.isCustomFonts() ? 1 : 0)) {
         return location;
      } else if (isNull(location)) {
         return location;
      } else {
         String s = location.getResourcePath();
         String s1 = stringConstants[(intConstants[(7)])];
         String s2 = stringConstants[(intConstants[(8)])];
         if (isZero(s.startsWith(s1) ? 1 : 0)) {
            return location;
         } else {
            s = s.substring(s1.length());
            s = s2 + s;
            ResourceLocation resourcelocation = new ResourceLocation(location.getResourceDomain(), s);
            return isNonZero(Config.hasResource(Config.getResourceManager(), resourcelocation) ? 1 : 0) ? resourcelocation
                  : location;
         }
      }
   }

   // Decodes a Base64 constant encrypted with a key derived from the digest of the given key
   private static String decryptWithKeyDigest(String data, String key) {
      try {
         SecretKeySpec secretkeyspec = new SecretKeySpec(
               MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[(2)], secretkeyspec);
         return new String(
               cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
               StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static void initIntConstants() {
      intConstants = new int[10];
      intConstants[(0)] = 0;
      intConstants[(1)] = 1;
      intConstants[(2)] = 2;
      intConstants[(3)] = 3;
      intConstants[(4)] = -1;
      intConstants[(5)] = 4;
      intConstants[(6)] = 5;
      intConstants[(7)] = 6;
      intConstants[(8)] = 7;
      intConstants[(9)] = 8;
   }

   private static int compareFloats(float first, float second) {
      return (first > second ? " ".length() : first == second ? "".length()
            : -" ".length());
   }

   private static boolean isNonZero(int value) {
      return !isZero(value);
   }

   public static float readFloat(Properties props, String key, float defaultValue) {
      String s = props.getProperty(key);
      if (isNull(s)) {
         return defaultValue;
      } else {
         float f = Config.parseFloat(s, Float.MIN_VALUE);
         if (isZero(compareFloatValues(f, Float.MIN_VALUE))) {
            Config.warn(stringConstants[(intConstants[(5)])] + key
                  + stringConstants[(intConstants[(6)])] + s);
            return defaultValue;
         } else {
            return f;
         }
      }
   }

   // Decodes a Base64 DES-encrypted constant
   private static String decryptDes(String data, String key) {
      try {
         SecretKeySpec secretkeyspec = new SecretKeySpec(
               Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                     intConstants[(9)]),
               "DES");
         Cipher des = Cipher.getInstance("DES");
         des.init(intConstants[(2)], secretkeyspec);
         return new String(
               des.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
               StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static int compareFloatValues(float first, float second) {
      return (first > second ? " ".length() : first == second ? "".length()
            : -" ".length());
   }

   private static boolean isNonNegative(int value) {
      if (value >= 0) {
         return true;
      } else {
         return false;
      }
   }

   private static boolean isLess(int value, int limit) {
      if (value < limit) {
         return true;
      } else {
         return false;
      }
   }

   static {
      initIntConstants();
      initStringConstants();
   }
}
