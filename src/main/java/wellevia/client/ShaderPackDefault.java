/*
 * Shader pack served from the classpath relative to this class and named by
 * Shaders.packNameDefault; close has nothing to release.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackDefault implements IShaderPack {
   private static int[] flags;

   @Override
   public void close() {
   }

   @Override
   public InputStream getResourceAsStream(String resName) {
      return ShaderPackDefault.class.getResourceAsStream(resName);
   }

   @Override
   public boolean hasDirectory(String dirName) {
      // Ignores the directory name; the answer is fixed by flags[0], which is set once at class
      // load.
      return flags[0] != 0;
   }

   @Override
   public String getName() {
      return Shaders.packNameDefault;
   }

   private static void initFlags() {
      flags = new int[1+0-0+0];
      flags[0+0+0+0] = (0x1b^0x2a)&~(0xb^0x3a);
   }

   static {
      initFlags();
   }
}
