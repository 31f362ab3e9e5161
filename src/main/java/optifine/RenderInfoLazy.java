/*
 * Keeps a render chunk and builds its render information object only when first asked for, caching
 * it until a different chunk is set.
 */
package optifine;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.chunk.RenderChunk;

public class RenderInfoLazy
{
    private RenderChunk renderChunk;
    private RenderGlobal.ContainerLocalRenderInformation renderInfo;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        (RenderInfoLazy.constants = new int[1])[0] = 0;
    }
    
    public RenderChunk getRenderChunk() {
        return this.renderChunk;
    }
    
    public void setRenderChunk(final RenderChunk renderChunk) {
        this.renderChunk = renderChunk;
        // Drops the cached info so the next getRenderInfo builds it for the new chunk.
        this.renderInfo = null;
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    public RenderGlobal.ContainerLocalRenderInformation getRenderInfo() {
        if (isNull(this.renderInfo)) {
            // Built from the current chunk with null and 0 as the other two arguments.
            this.renderInfo = new RenderGlobal.ContainerLocalRenderInformation(this.renderChunk, null, RenderInfoLazy.constants[0]);
        }
        return this.renderInfo;
    }
}
