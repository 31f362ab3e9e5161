/*
 * Sorts LWJGL display modes in ascending order, where the first differing property decides. The
 * comparator is raw, so both arguments must be DisplayMode instances or compare throws
 * ClassCastException.
 */
package optifine;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

/**
 * Orders display modes by width, then height, then bits per pixel, then frequency.
 */
public class DisplayModeComparator implements Comparator
{
    /**
     * Holds one zero, set by the static initializer before any compare call, and returned when all
     * four properties tie.
     */
    private static int[] defaultResult;

    static
    {
        initDefaultResult();
    }

    private static boolean notEqual(int first, int second)
    {
        return first != second;
    }

    private static void initDefaultResult()
    {
        defaultResult = new int[1];
        defaultResult[0] = 0;
    }

    @Override
    public int compare(Object first, Object second)
    {
        DisplayMode firstMode = (DisplayMode)first;
        DisplayMode secondMode = (DisplayMode)second;
        int result;
        if (notEqual(firstMode.getWidth(), secondMode.getWidth()))
        {
            // The difference's sign gives the order: width 800 against 1024 yields -224, so the
            // 800-wide mode sorts first.
            result = firstMode.getWidth() - secondMode.getWidth();
        }
        else if (notEqual(firstMode.getHeight(), secondMode.getHeight()))
        {
            result = firstMode.getHeight() - secondMode.getHeight();
        }
        else if (notEqual(firstMode.getBitsPerPixel(), secondMode.getBitsPerPixel()))
        {
            result = firstMode.getBitsPerPixel() - secondMode.getBitsPerPixel();
        }
        else if (notEqual(firstMode.getFrequency(), secondMode.getFrequency()))
        {
            // Frequency is reached only when width, height and bit depth are all equal.
            result = firstMode.getFrequency() - secondMode.getFrequency();
        }
        else
        {
            // All compared properties match
            result = defaultResult[0];
        }

        return result;
    }
}
