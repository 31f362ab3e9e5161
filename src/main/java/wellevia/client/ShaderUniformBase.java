/*
 * Caches one named shader uniform's program handle and location. The location is fetched again
 * only when setProgram gets a different program, and the subclass then resets its cached value
 * through onProgramChanged.
 */
package wellevia.client;

import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniformBase {
   private static int[] indices;
   private int program;
   private int location;
   private String name;

   static {
      initTables();
   }

   public ShaderUniformBase(String name) {
      // Program and location both start at -1, so the first setProgram call with any other handle
      // triggers a lookup.
      this.program = indices[0];
      this.location = indices[0];
      this.name = name;
   }

   protected abstract void onProgramChanged();

   public void setProgram(int program) {
      if(intsDiffer(this.program, program)) {
         this.program = program;
         this.location = ARBShaderObjects.glGetUniformLocationARB(program, this.name);
         this.onProgramChanged();
      }

   }

   public String getName() {
      return this.name;
   }

   public int getProgram() {
      return this.program;
   }

   public int getLocation() {
      return this.location;
   }

   public boolean isDefined() {
      // A location of -1, which GL returns for a name that is not an active uniform, gives false;
      // any location of 0 or more gives true.
      return isNonNegative(this.location)?indices[1] != 0:indices[2] != 0;
   }

   private static void initTables() {
      indices = new int[3];
      indices[0] = -" ".length();
      indices[1] = " ".length();
      indices[2] = 0;
   }

   private static boolean intsDiffer(int first, int second) {
      return first != second;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }
}
