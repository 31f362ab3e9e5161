/*
 * Walks a slanted box of block positions, stepping z fastest, then y, then x, and after each x
 * step it shifts the y and z ranges by fixed deltas. The constructor fixes the bounds and the
 * first hasNext value. Each next() call loads the current coordinates into one shared mutable
 * position, advances them with nextPos, and recomputes hasNext. The static block fills the int
 * table before the string table, because the decoders and initStrings read from it.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.BlockPos;

import optifine.BlockPosM;

public class IteratorAxis implements Iterator<BlockPos>
{
    private static String[] strings;

    /**
     * The order matters: initStrings and every decoder index the constants table, so it must exist
     * first.
     */
    static
    {
        initConstants();
        initStrings();
    }

    /**
     * Hashes the key text, keeps the first constants[11] = 8 bytes of the digest as the DES key,
     * Base64-decodes the input and runs the cipher in mode constants[5] = 2 (decrypt). On any
     * exception it prints the trace and returns null.
     */
    private static String decryptDES(String input, String key)
    {
        try
        {
            SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
            .digest(key.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(constants[5], k);
            return new String(c.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptDES, but uses the whole digest as the key.
     */
    private static String decryptAES(String input, String key)
    {
        try
        {
            SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(constants[5], k);
            return new String(c.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each char with the key chars in a repeating cycle (key
     * index j % length, with j starting at 0).
     */
    private static String decryptXOR(String input, String key)
    {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = constants[0];
        char[] inputChars = input.toCharArray();

        for (int i = constants[0]; i < inputChars.length; ++i)
        {
            sb.append((char)(inputChars[i] ^ keyChars[j % keyChars.length]));
            ++j;
        }

        return String.valueOf(sb);
    }

    private static void initStrings()
    {
        // The table has constants[10] = 5 slots, and indices 0 through 4 are all filled below.
        strings = new String[constants[10]];
        strings[constants[0]] = decryptAES("", "");
        strings[constants[1]] = decryptXOR("", "");
        strings[constants[5]] = decryptAES("", "");
        strings[constants[8]] = decryptAES("", "");
        strings[constants[9]] = decryptDES("", "");
    }

    private static int[] constants;

    /**
     * Indices 2 to 7 hold the sample corners for main; index 5 also serves as the cipher mode.
     */
    private static void initConstants()
    {
        constants = new int[12];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = -2;
        constants[3] = 10;
        constants[4] = 20;
        constants[5] = 2;
        constants[6] = 12;
        constants[7] = 22;
        constants[8] = 3;
        constants[9] = 4;
        constants[10] = 5;
        constants[11] = 8;
    }

    /**
     * Lowering the y and z ends by 0.5 makes the strict < test exclusive for fractional starts.
     * For start (-2,10,20) and end (2,12,22), x runs -2..1, y runs 10..11 and z runs 20..21. If
     * any start is not below its end, the iterator is empty.
     */
    public IteratorAxis(BlockPos posStartIn, BlockPos posEndIn, double yDeltaIn, double zDeltaIn)
    {
        this.yDelta = yDeltaIn;
        this.zDelta = zDeltaIn;
        this.xStart = posStartIn.getX();
        this.yStart = posStartIn.getY();
        this.zStart = posStartIn.getZ();
        this.xEnd = posEndIn.getX();
        this.yEnd = posEndIn.getY() - 0.5D;
        this.zEnd = posEndIn.getZ() - 0.5D;
        this.xNext = this.xStart;
        this.yNext = this.yStart;
        this.zNext = this.zStart;
        int hasNextInt = this.xNext < this.xEnd && this.yNext < this.yEnd && this.zNext < this.zEnd ? constants[1] : constants[0];
        this.hasNext = (hasNextInt & 1) != constants[0];
    }

    public static void main(String[] args) throws Exception
    {
        BlockPos posStart = new BlockPos(constants[2], constants[3], constants[4]);
        BlockPos posEnd = new BlockPos(constants[5], constants[6], constants[7]);
        double yDelta = -0.5D;
        double zDelta = 0.5D;
        IteratorAxis iterator = new IteratorAxis(posStart, posEnd, yDelta, zDelta);
        // Decoded strings 1 to 4 label the corners and deltas in one header line.
        System.out.println(strings[constants[1]] + posStart + strings[constants[5]] + posEnd + strings[constants[8]] + yDelta + strings[constants[9]] + zDelta);

        while (iterator.hasNext())
        {
            BlockPos pos = iterator.next();
            System.out.println(String.valueOf(pos));
        }
    }

    public boolean hasNext()
    {
        return this.hasNext;
    }

    /**
     * Returns the same BlockPosM every time, overwritten in place, so a caller must copy it to
     * keep it.
     */
    public BlockPos next()
    {
        if ((this.hasNext ? 1 : 0) == constants[0])
        {
            throw new NoSuchElementException();
        }
        else
        {
            this.pos.setXyz(this.xNext, this.yNext, this.zNext);
            this.nextPos();
            // After nextPos wraps, y and z sit at their starts, which stay below their ends
            // because both bounds move by the same delta. So in practice only x reaching xEnd
            // stops the walk.
            int hasNextInt =
                    (this.xNext < this.xEnd) ?
                            ((this.yNext < this.yEnd) ?
                                    ((this.zNext < this.zEnd) ?
                                            constants[1] :
                                            constants[0])
                                    :
                                    constants[0])
                            :
                            constants[0];
            this.hasNext = ((hasNextInt & 1) != constants[0]);
            return this.pos;
        }
    }

    private void nextPos()
    {
        ++this.zNext;

        if (this.zNext >= this.zEnd)
        {
            this.zNext = this.zStart;
            ++this.yNext;

            // The window widths stay fixed while they slide. In the sample, after the x = -2
            // layer, y spans 9.5 to 11.0 and z spans 20.5 to 22.0.
            if (this.yNext >= this.yEnd)
            {
                this.yNext = this.yStart;
                this.yStart = this.yStart + this.yDelta;
                this.yEnd = this.yEnd + this.yDelta;
                this.yNext = this.yStart;
                this.zStart = this.zStart + this.zDelta;
                this.zEnd = this.zEnd + this.zDelta;
                this.zNext = this.zStart;
                this.xNext += constants[1];
            }
        }
    }

    public void remove()
    {
        // Removal is unsupported and always throws with decoded string 0.
        throw new RuntimeException(strings[constants[0]]);
    }

    /**
     * A single instance is reused for every result of next().
     */
    private BlockPosM pos = new BlockPosM(constants[0], constants[0], constants[0]);
    private int xStart;
    private int xEnd;
    private int xNext;
    private double yDelta;
    private double yStart;
    private double yEnd;
    private double yNext;
    private double zDelta;
    private double zStart;
    private double zEnd;
    private double zNext;
    private boolean hasNext;
}
