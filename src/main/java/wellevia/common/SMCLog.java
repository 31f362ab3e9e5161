/*
 * Sends log messages at four levels to a Log4j logger, with a prefix taken from a string table
 * placed before each message. The static block first fills an int table of index and size
 * constants, then builds the string table by decoding Base64 inputs in one of three ways: a
 * digest-keyed cipher, DES with a digest-derived key, or a repeating-key XOR. Every public method
 * reads stringTable through intTable, so both tables must be built before any call.
 */
package wellevia.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class SMCLog {
   private static final Logger LOGGER;
   private static final String PREFIX;
   /**
    * Filled first, because initStringTable and every log method index through it.
    */
   private static int[] intTable;
   /**
    * A slot whose decoder failed holds null, and passing null to new StringBuilder(String) throws
    * NullPointerException.
    */
   private static String[] stringTable;

   /**
    * The message is formatted before the logger is touched, so a malformed pattern throws
    * IllegalFormatException and nothing is logged.
    */
   public static void info(String pFormatString, Object... pArgs) {
      String s = String.format(pFormatString, pArgs);
      LOGGER.info(String.valueOf(new StringBuilder(stringTable[intTable[7]]).append(s)));
   }

   private static boolean lessThan(int i, int j) {
      return i < j;
   }

   public static void warning(String pFormatString, Object... pArgs) {
      String s = String.format(pFormatString, pArgs);
      LOGGER.warn(String.valueOf(new StringBuilder(stringTable[intTable[6]]).append(s)));
   }

   /**
    * Hashes the UTF-8 key, uses the whole hash as the secret key, and runs the Base64-decoded
    * input through the cipher in mode intTable[2], which is Cipher.DECRYPT_MODE. Any failure
    * prints the stack trace and returns null.
    */
   private static String decryptWithDigestKey(String str, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intTable[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes str, then XORs each char with the key char at the same position modulo the key
    * length. For example, with a two-char key, positions 0, 1 and 2 use key chars 0, 1 and 0.
    */
   private static String xorDecode(String str, String key) {
      str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decoded = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // keyIndex and index start from the same constant and advance together.
      int keyIndex = intTable[0];
      char[] chars = str.toCharArray();
      int length = chars.length;
      int index = intTable[0];

      while (lessThan(index, length)) {
         char c = chars[index];
         decoded.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
         index++;
      }

      return String.valueOf(decoded);
   }

   public static void warning(String pMessage) {
      LOGGER.warn(String.valueOf(new StringBuilder(stringTable[intTable[2]]).append(pMessage)));
   }

   public static void severe(String pMessage) {
      LOGGER.error(String.valueOf(new StringBuilder(stringTable[intTable[1]]).append(pMessage)));
   }

   /**
    * Fills the slots intTable[0] through intTable[8]. Slots 1 to 8 each serve as the prefix for
    * exactly one public log method.
    */
   private static void initStringTable() {
      stringTable = new String[intTable[9]];
      stringTable[intTable[0]] = decryptDes("", "");
      stringTable[intTable[1]] = decryptDes("", "");
      stringTable[intTable[2]] = decryptDes("", "");
      stringTable[intTable[3]] = decryptWithDigestKey("", "");
      stringTable[intTable[4]] = xorDecode("", "");
      stringTable[intTable[5]] = xorDecode("", "");
      stringTable[intTable[6]] = decryptWithDigestKey("", "");
      stringTable[intTable[7]] = xorDecode("", "");
      stringTable[intTable[8]] = decryptWithDigestKey("", "");
   }

   public static void info(String pMessage) {
      LOGGER.info(String.valueOf(new StringBuilder(stringTable[intTable[3]]).append(pMessage)));
   }

   public static void fine(String pFormatString, Object... pArgs) {
      String s = String.format(pFormatString, pArgs);
      LOGGER.debug(String.valueOf(new StringBuilder(stringTable[intTable[8]]).append(s)));
   }

   public static void severe(String pFormatString, Object... pArgs) {
      String s = String.format(pFormatString, pArgs);
      LOGGER.error(String.valueOf(new StringBuilder(stringTable[intTable[5]]).append(s)));
   }

   public static void fine(String pMessage) {
      LOGGER.debug(String.valueOf(new StringBuilder(stringTable[intTable[4]]).append(pMessage)));
   }

   /**
    * Works like decryptWithDigestKey, except that Arrays.copyOf cuts the hash to intTable[8]
    * bytes, or pads it with zeros, before it becomes the DES key.
    */
   private static String decryptDes(String str, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
         keyBytes = Arrays.copyOf(keyBytes, intTable[8]);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intTable[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Slots 1 to 3 are 1, 2 and 3, taken from string lengths. Slot 9 sizes the string table.
    */
   private static void initIntTable() {
      intTable = new int[10];
      intTable[0] = (0xe9 ^ 0xc4) & ~(0x48 ^ 0x65);
      intTable[1] = " ".length();
      intTable[2] = "  ".length();
      intTable[3] = "   ".length();
      intTable[4] = 0x3f ^ 0x42 ^ (0xcb ^ 0xb2);
      intTable[5] = (1 ^ 0x1b) & ~(0x73 ^ 0x69) ^ (0x15 ^ 0x10);
      intTable[6] = 0x3a ^ 0x3c;
      intTable[7] = 0x86 ^ 0x81;
      intTable[8] = 0x51 ^ 0x59;
      intTable[9] = 8 ^ 0x47 ^ (0xdb ^ 0x9d);
   }

   static {
      // Must run before initStringTable, which sizes and indexes its array through intTable.
      initIntTable();
      initStringTable();
      PREFIX = stringTable[intTable[0]];
      // With no argument, getLogger names the logger after the calling class.
      LOGGER = LogManager.getLogger();
   }
}
