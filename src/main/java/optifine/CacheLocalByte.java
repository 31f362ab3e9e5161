/*
 * Stores one byte per cell of a fixed 3D box of world coordinates, each cell addressed by its
 * absolute x, y and z minus the current offset. The constructor allocates the array and fills it
 * with a sentinel, and setOffset moves the box and refills it. get remembers the row and index it
 * read, so setLast can write to that same cell without working out the position again. setLast is
 * meant to follow a get that succeeded.
 */
package optifine;

public class CacheLocalByte {
   private int maxX = constants[0];
   private int maxY;
   private int maxZ;
   private int offsetX;
   private int offsetY;
   private int offsetZ;
   private byte[][][] cache = null;
   private byte[] lastZs = null;
   private int lastDz;
   private static int[] constants;

   static {
      initConstants();
   }

   /**
    * Coordinates outside the box are caught, logged and answered with constants[3], the same value
    * resetCache writes, so a caller cannot tell an unfilled cell from an outside one. lastZs and
    * lastDz may already be updated when the read fails.
    */
   public byte get(int x, int y, int z) {
      try {
         this.lastZs = this.cache[x - this.offsetX][y - this.offsetY];
         this.lastDz = z - this.offsetZ;
         return this.lastZs[this.lastDz];
      } catch (ArrayIndexOutOfBoundsException e) {
         e.printStackTrace();
         return (byte) constants[3];
      }
   }


   private static void initConstants() {
      constants = new int[4];
      constants[0] = (83 + 168 - 121 + 83 ^ 63 + 123 - 151 + 164);
      constants[1] = (47 + 21 - 33 + 93);
      constants[2] = (64 + 92 - 121 + 147 ^ 106 + 7 - -51 + 5) & (237 ^ 179 ^ (232 ^ 169) ^ -" ".length());
      constants[3] = -" ".length();
   }

   public void setLast(byte value) {
      try {
         // Writes to the cell found by the last get. If get has never run, or its index was out of
         // range, the exception is caught and printed, and no cell changes.
         this.lastZs[this.lastDz] = value;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void resetCache() {
      // Visits every cell, so each reset costs sizeX times sizeY times sizeZ writes.
      for(int x = constants[2]; !isGreaterOrEqual(x, this.maxX); x++) {
         for(int y = constants[2]; !isGreaterOrEqual(y, this.maxY); y++) {
            for(int z = constants[2]; !isGreaterOrEqual(z, this.maxZ); z++) {
               this.cache[x][y][z] = (byte)constants[3];
            }
         }
      }

   }

   private static boolean isGreaterOrEqual(int value, int limit) {
      return value >= limit;
   }

   public CacheLocalByte(int sizeX, int sizeY, int sizeZ) {
      this.maxX = sizeX;
      this.maxY = sizeY;
      this.maxZ = sizeZ;
      this.cache = new byte[sizeX][sizeY][sizeZ];
      this.resetCache();
   }

   public void setOffset(int offsetX, int offsetY, int offsetZ) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.offsetZ = offsetZ;
      this.resetCache();
   }
}
