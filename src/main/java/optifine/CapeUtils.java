/*
 * Fetches a player's cape image from a URL and registers it as a texture. downloadCape builds a
 * URL and a resource location from the player's name and from strings decrypted when the class
 * loads. If the texture manager already holds a finished download under that location, it reuses
 * that result. Otherwise it registers a new ThreadDownloadImageData whose buffer passes the image
 * through parseCape and sets the cape location once the image is available. parseCape copies the
 * image into the top-left corner of a canvas that is doubled until it covers the source.
 */
package optifine;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.IImageBuffer;
import net.minecraft.client.renderer.ImageBufferDownload;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FilenameUtils;

public class CapeUtils {
   private static int[] intConstants;
   private static String[] stringConstants;

   static {
      // Must run before initStringConstants, because the string array's size, its indices and the
      // cipher mode all come from intConstants.
      initIntConstants();
      initStringConstants();
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   public static BufferedImage parseCape(BufferedImage img) {
      int width = intConstants[3];
      int height = intConstants[4];
      int imageWidth = img.getWidth();

      // Double the canvas until it covers the source image
      for(int imageHeight = img.getHeight(); !isGreaterOrEqual(width, imageWidth) || !isGreaterOrEqual(height, imageHeight); ) {
         // Both sides grow by the same factor on each pass, so the canvas keeps the shape of its
         // starting size even when the source is larger in only one dimension.
         width *= intConstants[2];
         height *= intConstants[2];
      }

      BufferedImage bufferedimage = new BufferedImage(width, height, intConstants[2]);
      Graphics graphics = bufferedimage.getGraphics();
      graphics.drawImage(img, intConstants[0], intConstants[0], null);
      graphics.dispose();
      return bufferedimage;
   }

   private static boolean isGreaterOrEqual(int x, int y) {
      return x >= y;
   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   private static void initStringConstants() {
      stringConstants = new String[intConstants[5]];
      stringConstants[intConstants[0]] = (decryptBlowfish("d1FdANDH2REsrML+Za+Rf34KE1ac7Q7dcBea1AgCCM0=", "omZLz"));
      stringConstants[intConstants[1]] = (decryptDes("ba2FhchtTIA=", "xBwIQ"));
      stringConstants[intConstants[2]] = (decryptDes("W5GZPVUYhN4=", "iAcoG"));
   }

   private static String decryptDes(String text, String key) {
      String decryptedText = null;

      try {
         // The DES key is the MD5 digest of the key string, cut to the length in intConstants[6].
         byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
         keyBytes = Arrays.copyOf(keyBytes, intConstants[6]);
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], secretKey);
         byte[] encryptedBytes = Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
         decryptedText = new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On any failure decryptedText stays null, and that null is stored in the string table.
         e.printStackTrace();
      }

      return decryptedText;
   }

    public static void downloadCape(final AbstractClientPlayer player) {
        String name = player.getNameClear();

        // Goes on only for a name that is non-null and non-empty. isZero tests the 0 or 1 that the
        // emptiness check is mapped to.
        if (isNotNull(name) && isZero(name.isEmpty() ? intConstants[1] : intConstants[0])) {
            String url = String.valueOf(new StringBuilder(stringConstants[intConstants[0]]).append(name).append(stringConstants[intConstants[1]]));
            String baseName = FilenameUtils.getBaseName(url);
            // The location is the third table string plus the URL's base name, the file name with
            // its path and extension removed. Two players share a texture only when these base
            // names match.
            final ResourceLocation resourcelocation = new ResourceLocation(String.valueOf(new StringBuilder(stringConstants[intConstants[2]]).append(baseName)));
            TextureManager texturemanager = Minecraft.getMinecraft().getTextureManager();
            ITextureObject itextureobject = texturemanager.getTexture(resourcelocation);

            if (isNotNull(itextureobject) && isNonZero(itextureobject instanceof ThreadDownloadImageData ? intConstants[1] : intConstants[0])) {
                ThreadDownloadImageData threaddownloadimagedata = (ThreadDownloadImageData) itextureobject;

                // Once imageFound is set, the earlier result is reused: true attaches the cape and
                // false leaves it unset, and in both cases no new download starts.
                if (isNotNull(threaddownloadimagedata.imageFound)) {
                    if (isNonZero(threaddownloadimagedata.imageFound.booleanValue() ? intConstants[1] : intConstants[0])) {
                        player.setLocationOfCape(resourcelocation);
                    }

                    return;
                }
            }

            // Reached when there is no texture, the texture is another type, or imageFound is
            // still null; the new download is registered under the same location.
            IImageBuffer iimagebuffer = new IImageBuffer() {
                ImageBufferDownload ibd = new ImageBufferDownload();

                @Override
                public BufferedImage parseUserSkin(BufferedImage image) {
                    return CapeUtils.parseCape(image);
                }

                @Override
                public void skinAvailable() {
                    player.setLocationOfCape(resourcelocation);
                }
            };
            ThreadDownloadImageData downloadData = new ThreadDownloadImageData(null, url, null, iimagebuffer);
            downloadData.pipeline = intConstants[1] != intConstants[0];
            texturemanager.loadTexture(resourcelocation, downloadData);
        }
    }

   private static String decryptBlowfish(String text, String key) {
      String decryptedText = null;

      try {
         // Unlike decryptDes, the full MD5 digest is used as the Blowfish key, with no truncation.
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(intConstants[2], secretKey);
         byte[] encryptedBytes = Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
         decryptedText = new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return decryptedText;
   }

   private static void initIntConstants() {
      intConstants = new int[7];
      intConstants[0] = ((113 ^ 107 ^ (82 ^ 121)) & ((102 ^ 79 ^ (238 ^ 195)) & ~" ".length()));
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = (69 ^ 99 ^ (56 ^ 94));
      intConstants[4] = (44 ^ 12);
      intConstants[5] = "   ".length();
      intConstants[6] = (93 ^ 78 ^ (190 ^ 165));
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }
}
