/*
 * Reads per-character width overrides and a companion properties file for a font texture, and
 * swaps a font location for an alternative one when custom fonts are enabled and that alternative
 * resource exists. readFontProperties derives a properties path from the texture path by replacing
 * a fixed suffix and loads it through Config's resource manager. readCustomCharWidths and
 * readFloat take a Properties object, such as the one readFontProperties returns, and pull values
 * from it. Every method reads the static intConstants and stringConstants tables, which the static
 * initializer fills ints first, because the string table's size and slots are indexed through the
 * int table.
 */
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
   /**
    * Slots 0 to 3 hold 0 to 3, slot 4 holds -1, and slots 5 to 9 hold 4 to 8, so most uses are
    * indexes into stringConstants (intConstants[7] is 6 and picks string slot 6).
    */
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
      // Compares against intConstants[0], which is 0; callers pass booleans as 1 or 0, so isZero(b
      // ? 1 : 0) means !b.
      if (value == intConstants[(0)]) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Keys must be Strings, because the cast throws otherwise. Each key that starts with string
    * slot 3 has its remainder parsed as an index and its value parsed as a width, and charWidths
    * is written only when both are in range. For example, a value of "4.5" under index 65 sets
    * charWidths[65] to 4.5.
    */
   public static void readCustomCharWidths(Properties props, float[] charWidths) {
      Iterator<Object> iterator = props.keySet().iterator();
      while (!isZero(iterator.hasNext() ? 1 : 0)) {
         String key = (String) iterator.next();
         String prefix = stringConstants[(intConstants[(3)])];
         if (isNonZero(key.startsWith(prefix) ? 1 : 0)) {
            String charIndex = key.substring(prefix.length());
            // The -1 default fails the isNonNegative test below, so a suffix that parses to the
            // default is skipped.
            int index = Config.parseInt(charIndex, intConstants[(4)]);
            if (isNonNegative(index)) {
               // An index at or past the array end is skipped rather than throwing
               // ArrayIndexOutOfBoundsException.
               if (!isLess(index, charWidths.length)) {
                  continue;
               }

               String value = props.getProperty(key);
               float width = Config.parseFloat(value, -1f);
               // A zero width passes the test. The -1f default fails it, and so does NaN, which
               // compareFloats maps to -1.
               if (isNonNegative(compareFloats(width, 0f))) {
                  charWidths[index] = width;
               }
            }
         }
      }
   }

   public static Properties readFontProperties(ResourceLocation location) {
      String path = location.getResourcePath();
      Properties properties = new Properties();
      String suffix = stringConstants[(intConstants[(0)])];
      // A path without the suffix yields an empty Properties and performs no resource lookup.
      if (isZero(path.endsWith(suffix) ? 1 : 0)) {
         return properties;
      } else {
         // Strips the suffix and appends string slot 1, keeping the original domain.
         String propertiesPath = path.substring(intConstants[(0)], path.length() - suffix.length()) + stringConstants[(intConstants[(1)])];

         try {
            ResourceLocation propertiesLocation = new ResourceLocation(location.getResourceDomain(), propertiesPath);
            InputStream inputstream = Config.getResourceStream(Config.getResourceManager(), propertiesLocation);
            // A missing stream returns the empty defaults and logs nothing.
            if (isNull(inputstream)) {
               return properties;
            }

            Config.log(stringConstants[(intConstants[(2)])] + propertiesPath);
            try {
               properties.load(inputstream);
            } finally {
               // Closing in finally releases the stream even when load throws, and that
               // IOException still reaches the outer catch.
               inputstream.close();
            }
         } catch (FileNotFoundException e) {
            // a missing properties file leaves the defaults
         } catch (IOException ioexception) {
            // The Properties is still returned and may hold entries read before the failure.
            ioexception.printStackTrace();
         }

         return properties;
      }
   }

   /**
    * Must run after initIntConstants, because the array size (intConstants[9] is 8) and all eight
    * slots come from it. A helper that throws leaves null in its slot.
    */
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

   /**
    * Returns the input unchanged unless custom fonts are on, the location is non-null, and its
    * path starts with string slot 6. In that case it swaps the prefix for string slot 7, so a path
    * of prefix + "x" becomes hdPrefix + "x", and it uses the new location only if
    * Config.hasResource finds it.
    */
   public static ResourceLocation getHdFontLocation(ResourceLocation location) {
      if (isZero(Config.isCustomFonts() ? 1 : 0)) {
         return location;
      } else if (isNull(location)) {
         return location;
      } else {
         String path = location.getResourcePath();
         String prefix = stringConstants[(intConstants[(7)])];
         String hdPrefix = stringConstants[(intConstants[(8)])];
         if (isZero(path.startsWith(prefix) ? 1 : 0)) {
            return location;
         } else {
            path = path.substring(prefix.length());
            path = hdPrefix + path;
            ResourceLocation hdLocation = new ResourceLocation(location.getResourceDomain(), path);
            return isNonZero(Config.hasResource(Config.getResourceManager(), hdLocation) ? 1 : 0) ? hdLocation
                  : location;
         }
      }
   }

   // Decodes a Base64 constant encrypted with a key derived from the digest of the given key
   private static String decryptWithKeyDigest(String data, String key) {
      // The whole digest of the UTF-8 key bytes is the key. Mode intConstants[2] is 2, which is
      // Cipher.DECRYPT_MODE. Any exception is printed and null is returned.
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

   /**
    * Must run first, because isZero and every string lookup index through this array.
    */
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
      // " ".length() is 1 and "".length() is 0, so the result is 1, 0 or -1; a NaN operand gives
      // -1.
      return (first > second ? " ".length() : first == second ? "".length()
            : -" ".length());
   }

   private static boolean isNonZero(int value) {
      return !isZero(value);
   }

   /**
    * A missing key returns defaultValue without a warning.
    */
   public static float readFloat(Properties props, String key, float defaultValue) {
      String str = props.getProperty(key);
      if (isNull(str)) {
         return defaultValue;
      } else {
         float value = Config.parseFloat(str, Float.MIN_VALUE);
         // Float.MIN_VALUE serves as the failure sentinel. An unparseable string, or a literal
         // equal to that value, logs the key and raw text and falls back to defaultValue.
         if (isZero(compareFloatValues(value, Float.MIN_VALUE))) {
            Config.warn(stringConstants[(intConstants[(5)])] + key
                  + stringConstants[(intConstants[(6)])] + str);
            return defaultValue;
         } else {
            return value;
         }
      }
   }

   // Decodes a Base64 DES-encrypted constant
   private static String decryptDes(String data, String key) {
      try {
         // The digest is cut to intConstants[9], which is 8 bytes, the DES key length. Mode
         // intConstants[2] is 2, which is decrypt.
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

   /**
    * Same 1, 0 or -1 mapping as compareFloats; readFloat uses it for its sentinel test.
    */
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
      // Ints must be set before strings, because initStringConstants indexes through them.
      initIntConstants();
      initStringConstants();
   }
}
