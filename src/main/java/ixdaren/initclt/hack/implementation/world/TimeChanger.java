/*
 * Forces the client world's time to a chosen value plus a drift that grows with the timer's
 * elapsed time, and cancels server time-update packets so they cannot overwrite it. The same
 * formula, time + elapsed × speed, is written at pre-motion, post-motion, update, post-update and
 * 3D render events, so the value is reapplied several times per tick and on every rendered frame.
 * The timer starts when the module is constructed, so with a nonzero speed the offset grows from
 * that moment. The setting names come from a static array that is filled at class load, before the
 * instance fields read it.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.S03PacketTimeUpdate;

@ModuleInfo(name = "TimeChanger", description = "Change the world time (client-side)", category = Category.WORLD)
public class TimeChanger extends Hack {

    /**
     * The time ranges from 0 to 22999 in steps of 1 and defaults to 0.
     */
    private final NumberSetting time = new NumberSetting(s[0], this, 0, 0, 22999, 1);
    /**
     * The speed ranges from 0 to 20 in steps of 0.1; at the default of 0, the world time stays
     * fixed at the time setting.
     */
    private final NumberSetting timeSpeed = new NumberSetting(s[1], this, 0, 0, 20, 0.1);
    private final TimeUtil timer = new TimeUtil();

    @Override
    public void onPreMotion(PreMotionEvent event) {
        // For example, time 6000, speed 0.5 and elapsed 1000 give 6000 + 500 = 6500; the long cast
        // truncates any fractional part.
        mc.theWorld.setWorldTime((long) (time.getValue() + timer.getElapsedTime() * timeSpeed.getValue()));
    }

    @Override
    public void onPostMotion(PostMotionEvent event) {
        mc.theWorld.setWorldTime((long) (time.getValue() + timer.getElapsedTime() * timeSpeed.getValue()));
    }

    @Override
    public void onUpdate(UpdateEvent event) {
        mc.theWorld.setWorldTime((long) (time.getValue() + timer.getElapsedTime() * timeSpeed.getValue()));
    }

    @Override
    public void onPostUpdate(PostUpdateEvent event) {
        mc.theWorld.setWorldTime((long) (time.getValue() + timer.getElapsedTime() * timeSpeed.getValue()));
    }

    @Override
    public void onRender3DEvent(Render3DEvent event) {
        mc.theWorld.setWorldTime((long) (time.getValue() + timer.getElapsedTime() * timeSpeed.getValue()));
    }

    @Override
    public void onPacketReceive(PacketReceiveEvent event) {
        // Dropping incoming time-update packets keeps the server's time from replacing the value
        // written by the handlers above.
        if (event.getPacket() instanceof S03PacketTimeUpdate) {
            event.setCancelled(true);
        }
    }

    @Override
    public void onPacketSend(PacketSendEvent event) {
        // Applies the same cancellation to outgoing packets of that type.
        if (event.getPacket() instanceof S03PacketTimeUpdate) {
            event.setCancelled(true);
        }
    }

    private static String[] s;

    // Setting names, decoded once when the class is loaded
    static {
        // Holds two entries, one for each setting name.
        s = new String[2];
        s[0] = xorDecode("", "");
        s[1] = decryptDes("", "");
    }

    /**
     * Base64-decodes the input, then decrypts it with DES using the first 8 bytes of a digest of
     * the key string, since a DES key spec takes 8 bytes; it returns UTF-8 text, or prints the
     * stack trace and returns null on any exception.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each char with a key char chosen by index modulo the key
     * length, so the key repeats across longer input.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(builder);
    }

}
