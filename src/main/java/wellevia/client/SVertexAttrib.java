/*
 * Holds one vertex attribute's slot index, element count and element type, plus a byte offset that
 * the constructor does not set.
 */
package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexAttrib
{
    public int index;
    public VertexFormatElement.EnumType type;
    /**
     * Stays 0 after construction until it is assigned directly, because the constructor leaves it
     * unset.
     */
    public int offset;
    public int count;

    public SVertexAttrib(int index, int count, VertexFormatElement.EnumType type)
    {
        this.index = index;
        this.count = count;
        this.type = type;
    }
}
