package wellevia.client;

import org.lwjgl.opengl.GL11;

import optifine.Lang;
import wellevia.common.SMCLog;

/** The shaders' settings and the helpers the rest of the package shares. */
public class Shaders {

	/** The name of the pack read from the game's own files. */
	public static final String packNameDefault = "(default)";
	/** The name of the empty pack: shaders off. */
	public static final String packNameNone = "(none)";

	/** The tilt of the sun's path, in degrees. */
	public static float sunPathRotation = 0.0F;

	public static int configAntialiasingLevel = 0;
	public static boolean configNormalMap = true;
	public static boolean configSpecularMap = true;
	public static float configRenderResMul = 1.0F;
	public static float configShadowResMul = 1.0F;
	public static float configHandDepthMul = 0.125F;
	public static boolean configCloudShadow = true;
	public static PropertyDefaultTrueFalse configOldHandLight = new PropertyDefaultTrueFalse("oldHandLight", "Classic Hand Light", 0);
	public static PropertyDefaultTrueFalse configOldLighting = new PropertyDefaultTrueFalse("oldLighting", "Classic Lighting", 0);
	public static boolean configTweakBlockDamage = false;
	public static boolean configShadowClipFrustrum = true;
	/** How far the shadow pass reaches, in blocks. */
	public static float shadowRenderDistance = 128.0F;

	/** The text for the key in the current language, or the fallback when it has none. */
	public static String translate(String key, String fallback) {
		return Lang.get(key, fallback);
	}

	/** Reports a pending GL error with the place it was found; returns the error, 0 when there is none. */
	public static int checkGLError(String location) {
		int error = GL11.glGetError();

		if (error != GL11.GL_NO_ERROR) {
			SMCLog.severe("OpenGL error %d at %s", error, location);
		}

		return error;
	}

	public static float getShadowRenderDistance() {
		return shadowRenderDistance;
	}

	/** The setting's current value, as it is stored. */
	public static String getEnumShaderOption(EnumShaderOption eso) {
		switch (eso) {
			case ANTIALIASING:
				return Integer.toString(configAntialiasingLevel);
			case NORMAL_MAP:
				return Boolean.toString(configNormalMap);
			case SPECULAR_MAP:
				return Boolean.toString(configSpecularMap);
			case RENDER_RES_MUL:
				return Float.toString(configRenderResMul);
			case SHADOW_RES_MUL:
				return Float.toString(configShadowResMul);
			case HAND_DEPTH_MUL:
				return Float.toString(configHandDepthMul);
			case CLOUD_SHADOW:
				return Boolean.toString(configCloudShadow);
			case OLD_HAND_LIGHT:
				return Integer.toString(configOldHandLight.getValue());
			case OLD_LIGHTING:
				return Integer.toString(configOldLighting.getValue());
			case TWEAK_BLOCK_DAMAGE:
				return Boolean.toString(configTweakBlockDamage);
			case SHADOW_CLIP_FRUSTRUM:
				return Boolean.toString(configShadowClipFrustrum);
			default:
				return null;
		}
	}
}
