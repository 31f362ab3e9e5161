package io.netty.handler.codec.compression;

// Ordinal-to-case table for switches over ZlibWrapper.
class JdkZlibEncoder$4 {
    static final int[] $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper;
    private static int[] switchValues;
    
    static {
        // Must come before the table fill, since the assignments read switchValues. A
        // NullPointerException there would escape the NoSuchFieldError handlers.
        initSwitchValues();
        $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper = new int[ZlibWrapper.values().length];
        mapping: {
            // If GZIP or ZLIB is missing at run time, its slot stays 0 and the switch takes its
            // default branch. Other ZlibWrapper constants are never mapped here, so they also
            // reach default.
            try {
                JdkZlibEncoder$4.$SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.GZIP.ordinal()] = JdkZlibEncoder$4.switchValues[0];
                "".length();
                if ((0x70 ^ 0x78 ^ (0xBB ^ 0xB7))
                        == ((0x7A ^ 0x24 ^ (0x98 ^ 0xA5)) & (161 + 52 - 136 + 116 ^ 4 + 104 - 66 + 120 ^ -" ".length()))) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError) {
            }
            try {
                JdkZlibEncoder$4.$SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB.ordinal()] = JdkZlibEncoder$4.switchValues[1];
                "".length();
                if ("  ".length() == ((0x26 ^ 0x3A) & ~(0x31 ^ 0x2D))) {
                }
            }
            catch (NoSuchFieldError noSuchFieldError2) {
            }
        }
    }
    
    private static void initSwitchValues() {
        (JdkZlibEncoder$4.switchValues = new int[2])[0] = " ".length();
        JdkZlibEncoder$4.switchValues[1] = "  ".length();
    }
}
