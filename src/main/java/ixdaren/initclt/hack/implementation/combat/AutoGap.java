package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PlayerUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

@ModuleInfo(name = "AutoGap", description = "Eats Golden Apples when your health is getting low", category = Category.COMBAT)
public class AutoGap extends Hack {

    private static int[] ints;
    public static int gapSlot;
    private static String[] strings;

    static {
        initInts();
        initStrings();
        gapSlot = ints[0];
    }

    private static boolean isNotEqual(int gap, int i) {
        return gap != i;
    }

    private final NumberSetting health = new NumberSetting(strings[ints[1]], this, 10.0, 0.0, 20.0, 0.1);
    private final BooleanSetting switchSlot = new BooleanSetting(strings[ints[2]], this, ints[2] != 0);
    private static boolean isNegative(int n) {
        return n < 0;
    }

    private int ticks;
    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    @Override
    protected void onDisable() {
        gapSlot = ints[0];
    }

    private static int compareDoubles(double diff, double compare) {
        return diff < compare ? -1 : diff == compare ? 0 : 1;
    }
    private static void initInts() {
        ints = new int[7];
        ints[0] = -(0xb1 ^ 0x94);
        ints[1] = (8 ^ 0x29) & ~(0x13 ^ 0x32);
        ints[2] = " ".length();
        ints[3] = 0xef ^ 0xb2 ^ (0x26 ^ 0x71);
        ints[4] = 0xa ^ 0x2e;
        ints[5] = 0x90 ^ 0x8f;
        ints[6] = "  ".length();
    }

    @Override
    public void onPacketSend(PacketSendEvent event) {
        if (isNonZero(event.getPacket() instanceof C0APacketAnimation ? 1 : 0) && isNotEqual(gapSlot, ints[0])) {
            event.setCancelled(ints[2] != 0);
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isGreater(int ticks, int n) {
        return ticks > n;
    }

    private static void initStrings() {
        strings = new String[ints[6]];
        strings[ints[1]] = decryptAes("", "");
        strings[ints[2]] = decodeXor("", "");
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        ticks = ticks + ints[2];

        if (isGreater(ticks, ints[3]) &&
            isNegative(compareDoubles(mc.thePlayer.getHealth(), health.getValue()))) {
            gapSlot = PlayerUtil.findGap() - ints[4];

            if (isNotEqual(gapSlot, ints[0])) {
                mc.getNetHandler()
                        .addToSendQueueWithoutEvent(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));

                if (isNonZero(switchSlot.isEnabled() ? 1 : 0)) {
                    mc.getNetHandler()
                            .addToSendQueue(new C09PacketHeldItemChange(gapSlot));
                }

                mc.getNetHandler()
                        .addToSendQueue(new C08PacketPlayerBlockPlacement(mc.thePlayer.inventory.getStackInSlot(gapSlot)));

                int i = ints[1];
                "".length();

                if (-(169 + 99 - 109 + 33 ^ 171 + 137 - 282 + 171) >= 0) {
                    return;
                }

                while (!isGreater(i, ints[5])) {
                    mc.getNetHandler()
                            .addToSendQueue(new C03PacketPlayer());
                    ++i;
                }

                if (isNonZero(switchSlot.isEnabled() ? 1 : 0)) {
                    mc.getNetHandler()
                            .addToSendQueue(new C09PacketHeldItemChange(mc.thePlayer.inventory.currentItem));
                }

                mc.getNetHandler()
                        .addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));

                ticks = ints[1];
            }
        }

        gapSlot = ints[0];
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                                                                .digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[6], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder()
                                                     .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String decodeXor(String encoded, String key) {
        // Base64 decoding
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decrypted = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ints[1];
        final char[] encryptedChars = encoded.toCharArray();
        final int length = encryptedChars.length;
        int i = ints[1];
        while (isLess(i, length)) {
            final char encryptedChar = encryptedChars[i];
            final char keyChar = keyChars[keyIndex % keyChars.length];
            decrypted.append((char) (encryptedChar ^ keyChar));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(decrypted);
    }
}
