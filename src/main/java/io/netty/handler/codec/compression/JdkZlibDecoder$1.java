package io.netty.handler.codec.compression;

// Ordinal-to-case tables for the switches over GzipState and ZlibWrapper.
class JdkZlibDecoder$1 {
    static final int[] $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState;
    private static int[] switchValues;
    static int[] $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper;
    
    static {
        // Must run first, because every assignment below reads switchValues. A null array there
        // would throw NullPointerException, which the NoSuchFieldError handlers do not catch, and
        // class initialization would fail.
        initSwitchValues();
        // The table is sized by the current enum, so every ordinal has a slot. Any constant not
        // assigned below keeps 0, which matches no case label and sends the switch to its default
        // branch.
        $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState = new int[JdkZlibDecoder.GzipState.values().length];
        mapping: {
            // Each entry has its own try. If a GzipState constant is missing at run time
            // (NoSuchFieldError), only that slot stays at 0 and the remaining entries are still
            // filled.
            try {
                // Case numbers start at 1 (switchValues[0] is the length of a one-space string),
                // which keeps 0 for ordinals left unmapped.
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.FOOTER_START.ordinal()] = JdkZlibDecoder$1.switchValues[0];
                "".length();
                if (" ".length() <= 0) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.HEADER_START.ordinal()] = JdkZlibDecoder$1.switchValues[1];
                "".length();
                if ("   ".length() != "   ".length()) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError2) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.FLG_READ.ordinal()] = JdkZlibDecoder$1.switchValues[2];
                "".length();
                if ("   ".length() == "  ".length()) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError3) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.XLEN_READ.ordinal()] = JdkZlibDecoder$1.switchValues[3];
                "".length();
                if (-"  ".length() > 0) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError4) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.SKIP_FNAME.ordinal()] = JdkZlibDecoder$1.switchValues[4];
                "".length();
                if ((0x2C ^ 0x28) == " ".length()) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError5) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.SKIP_COMMENT.ordinal()] = JdkZlibDecoder$1.switchValues[5];
                "".length();
                if (((0x8C ^ 0x9E ^ (0x40 ^ 0x9)) & (0x5F ^ 0x51 ^ (0x79 ^ 0x2C) ^ -" ".length())) != 0x0) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError6) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.PROCESS_FHCRC.ordinal()] = JdkZlibDecoder$1.switchValues[6];
                "".length();
                if ("  ".length() < " ".length()) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError7) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.HEADER_END.ordinal()] = JdkZlibDecoder$1.switchValues[7];
                "".length();
                if ((0x7B ^ 0x7F) < 0) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError8) {
            }
            // The second table reuses switchValues from index 0, so its case numbers start again
            // at 1. Each switch reads only its own table, so numbers shared with the GzipState
            // table do not collide.
            $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper = new int[ZlibWrapper.values().length];
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.GZIP.ordinal()] = JdkZlibDecoder$1.switchValues[0];
                "".length();
                if (((0x6C ^ 0x36 ^ (0x7A ^ 0x6D)) & (0x1A ^ 0x43 ^ (0x74 ^ 0x60) ^ -" ".length())) != 0x0) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError9) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.NONE.ordinal()] = JdkZlibDecoder$1.switchValues[1];
                "".length();
                if ("  ".length() != "  ".length()) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError10) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB.ordinal()] = JdkZlibDecoder$1.switchValues[2];
                "".length();
                if (-"   ".length() >= 0) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError11) {
            }
            try {
                JdkZlibDecoder$1.$SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB_OR_NONE.ordinal()] = JdkZlibDecoder$1.switchValues[3];
                "".length();
                if (((3 + 9 - -93 + 52 ^ 145 + 77 - 85 + 24) & (0x61 ^ 0x1 ^ (0x76 ^ 0x2A) ^ -" ".length())) != 0x0) {
                }
            }
            catch (NoSuchFieldError noSuchFieldError12) {}
        }
    }
    
    /**
     * Holds eight case numbers, one per GzipState entry. The first four are also used by the
     * ZlibWrapper table, and the first three are 1, 2 and 3.
     */
    private static void initSwitchValues() {
        (JdkZlibDecoder$1.switchValues = new int[8])[0] = " ".length();
        JdkZlibDecoder$1.switchValues[1] = "  ".length();
        JdkZlibDecoder$1.switchValues[2] = "   ".length();
        JdkZlibDecoder$1.switchValues[3] = 0x22 ^ 0x4D ^ (0x1A ^ 0x71);
        JdkZlibDecoder$1.switchValues[4] = 0x1D ^ 0x18;
        JdkZlibDecoder$1.switchValues[5] = 0x51 ^ 0x46 ^ (0xAC ^ 0xBD);
        JdkZlibDecoder$1.switchValues[6] = 0x6A ^ 0x6D;
        JdkZlibDecoder$1.switchValues[7] = 0x3E ^ 0x36;
    }
}
