package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hud.feather.FeatherGUI;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PacketUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;

@ModuleInfo(name = "InvMove", category = Category.MOVEMENT, description = "Move when inventory is open", enabled = true)
public class InvMove extends Hack {
    private final NumberSetting slowdown = new NumberSetting(decodedStrings[0], this, 1, 0.1, 1, 0.1);
    private final KeyBinding[] affectedBindings = new KeyBinding[] { mc.gameSettings.keyBindForward,
                                                                     mc.gameSettings.keyBindBack,
                                                                     mc.gameSettings.keyBindRight,
                                                                     mc.gameSettings.keyBindLeft,
                                                                     mc.gameSettings.keyBindJump };
    private final BooleanSetting packet = new BooleanSetting(decodedStrings[1], this, false);
    @Override
    public void onPacketSend(PacketSendEvent event) {
        Packet<?> packet = event.getPacket();
        if (this.packet.isEnabled()) {
            if (packet instanceof C0DPacketCloseWindow)
                event.setCancelled(true);
            if (packet instanceof C0EPacketClickWindow) {
                event.setCancelled(true);
                PacketUtil.sendPacketWithoutEvent(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
                PacketUtil.sendPacketWithoutEvent(event.getPacket());
                PacketUtil.sendPacketWithoutEvent(new C0DPacketCloseWindow(mc.thePlayer.inventoryContainer.windowId));
            }
            if (packet instanceof C16PacketClientStatus) {
                C16PacketClientStatus status = (C16PacketClientStatus) event.getPacket();
                if (status.getStatus() == C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT)
                    event.setCancelled(true);
            }
        }
    }
    @Override
    public void onPreMotion(PreMotionEvent event) {
        if (mc.currentScreen != null && !(mc.currentScreen instanceof GuiChat)) {
            for (KeyBinding binding : affectedBindings)
                binding.setKeyPressed(GameSettings.isKeyDown(binding));
            if (mc.currentScreen != null && !(mc.currentScreen instanceof FeatherGUI)) {
                double slowdown = this.slowdown.getValue();
                mc.thePlayer.motionX *= slowdown;
                mc.thePlayer.motionZ *= slowdown;
            }
        }
    }

    private static final String[] decodedStrings;
    private static final int[] constants;
    static {
        constants = new int[]{0, 1, 5, 2, 3, 4};
        decodedStrings = new String[constants[3]];
        decodedStrings[constants[0]] = decryptAes("", "");
        decodedStrings[constants[1]] = decodeXor("", "");
    }
    private static String decryptAes(String src, String k) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(InvMove.constants[3], key);
            return new String(c.doFinal(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static String decodeXor(String src, String k) {
        src = new String(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = k.toCharArray();
        int j = InvMove.constants[0];
        char[] chars = src.toCharArray();
        int length = chars.length;
        int i = InvMove.constants[0];
        while (i < length) {
            char c = chars[i];
            sb.append((char) (c ^ keyChars[j % keyChars.length]));
            ++j;
            ++i;
        }
        return String.valueOf(sb);
    }
}
