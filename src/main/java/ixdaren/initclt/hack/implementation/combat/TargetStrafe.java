package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.MoveUtil;
import ixdaren.initclt.util.player.PlayerUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockAir;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "TargetStrafe", category = Category.COMBAT, description = "Strafe around your target")
public class TargetStrafe extends Hack {
    private boolean direction, reset;
    public final NumberSetting range = new NumberSetting(TargetStrafe.stringConstants[TargetStrafe.intConstants[0]], this, 3, 1, 6, 0.1);
    public final BooleanSetting thirdPerson = new BooleanSetting(stringConstants[intConstants[1]], this, intConstants[0] != 0);
    public final BooleanSetting jumpOnly = new BooleanSetting(stringConstants[intConstants[2]], this, intConstants[0] != 0);
    private Entity target;
    private float distance;

    @Override
    protected void onDisable() {
        if (isNonZero(reset ? 1 : 0)) {
            mc.gameSettings.thirdPersonView = intConstants[0];
            reset = intConstants[0] != 0;
        }
        EntityPlayer.movementYaw = null;
    }

    @Override
    public void onStrafe(StrafeEvent event) {
        if (isZero(mc.gameSettings.keyBindJump.isKeyDown() ? 1 : 0) && isNonZero(jumpOnly.isEnabled() ? 1 : 0)) {
            EntityPlayer.movementYaw = null;
            return;
        }
        float range = (float) this.range.getValue();
        target = Aura.target;
        if (isNull(target)) {
            if (isNonZero(reset ? 1 : 0)) {
                mc.gameSettings.thirdPersonView = intConstants[0];
                reset = intConstants[0] != 0;
            }
            EntityPlayer.movementYaw = null;
            return;
        }
        float yaw = getYaw();
        distance = mc.thePlayer.getDistanceToEntity(target);
        if (isNonZero(thirdPerson.isEnabled() ? 1 : 0)) {
            mc.gameSettings.thirdPersonView = intConstants[1];
            reset = intConstants[1] != 0;
        }
        float movementYaw = isNull(EntityPlayer.movementYaw) ? yaw : EntityPlayer.movementYaw;
        double direction = MoveUtil.getDirection(movementYaw), x = -Math.sin(direction) * MoveUtil.getSpeed() * 5, z = Math.cos(direction) * MoveUtil.getSpeed() * 5;
        // Reverse the orbit when the path ahead is blocked or there is air below it
        if (!isNonZero(PlayerUtil.getBlockRelativeToPlayer(x, 0, z) instanceof BlockAir ? 1 : 0) || isNonZero(PlayerUtil.getBlockRelativeToPlayer(x, -1, z) instanceof BlockAir ? 1 : 0))
            this.direction = !isNonZero(this.direction ? 1 : 0);
        if (isPositive(compareFloats(distance, range)))
            EntityPlayer.movementYaw = yaw;
        else if (isNonZero(this.direction ? 1 : 0))
            EntityPlayer.movementYaw = yaw + 78 + (distance - range) * 2;
        else
            EntityPlayer.movementYaw = yaw - 78 - (distance - range) * 2;
    }

    private float getYaw() {
        final double x = target.posX - (target.lastTickPosX - target.posX) - mc.thePlayer.posX,
                z = target.posZ - (target.lastTickPosZ - target.posZ) - mc.thePlayer.posZ;
        return (float) (Math.toDegrees(Math.atan2(z, x)) - 90F);
    }

