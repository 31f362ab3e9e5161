/*
 * Holds a four-float uniform plus a copy of the last uploaded components, so repeated identical
 * setValue calls send nothing to GL. ShaderUniformBase clears that copy on each program change.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformFloat4 extends ShaderUniformBase {
   /**
    * indices[0] is 8 ^ 12 = 4, one slot per component; the static block has already run when this
    * instance initializer executes.
    */
   private float[] values = new float[indices[0]];
   private static int[] indices;

   static {
      initIndices();
   }

   public ShaderUniformFloat4(String name) {
      super(name);
   }

   @Override
   protected void onProgramChanged() {
      // Zeroing the copy means a setValue(0, 0, 0, 0) made right after a program change uploads
      // nothing.
      this.values[indices[1]] = 0.0F;
      this.values[indices[2]] = 0.0F;
      this.values[indices[3]] = 0.0F;
      this.values[indices[4]] = 0.0F;
   }

   public float[] getValues() {
      return this.values;
   }

   public void setValue(float x, float y, float z, float w) {
      if(isNonNegative(this.getLocation())) {
         // Skip the upload when all four components are unchanged
         if(isZero(compareFloats(this.values[indices[1]], x)) && isZero(compareFloats(this.values[indices[2]], y)) && isZero(compareFloats(this.values[indices[3]], z)) && isZero(compareFloats(this.values[indices[4]], w))) {
            return;
         }

         ARBShaderObjects.glUniform4fARB(this.getLocation(), x, y, z, w);
         Shaders.checkGLError(this.getName());
         // The copy is updated only after an upload, so while the location is -1 it keeps its old
         // contents.
         this.values[indices[1]] = x;
         this.values[indices[2]] = y;
         this.values[indices[3]] = z;
         this.values[indices[4]] = w;
      }

   }

   private static int compareFloats(float first, float second) {
      // Returns 1, 0 or -1 as first is greater, equal or less; a NaN on either side yields -1, so
      // a NaN component always forces an upload.
      return first > second?indices[2]:(first == second?indices[1]:-indices[2]);
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static void initIndices() {
      indices = new int[5];
      indices[0] = 8 ^ 12;
      indices[1] = 0;
      indices[2] = " ".length();
      indices[3] = "  ".length();
      indices[4] = "   ".length();
   }

   private static boolean isZero(int value) {
      return value == 0;
   }
}
