/*
 * Shader pack read from a zip archive on disk. The first resource or directory lookup opens the
 * archive, and it is reused until close releases it; a later lookup then reopens it. Each lookup
 * strips a prefix from a two-entry string table before asking the archive for the entry.
 */
package wellevia.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import optifine.StrUtils;

public class ShaderPackZip implements IShaderPack {
   protected File packFile;
   protected ZipFile packZipFile;
   private static int[] intConstants;
   private static String[] stringConstants;

   /**
    * Only stores the file; the archive is not opened until the first lookup.
    */
   public ShaderPackZip(String name, File file) {
      this.packFile = file;
      this.packZipFile = null;
   }

   @Override
   public String getName() {
      return this.packFile.getName();
   }

   @Override
   public InputStream getResourceAsStream(String resName) {
      try {
         if (isNull(this.packZipFile)) {
            this.packZipFile = new ZipFile(this.packFile);
         }

         // Resource lookups strip the string at intConstants[0].
         resName = StrUtils.removePrefix(resName, stringConstants[intConstants[0]]);
         ZipEntry zipEntry = this.packZipFile.getEntry(resName);
         // A missing entry gives null, and so does any exception. That includes failure to open
         // the archive, which leaves packZipFile null so the next call tries again.
         return isNull(zipEntry) ? null : this.packZipFile.getInputStream(zipEntry);
      } catch (Exception e) {
         return null;
      }
   }

   @Override
   public boolean hasDirectory(String name) {
      try {
         if (isNull(this.packZipFile)) {
            this.packZipFile = new ZipFile(this.packFile);
         }

         // Directory lookups strip the string at slot 1, not the one resource lookups use.
         name = StrUtils.removePrefix(name, stringConstants[intConstants[1]]);
         ZipEntry entry = this.packZipFile.getEntry(name);
         // A found entry yields true, since intConstants[1] is 1. A missing entry or an
         // IOException yields the value fixed by intConstants[0]. Only IOException is caught here.
         return isNotNull(entry) ? intConstants[1] != 0 : intConstants[0] != 0;
      } catch (IOException e) {
         return intConstants[0] != 0;
      }
   }

   @Override
   public void close() {
      if (isNotNull(this.packZipFile)) {
         try {
            this.packZipFile.close();
         } catch (Exception e) {
         }

         // Cleared even when closing fails, so the next lookup opens a fresh ZipFile.
         this.packZipFile = null;
      }

   }

   private static boolean isNotNull(Object obj) {
      return obj != null;
   }

   private static boolean isNull(Object obj) {
      return obj == null;
   }

   /**
    * Must run before initStringConstants, because slot 2 sizes the string table and decodeXor
    * reads slot 0.
    */
   private static void initIntConstants() {
      intConstants = new int[3];
      intConstants[0] = (0xe6^0xba)&~(0xa^0x56);
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   // Base64-decodes the input and XORs it with the repeating key.
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = intConstants[0]; isLessThan(i, length); ++i) {
         char c = chars[i];
         sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         "".length();
         if ("  ".length() <= (" ".length()&~" ".length())) {
            return null;
         }
      }

      return String.valueOf(sb);
   }

   private static void initStringConstants() {
      stringConstants = new String[intConstants[2]];
      stringConstants[intConstants[0]] = decodeXor("", "");
      stringConstants[intConstants[1]] = decodeXor("", "");
   }

   static {
      initIntConstants();
      initStringConstants();
   }
}
