/*
 * Holds per-thread, reusable scratch state for rendering one block: the block access, state and
 * position, plus buffers for quad bounds, bound flags, border flags, an ambient occlusion face and
 * a mutable colorizer position. getInstance hands out the calling thread's single instance,
 * creating it once and resetting it on every later call, so a caller must not keep it across
 * blocks. Block id, metadata and breaking-animation status start as -1 and are computed on first
 * request, then cached until the next reset.
 */
package optifine;

import java.util.BitSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;

public class RenderEnv
{
    /**
     * One RenderEnv per thread; getInstance both fills and reuses it.
     */
    private static ThreadLocal threadLocalInstance;
    private IBlockAccess blockAccess;
    private float[] quadBounds;
    private boolean[] borderFlags;
    private GameSettings gameSettings;
    private IBlockState blockState;
    /**
     * Filled by initConstants as {-1, 2, 3, 0, 1, 4}; -1 marks a value not yet computed, while 0
     * and 1 are the false and true states of breakingAnimation.
     */
    private static int[] constants;
    private BlockModelRenderer.AmbientOcclusionFace aoFace;
    private int blockId;
    private BlockPosM colorizerBlockPosM;
    private int metadata;
    private BitSet boundsFlags;
    private BlockPos blockPos;
    /**
     * -1 means unknown, 1 means the quads are breaking-overlay quads, 0 means they are not.
     */
    private int breakingAnimation;
    
    static {
        // Must run before any instance is built, because the constructor reads constants.
        initConstants();
        RenderEnv.threadLocalInstance = new ThreadLocal();
    }
    
    private RenderEnv(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        this.blockId = RenderEnv.constants[0];
        this.metadata = RenderEnv.constants[0];
        this.breakingAnimation = RenderEnv.constants[0];
        // Six faces times two floats each, so 12 entries.
        this.quadBounds = new float[EnumFacing.values().length * RenderEnv.constants[1]];
        this.boundsFlags = new BitSet(RenderEnv.constants[2]);
        this.aoFace = new BlockModelRenderer.AmbientOcclusionFace();
        this.colorizerBlockPosM = null;
        this.borderFlags = null;
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.gameSettings = Config.getGameSettings();
    }
    
    public boolean[] getBorderFlags() {
        // Allocated lazily with four entries and then reused; reset does not clear it, so values
        // from the previous block remain until overwritten.
        if (isNull(this.borderFlags)) {
            this.borderFlags = new boolean[RenderEnv.constants[5]];
        }
        return this.borderFlags;
    }
    
    private static void initConstants() {
        (RenderEnv.constants = new int[6])[0] = -" ".length();
        RenderEnv.constants[1] = "  ".length();
        RenderEnv.constants[2] = "   ".length();
        RenderEnv.constants[3] = 0;
        RenderEnv.constants[4] = " ".length();
        RenderEnv.constants[5] = 4;
    }
    
    private static boolean isNull(final Object object) {
        return object == null;
    }
    
    public static RenderEnv getInstance(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        // Each thread sees only its own instance, so no locking is needed; a repeat call on the
        // same thread returns the same object, reset to the new block.
        RenderEnv instance = (RenderEnv)RenderEnv.threadLocalInstance.get();
        if (isNull(instance)) {
            instance = new RenderEnv(blockAccess, blockState, blockPos);
            RenderEnv.threadLocalInstance.set(instance);
            return instance;
        }
        instance.reset(blockAccess, blockState, blockPos);
        return instance;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    public int getMetadata() {
        // Computed once per block and cached: a BlockStateBase supplies it directly, any other
        // state asks its block.
        if (isNegative(this.metadata)) {
            if (isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
                final BlockStateBase stateBase = (BlockStateBase)this.blockState;
                this.metadata = stateBase.getMetadata();
            }
            else {
                this.metadata = this.blockState.getBlock().getMetaFromState(this.blockState);
            }
        }
        return this.metadata;
    }
    
    public IBlockState getBlockState() {
        return this.blockState;
    }
    
    public int getBlockId() {
        // Same lazy caching as getMetadata, with BlockStateBase answering directly and other
        // states going through Block.getIdFromBlock.
        if (isNegative(this.blockId)) {
            if (isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
                final BlockStateBase stateBase = (BlockStateBase)this.blockState;
                this.blockId = stateBase.getBlockId();
            }
            else {
                this.blockId = Block.getIdFromBlock(this.blockState.getBlock());
            }
        }
        return this.blockId;
    }
    
    public boolean isBreakingAnimation() {
        // Returns false while the status is still unknown (-1); only the quad and list overloads
        // resolve it.
        return isEqual(this.breakingAnimation, RenderEnv.constants[4]);
    }
    
    public boolean isBreakingAnimation(final BakedQuad quad) {
        // Decided once per block from the first quad passed in; later quads do not change the
        // cached answer.
        if (isNegative(this.breakingAnimation)) {
            if (isNonZero((quad instanceof BreakingFour) ? 1 : 0)) {
                this.breakingAnimation = RenderEnv.constants[4];
            }
            else {
                this.breakingAnimation = RenderEnv.constants[3];
            }
        }
        return isEqual(this.breakingAnimation, RenderEnv.constants[4]);
    }
    
    public BitSet getBoundsFlags() {
        return this.boundsFlags;
    }
    
    public BlockModelRenderer.AmbientOcclusionFace getAoFace() {
        return this.aoFace;
    }
    
    private void reset(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.blockId = RenderEnv.constants[0];
        this.metadata = RenderEnv.constants[0];
        this.breakingAnimation = RenderEnv.constants[0];
        // Clearing the cached values forces the next block to recompute them; quadBounds, aoFace
        // and borderFlags are not cleared here.
        this.boundsFlags.clear();
    }
    
    public boolean isBreakingAnimation(final List quads) {
        // An empty list leaves the status unknown, so a later call can still decide it; otherwise
        // only element 0 is checked.
        if (isNegative(this.breakingAnimation) && isPositive(quads.size())) {
            if (isNonZero((quads.get(RenderEnv.constants[3]) instanceof BreakingFour) ? 1 : 0)) {
                this.breakingAnimation = RenderEnv.constants[4];
            }
            else {
                this.breakingAnimation = RenderEnv.constants[3];
            }
        }
        return isEqual(this.breakingAnimation, RenderEnv.constants[4]);
    }
    
    public BlockPosM getColorizerBlockPosM() {
        if (isNull(this.colorizerBlockPosM)) {
            // Created once at the origin and then reused for this thread, so callers get the same
            // mutable position each time.
            this.colorizerBlockPosM = new BlockPosM(RenderEnv.constants[3], RenderEnv.constants[3], RenderEnv.constants[3]);
        }
        return this.colorizerBlockPosM;
    }
    
    public float[] getQuadBounds() {
        return this.quadBounds;
    }
}