    @Override
    public void onRender3DEvent(Render3DEvent event) {
        if (isNull(target))
            return;
        Color color = new Color(Client.CLIENT_THEME_COLOR);
        Color circleColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), intConstants[3]);
        if (isZero(mc.gameSettings.keyBindJump.isKeyDown() ? 1 : 0) && isNonZero(jumpOnly.isEnabled() ? 1 : 0))
            return;
        circle(target, range.getValue() - 0.5, circleColor);
    }

    private void circle(final Entity entity, final double rad, final Color color) {
        GL11.glPushMatrix();
        GL11.glDisable(intConstants[4]);
        GL11.glEnable(intConstants[5]);
        GL11.glEnable(intConstants[6]);
        GL11.glEnable(intConstants[7]);
        GL11.glBlendFunc(intConstants[8], intConstants[9]);
        GL11.glHint(intConstants[10], intConstants[11]);
        GL11.glHint(intConstants[12], intConstants[11]);
        GL11.glHint(intConstants[13], intConstants[11]);
        GL11.glDepthMask(intConstants[0] != 0);
        GlStateManager.disableCull();
        GL11.glBegin(intConstants[14]);
        double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * mc.timer.renderPartialTicks - mc.getRenderManager().viewerPosX;
        double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * mc.timer.renderPartialTicks - mc.getRenderManager().viewerPosY + 0.01;
        double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * mc.timer.renderPartialTicks - mc.getRenderManager().viewerPosZ;
        for (int i = intConstants[0]; !isGreater(i, intConstants[15]); i++) {
            RenderUtil.color(color);
            GL11.glVertex3d(x + rad * Math.cos(i * Math.PI * 2 / 45), y, z + rad * Math.sin(i * Math.PI * 2 / 45));
        }
        GL11.glEnd();
        GL11.glDepthMask(intConstants[1] != 0);
        GL11.glEnable(intConstants[16]);
        GlStateManager.enableCull();
        GL11.glDisable(intConstants[5]);
        GL11.glDisable(intConstants[7]);
        GL11.glDisable(intConstants[6]);
        GL11.glEnable(intConstants[4]);
        GL11.glPopMatrix();
        GL11.glColor3f(255, 255, 255);
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean isLess(final int left, final int right) {
        return left < right;
    }

    private static boolean isGreater(final int left, final int right) {
        return left > right;
    }

    private static int compareFloats(final float left, final float right) {
        return left > right ? 1 : left == right ? 0 : -1;
    }

    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[18]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        for (int index = intConstants[0]; isLess(index, length); index++) {
            char c = chars[index];
            output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(output);
    }

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        TargetStrafe.initIntConstants();
        TargetStrafe.initStringConstants();
    }

    // Numeric constants, mostly OpenGL capabilities and parameters used by circle()
    private static void initIntConstants() {
        TargetStrafe.intConstants = new int[19];
        TargetStrafe.intConstants[0] = 0;
        TargetStrafe.intConstants[1] = 1;
        TargetStrafe.intConstants[2] = 2;
        TargetStrafe.intConstants[3] = 62;
        TargetStrafe.intConstants[4] = 0x0DE1;
        TargetStrafe.intConstants[5] = 0x0B20;
        TargetStrafe.intConstants[6] = 0x0B10;
        TargetStrafe.intConstants[7] = 0x0BE2;
        TargetStrafe.intConstants[8] = 0x0302;
        TargetStrafe.intConstants[9] = 0x0303;
        TargetStrafe.intConstants[10] = 0x0C52;
        TargetStrafe.intConstants[11] = 0x1102;
        TargetStrafe.intConstants[12] = 0x0C53;
        TargetStrafe.intConstants[13] = 0x0C51;
        TargetStrafe.intConstants[14] = 5;
        TargetStrafe.intConstants[15] = 90;
        TargetStrafe.intConstants[16] = 0x0B71;
        TargetStrafe.intConstants[17] = 3;
        TargetStrafe.intConstants[18] = 8;
    }

    private static void initStringConstants() {
        TargetStrafe.stringConstants = new String[TargetStrafe.intConstants[17]];
        TargetStrafe.stringConstants[TargetStrafe.intConstants[0]] = decryptWithDigestKey("", "");
        TargetStrafe.stringConstants[TargetStrafe.intConstants[1]] = decodeXor("", "");
        TargetStrafe.stringConstants[TargetStrafe.intConstants[2]] = decryptDes("", "");
    }
}
