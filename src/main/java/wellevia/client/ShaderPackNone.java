/*
 * Shader pack with no content: every resource lookup returns null and close does nothing.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackNone implements IShaderPack {
   private static int[] flags;

   @Override
   public InputStream getResourceAsStream(String resName) {
      return null;
   }

   @Override
   public void close() {
   }

   @Override
   public boolean hasDirectory(String name) {
      // Ignores the name; the result is whatever flags[0] was set to when the class loaded.
      return flags[0] != 0;
   }

   private static void initFlags() {
      flags = new int[1+3-4+1];
      flags[1-1] = (0xc^0x4d^(0x53^0x5b))&(120+130-198+89^4+94- -35+63^-" ".length());
   }

   @Override
   public String getName() {
      return Shaders.packNameNone;
   }

   static {
      initFlags();
   }
}
