/*
 * Recognises a shader source line that declares a constant and turns it into an option holding its
 * type, name, default value, description and allowed values; it can also write the declaration
 * back out. Class loading fills an integer table, then a string table that reads it, then compiles
 * PATTERN_CONST from string slot 0. Every parse, match and rebuild indexes into these tables.
 * Regex groups picked by intConstants[1] to [4] carry the type, name, value and description.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionVariableConst extends ShaderOptionVariable {
   /**
    * Type text captured from the declaration; getSourceLine writes it back ahead of the name.
    */
   private String type = null;
   private static int[] intConstants;
   private static String[] stringConstants;
   private static final Pattern PATTERN_CONST;

   public ShaderOptionVariableConst(final String name, final String type, final String description, final String value, final String[] values, final String pathFull) {
      super(name, description, value, values, pathFull);
      this.type = type;
   }

   /**
    * Returns null when the line does not fully match, or when the captured name is null or empty;
    * the name is checked only after the description and values have been parsed.
    */
   public static ShaderOption parseOption(final String line, String pathFull) {
      final Matcher matcher = PATTERN_CONST.matcher(line);
      if (isZero(matcher.matches() ? 1 : 0)) {
         return null;
      } else {
         String type = matcher.group(intConstants[1]);
         String name = matcher.group(intConstants[2]);
         String value = matcher.group(intConstants[3]);
         String description = matcher.group(intConstants[4]);
         // Takes the text between the marker strings at intConstants[5] and [6]. If it is found
         // and non-empty, it is replaced in the description by the slot-7 string and the result is
         // trimmed. It is also passed with the value to parseValues, whose result becomes the
         // option's values.
         String subStr = StrUtils.getSegment(description, stringConstants[intConstants[5]], stringConstants[intConstants[6]]);
         if (isNotNull(subStr) && isPositive(subStr.length())) {
            description = description.replace(subStr, stringConstants[intConstants[7]]).trim();
         }

         String[] parts = parseValues(value, subStr);
         if (isNotNull(name) && isPositive(name.length())) {
            // Strips the prefix held at string slot intConstants[8] from the path before storing
            // it.
            pathFull = StrUtils.removePrefix(pathFull, stringConstants[intConstants[8]]);
            return new ShaderOptionVariableConst(name, type, description, value, parts, pathFull);
         } else {
            return null;
         }
      }
   }

   /**
    * A line that fails the pattern gets the fixed answer in intConstants[0]. Otherwise
    * String.matches must match the whole captured name against this option's name, read as a
    * regular expression.
    */
   @Override
   public boolean matchesLine(final String line) {
      Matcher m = PATTERN_CONST.matcher(line);
      if (isZero(m.matches() ? 1 : 0)) {
         return intConstants[0] != 0;
      } else {
         String name = m.group(intConstants[2]);
         return name.matches(this.getName());
      }
   }

   /**
    * Rebuilds a declaration by interleaving the strings at the slots picked by intConstants[1] to
    * [4] with the stored type, the name and the current value, so a changed value appears in the
    * emitted line.
    */
   @Override
   public String getSourceLine() {
      return (new StringBuilder(stringConstants[intConstants[1]])).append(this.type).append(stringConstants[intConstants[2]]).append(this.getName()).append(stringConstants[intConstants[3]]).append(this.getValue()).append(stringConstants[intConstants[4]]).append(this.getValue()).toString();
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotNull(Object obj) {
      return obj != null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   // Base64-decodes the input and XORs it with the repeating key.
   private static String decodeXor(String encoded, String key) {
      // The decoded bytes are read as UTF-8 text, so the XOR below works on chars, not raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = intConstants[0]; isLessThan(i, length); ++i) {
         char c = chars[i];
         // keyIndex modulo the key length repeats the key over input longer than the key.
         sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         "".length();
         if ("  ".length() == 0) {
            return null;
         }
      }

      return String.valueOf(sb);
   }

   // Decrypts Base64 input with a key derived from the digest of the given key string.
   private static String decryptDigest(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // Mode intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On any failure this prints the stack trace and returns null, which leaves that string
         // slot null.
         e.printStackTrace();
         return null;
      }
   }

   // Decrypts Base64 input with DES, using the first bytes of the key string's digest.
   private static String decryptDes(String encoded, String key) {
      try {
         // Arrays.copyOf truncates or zero-pads the digest to intConstants[8] bytes for the DES
         // key.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initIntConstants() {
      // Slots 1 to 3 are 1, 2 and 3, taken from string lengths. Slot 9 sizes the string table, and
      // the decoders read slots 0, 2 and 8, so this must run before initStringConstants.
      intConstants = new int[10];
      intConstants[0] = (75+39-94+107^(0xc0^0xaa))&(0x48^0x64^(3^0x3a)^-" ".length());
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 0xef^0xc4^(0x4b^0x64);
      intConstants[5] = 0x62^0x40^(0x54^0x73);
      intConstants[6] = 0x2e^0x20^(0x65^0x6d);
      intConstants[7] = 0xc1^0xb2^(0xc4^0xb0);
      intConstants[8] = 0x3c^0x62^(0x74^0x22);
      intConstants[9] = 40+63-49+123^179+177-291+119;
   }

   private static void initStringConstants() {
      stringConstants = new String[intConstants[9]];
      stringConstants[intConstants[0]] = decodeXor("", "");
      stringConstants[intConstants[1]] = decryptDigest("", "");
      stringConstants[intConstants[2]] = decryptDes("", "");
      stringConstants[intConstants[3]] = decryptDes("", "");
      stringConstants[intConstants[4]] = decryptDes("", "");
      stringConstants[intConstants[5]] = decryptDes("", "");
      stringConstants[intConstants[6]] = decodeXor("", "");
      stringConstants[intConstants[7]] = decryptDigest("", "");
      stringConstants[intConstants[8]] = decodeXor("", "");
   }

   static {
      initIntConstants();
      initStringConstants();
      PATTERN_CONST = Pattern.compile(stringConstants[intConstants[0]]);
   }
}
