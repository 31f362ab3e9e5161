/*
 * Provides a fallback texture that builds its image in code instead of reading a resource, so
 * construction can pass a null resource manager.
 */
package wellevia.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

public class DefaultTexture extends AbstractTexture {

    public DefaultTexture() {
        this.loadTexture(null);
    }

    @Override
    public void loadTexture(final IResourceManager resourceManager) {
        // The table holds 1, -1 and 0. The image is requested with 1 and -1, then set up as 1 by 1
        // with both flags false.
        final int[] image = ShadersTex.createAIntImage(this.vintArray[0], this.vintArray[1]);
        ShadersTex.setupTexture(this.getMultiTexID(), image, this.vintArray[0], this.vintArray[0], this.vintArray[2] != 0, this.vintArray[2] != 0);
    }

    private static void initVints() {
        (DefaultTexture.vintArray = new int[3])[2] = ((42 + 31 - 67 + 148 ^ 132 + 21 - 91 + 95) & (151 + 69 - 95 + 58 ^ 36 + 80 - 63 + 123 ^ -" ".length()));
        DefaultTexture.vintArray[0] = " ".length();
        DefaultTexture.vintArray[1] = -" ".length();
    }

    static {
        initVints();
    }

    private static int[] vintArray;
}
