/*
 * Holds a block face together with a Vec3 offset. The offset is fixed at construction, while
 * enumFacing is a public field that callers can reassign.
 */
package ixdaren.initclt.util.world;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

public class EnumFacingOffset
{
    private final Vec3 offset;
    public EnumFacing enumFacing;
    
    public EnumFacingOffset(final EnumFacing enumFacing, final Vec3 offset) {
        this.enumFacing = enumFacing;
        this.offset = offset;
    }
    
    public EnumFacing getEnumFacing() {
        return this.enumFacing;
    }
    
    public Vec3 getOffset() {
        return this.offset;
    }
}
