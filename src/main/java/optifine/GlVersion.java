/*
 * Holds a version as major, minor, release and an optional suffix, built through a chain of
 * constructors that default release to 0 and suffix to null. toInt packs the parts into one
 * comparable number, and toString joins them with separator strings from stringConstants. The
 * static initializer fills intConstants before stringConstants, because the string table's size
 * and slot indexes come from the int table.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GlVersion {
   private static boolean isNull(Object value) {
      if (value == null) {
         return true;
      } else {
         return false;
      }
   }

   private int major;
   private int minor;
   private int release;
   /**
    * A null suffix selects the first toString branch; a non-null suffix is appended at the end.
    */
   private String suffix;

   public int getRelease() {
      return this.release;
   }

   public GlVersion(int major, int minor) {
      // Release defaults to intConstants[0], which is 0.
      this(major, minor, intConstants[(0)]);
   }

   public int getMajor() {
      return this.major;
   }

   /**
    * Uses intConstants 1, 2 and 3, which are 9, 100 and 10. A minor above 9 gives major*100+minor
    * and ignores release, so 4.10 becomes 410. Otherwise a release above 9 is clamped to 9, so
    * 3.2.15 becomes 329. The plain case gives major*100+minor*10+release, so 2.1.3 becomes 213.
    */
   public int toInt() {
      int version = 0;
      if (isGreater(this.minor, intConstants[(1)])) {
         version = this.major * intConstants[(2)] + this.minor;
      } else if (isGreater(this.release, intConstants[(1)])) {
         version = this.major * intConstants[(2)] + this.minor * intConstants[(3)] + intConstants[(1)];
      } else {
         version = this.major * intConstants[(2)] + this.minor * intConstants[(3)] + this.release;
      }

      return version;
   }

   @Override
   public String toString() {
      // The two branches take their separators from different string slots (0 and 1, or 2 and 3
      // through intConstants 4 to 6), and only the second branch adds the suffix.
      return this.suffix == null
            ? String.valueOf(new StringBuilder().append(this.major).append(stringConstants[(intConstants[(0)])])
                  .append(this.minor).append(stringConstants[(intConstants[(4)])]).append(this.release))
            : String.valueOf(new StringBuilder().append(this.major).append(stringConstants[(intConstants[(5)])])
                  .append(this.minor).append(stringConstants[(intConstants[(6)])]).append(this.release)
                  .append(this.suffix));
   }

   private static String[] stringConstants;

   private static void initStringConstants() {
      // The size intConstants[7] is 4, and the four assignments fill slots 0 to 3.
      stringConstants = new String[(intConstants[(7)])];
      stringConstants[(intConstants[(0)])] = decryptDes("", "");
      stringConstants[(intConstants[(4)])] = decodeXor("", "");
      stringConstants[(intConstants[(5)])] = decryptDes("", "");
      stringConstants[(intConstants[(6)])] = decryptDes("", "");
   }

   private static int[] intConstants;

   private static void initIntConstants() {
      intConstants = new int[9];
      intConstants[(0)] = 0;
      intConstants[(1)] = 9;
      intConstants[(2)] = 100;
      intConstants[(3)] = 10;
      intConstants[(4)] = 1;
      intConstants[(5)] = 2;
      intConstants[(6)] = 3;
      intConstants[(7)] = 4;
      intConstants[(8)] = 8;
   }

   /**
    * Values are stored as given, with no range or null checks.
    */
   public GlVersion(int major, int minor, int release, String suffix) {
      this.major = major;
      this.minor = minor;
      this.release = release;
      this.suffix = suffix;
   }

   public GlVersion(int major, int minor, int release) {
      this(major, minor, release, null);
   }

   private static boolean isGreater(int value, int limit) {
      if (value > limit) {
         return true;
      } else {
         return false;
      }
   }

   public int getMinor() {
      return this.minor;
   }

   // Decodes a Base64 constant XOR-ed with the repeating key
   private static String decodeXor(String data, String key) {
      // The Base64 text is decoded as UTF-8, and each char is XORed with key[i % key.length].
      // Because i and k advance together, the fifth char with a three-char key uses key[1].
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
      StringBuilder stringbuilder = new StringBuilder();
      char[] achar = key.toCharArray();
      int i = intConstants[(0)];
      char[] achar2 = data.toCharArray();
      int j = achar2.length;
      int k = intConstants[(0)];

      while (isLess(k, j)) {
         char c = achar2[k];
         stringbuilder.append((char) (c ^ achar[i % achar.length]));
         ++i;
         ++k;
      }

      return String.valueOf(stringbuilder);
   }

   private static boolean isLess(int value, int limit) {
      if (value < limit) {
         return true;
      } else {
         return false;
      }
   }

   // Decodes a Base64 DES-encrypted constant
   private static String decryptDes(String data, String key) {
      try {
         // The digest is copied to intConstants[8], which is 8 bytes, the DES key size. Mode
         // intConstants[5] is 2, which is decrypt. Failures print and return null.
         SecretKeySpec secretkeyspec = new SecretKeySpec(
               Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                     intConstants[(8)]),
               "DES");
         Cipher des = Cipher.getInstance("DES");
         des.init(intConstants[(5)], secretkeyspec);
         return new String(
               des.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
               StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   static {
      // Ints first, because initStringConstants sizes and indexes its array through them.
      initIntConstants();
      initStringConstants();
   }
}
