package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public final class RotationUtil {
    public static int uwu;
    public static float serverYaw = 0.0f;
    public static float serverPitch = 0.0f;
    
    private static boolean isPositive(int a) {
        return a > 0;
    }
    
    private static int compareFloats(float a, float b) {
        return a > b ? 1 : a == b ? 0 : -1;
    }   
    
    // Wraps the difference between two angles into the range [-180, 180)
    public static float getAngleDifference(float angle1, float angle2) {
        return ((angle1 - angle2) % 360.0f + 540.0f) % 360.0f - 180.0f;
    }
    

    private RotationUtil() {
        throw new UnsupportedOperationException(RotationUtil.strings[0]);
    }
    
    // Snaps the rotation change to the step size produced by the current mouse sensitivity
    public static float[] getFixedRotation(final float[] previousAngles, final float[] newAngles) {
        final Minecraft mc = Minecraft.getMinecraft();
        final float prevYaw = previousAngles[0];
        final float prevPitch = previousAngles[1];
        final float newYaw = newAngles[0];
        final float newPitch = newAngles[1];
        final float sensitivity = mc.gameSettings.mouseSensitivity * 0.6f + 0.2f;
        final float step = sensitivity * sensitivity * sensitivity * 1.2f;
        final float deltaYaw = prevYaw - newYaw;
        final float deltaPitch = prevPitch - newPitch;
        final float multipleYaw = deltaYaw - deltaYaw % step;
        final float multiplePitch = deltaPitch - deltaPitch % step;
        final float fixedYaw = prevYaw - multipleYaw;
        final float fixedPitch = prevPitch - multiplePitch;
        return new float[] { fixedYaw, fixedPitch };
    }
    
    private static void initStrings() {
		RotationUtil.strings = new String[RotationUtil.constants[2]];
		RotationUtil.strings[RotationUtil.constants[1]] = decrypt("", "");
	}

	private static String[] strings;

	private static String decrypt(String string, String s) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(s.getBytes(StandardCharsets.UTF_8)), RotationUtil.constants[4]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(RotationUtil.constants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static int[] constants;

	private static void initConstants() {
		RotationUtil.constants = new int[5];
		RotationUtil.constants[0] = 0x96 ^ 0x93;
		RotationUtil.constants[1] = (0xe7 ^ 0xc3 ^ (0x2f ^ 0x33)) & (0x5e ^ 0x3d ^ (0xe4 ^ 0xbf) ^ -" ".length());
		RotationUtil.constants[2] = " ".length();
		RotationUtil.constants[3] = "  ".length();
		RotationUtil.constants[4] = 0x2b ^ 0x23;
	}

	static {
		RotationUtil.initConstants();
		RotationUtil.initStrings();
		uwu = RotationUtil.constants[0];
	}
    
    public static float[] limitAngleChange(float[] previousRotation, float[] newRotation, float maxChange) {
        final float prevYaw = previousRotation[RotationUtil.constants[1]];
        final float prevPitch = previousRotation[RotationUtil.constants[2]];
        final float newYaw = newRotation[RotationUtil.constants[1]];
        final float newPitch = newRotation[RotationUtil.constants[2]];
        final float yawDiff = getAngleDifference(newYaw, prevYaw);
        final float pitchDiff = getAngleDifference(newPitch, prevPitch);
        final float limitedDeltaYaw = isPositive(compareFloats(yawDiff, maxChange)) ? maxChange : Math.max(yawDiff, -maxChange);
        final float newFixedYaw = prevYaw + limitedDeltaYaw;
        final float limitedDeltaPitch = isPositive(compareFloats(pitchDiff, maxChange)) ? maxChange : Math.max(pitchDiff, -maxChange);
        final float newFixedPitch = prevPitch + limitedDeltaPitch;
        return new float[] { newFixedYaw, newFixedPitch };
    }
}
