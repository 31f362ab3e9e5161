package io.netty.handler.codec.compression;

// Ordinal-to-case table for switches over Snappy.State.
class Snappy$1 {
    private static int[] switchValues;
    static final int[] $SwitchMap$io$netty$handler$codec$compression$Snappy$State;
    
    static {
        // Runs before the fills, which read switchValues. A null array would raise
        // NullPointerException, which the catch blocks do not handle, and class initialization
        // would fail.
        initSwitchValues();
        // One slot per Snappy.State ordinal, all starting at 0. Zero matches no case label, so an
        // unmapped state lands on the default branch.
        $SwitchMap$io$netty$handler$codec$compression$Snappy$State = new int[Snappy.State.values().length];
        mapping: {
            // Each state is mapped in its own try. A constant absent at run time
            // (NoSuchFieldError) leaves only that slot at 0 and does not stop the rest.
            try {
                Snappy$1.$SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READY.ordinal()] = Snappy$1.switchValues[0];
                "".length();
                if ("  ".length() == "   ".length()) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError) {
            }
            try {
                Snappy$1.$SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_PREAMBLE.ordinal()] = Snappy$1.switchValues[1];
                "".length();
                if (" ".length() <= 0) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError2) {
            }
            try {
                Snappy$1.$SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_TAG.ordinal()] = Snappy$1.switchValues[2];
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError3) {
            }
            try {
                Snappy$1.$SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_LITERAL.ordinal()] = Snappy$1.switchValues[3];
                "".length();
                if (((0xB7 ^ 0xB1 ^ (0x38 ^ 0x6C)) & (0x69 ^ 0x6E ^ (0x34 ^ 0x61) ^ -" ".length())) >= " ".length()) {
                    break mapping;
                }
            }
            catch (NoSuchFieldError noSuchFieldError4) {
            }
            try {
                Snappy$1.$SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_COPY.ordinal()] = Snappy$1.switchValues[4];
                "".length();
                if (" ".length() != " ".length()) {
                }
            }
            catch (NoSuchFieldError noSuchFieldError5) {}
        }
    }
    
    /**
     * Five case numbers, one per mapped state. The first three are 1, 2 and 3, leaving 0 for
     * unmapped ordinals.
     */
    private static void initSwitchValues() {
        (Snappy$1.switchValues = new int[5])[0] = " ".length();
        Snappy$1.switchValues[1] = "  ".length();
        Snappy$1.switchValues[2] = "   ".length();
        Snappy$1.switchValues[3] = 0x22 ^ 0x8 ^ (0xC ^ 0x22);
        Snappy$1.switchValues[4] = 0x99 ^ 0x94 ^ (0x56 ^ 0x5E);
    }
}
