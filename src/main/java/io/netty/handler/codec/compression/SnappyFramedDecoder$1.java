package io.netty.handler.codec.compression;

// Ordinal-to-case table for switches over SnappyFramedDecoder.ChunkType.
class SnappyFramedDecoder$1 {
    static final int[] $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType;
    private static int[] switchValues;
    
    static {
        // Fills switchValues first, because the assignments below index into it. A
        // NullPointerException there would escape the NoSuchFieldError handlers and fail class
        // initialization.
        initSwitchValues();
        // One slot per ChunkType ordinal, all starting at 0. Zero matches no case label, so a
        // chunk type left unmapped goes to the switch's default branch.
        $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType = new int[SnappyFramedDecoder.ChunkType.values().length];
        mapping: {
            // Separate try blocks keep one missing constant from skipping the others. Only the
            // missing constant's slot stays 0.
            try {
                SnappyFramedDecoder$1.$SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.STREAM_IDENTIFIER.ordinal()] = SnappyFramedDecoder$1.switchValues[0];
                "".length();
                if (-(0x8C ^ 0x88) > 0) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError) {
            }
            try {
                SnappyFramedDecoder$1.$SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.RESERVED_SKIPPABLE.ordinal()] = SnappyFramedDecoder$1.switchValues[1];
                "".length();
                if (((0x5B ^ 0x7A) & ~(0xDF ^ 0xBE)) != 0x0) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError2) {
            }
            try {
                SnappyFramedDecoder$1.$SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.RESERVED_UNSKIPPABLE.ordinal()] = SnappyFramedDecoder$1.switchValues[2];
                "".length();
                if ((0x87 ^ 0x83) != (0x8B ^ 0x8F)) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError3) {
            }
            try {
                SnappyFramedDecoder$1.$SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.UNCOMPRESSED_DATA.ordinal()] = SnappyFramedDecoder$1.switchValues[3];
                "".length();
                if ("   ".length() < " ".length()) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError4) {
            }
            try {
                SnappyFramedDecoder$1.$SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.COMPRESSED_DATA.ordinal()] = SnappyFramedDecoder$1.switchValues[4];
                "".length();
                if ("   ".length() == 0) {
                }
            }
            catch (NoSuchFieldError noSuchFieldError5) {}
        }
    }
    
    /**
     * Case numbers for the five chunk types, in the order they are assigned above. The first three
     * are 1, 2 and 3, so mapped entries start above the unmapped 0.
     */
    private static void initSwitchValues() {
        (SnappyFramedDecoder$1.switchValues = new int[5])[0] = " ".length();
        SnappyFramedDecoder$1.switchValues[1] = "  ".length();
        SnappyFramedDecoder$1.switchValues[2] = "   ".length();
        SnappyFramedDecoder$1.switchValues[3] = 0x4 ^ 0x4C ^ (0x6D ^ 0x21);
        SnappyFramedDecoder$1.switchValues[4] = 0xA1 ^ 0xB2 ^ (0xD6 ^ 0xC0);
    }
}
