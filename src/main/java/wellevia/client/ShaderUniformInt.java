/*
 * Holds an integer uniform and calls glUniform1iARB only when the location is valid and the value
 * differs from the cached one.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformInt extends ShaderUniformBase {
   private static int[] indices;
   private int value;

   static {
      initIndices();
   }

   public ShaderUniformInt(String name) {
      super(name);
      // -1 marks that nothing has been uploaded yet, so setValue(-1) is skipped after construction
      // or after a program change.
      this.value = indices[0];
   }

   @Override
   protected void onProgramChanged() {
      this.value = indices[0];
   }

   public int getValue() {
      return this.value;
   }

   public void setValue(int value) {
      if(isNonNegative(this.getLocation()) && intsDiffer(this.value, value)) {
         ARBShaderObjects.glUniform1iARB(this.getLocation(), value);
         Shaders.checkGLError(this.getName());
         // The value is cached after the upload, so the next call with the same value is skipped.
         this.value = value;
      }

   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean intsDiffer(int first, int second) {
      return first != second;
   }

   private static void initIndices() {
      indices = new int[1];
      indices[0] = -" ".length();
   }
}
