/*
 * Draws a GUI button for one shader setting, labelled with the localized setting name, a decoded
 * text fragment and the setting's current value. The button id is the option's ordinal.
 * updateButtonText rebuilds the label from the current Shaders configuration, so callers invoke it
 * after changing a value to keep the label in step. Most options get their value text from
 * GuiShaders formatters, and two legacy options read a user value. Any other option uses
 * Shaders.getEnumShaderOption.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiButtonEnumShaderOption extends GuiButton {

    private EnumShaderOption enumShaderOption;

    public GuiButtonEnumShaderOption(final EnumShaderOption enumShaderOption, final int x, final int y, final int widthIn, final int heightIn) {
        super(enumShaderOption.ordinal(), x, y, widthIn, heightIn, getButtonText(enumShaderOption));
        this.enumShaderOption = enumShaderOption;
    }

    public EnumShaderOption getEnumShaderOption() {
        return this.enumShaderOption;
    }

    private static String getButtonText(final EnumShaderOption eso) {
        // vintArray[0] is 0, so the name is formatted with an empty argument array.
        final String prefix = I18n.format(eso.getResourceKey(), new Object[GuiButtonEnumShaderOption.vintArray[0]]) + GuiButtonEnumShaderOption.strings[0];
        switch (eso) {
            case ANTIALIASING: {
                return prefix + GuiShaders.toStringAa(Shaders.configAntialiasingLevel);
            }
            case NORMAL_MAP: {
                return prefix + GuiShaders.toStringOnOff(Shaders.configNormalMap);
            }
            case SPECULAR_MAP: {
                return prefix + GuiShaders.toStringOnOff(Shaders.configSpecularMap);
            }
            case RENDER_RES_MUL: {
                return prefix + GuiShaders.toStringQuality(Shaders.configRenderResMul);
            }
            case SHADOW_RES_MUL: {
                return prefix + GuiShaders.toStringQuality(Shaders.configShadowResMul);
            }
            case HAND_DEPTH_MUL: {
                return prefix + GuiShaders.toStringHandDepth(Shaders.configHandDepthMul);
            }
            case CLOUD_SHADOW: {
                return prefix + GuiShaders.toStringOnOff(Shaders.configCloudShadow);
            }
            case OLD_HAND_LIGHT: {
                // These two options read getUserValue from their config objects instead of going
                // through a GuiShaders formatter.
                return prefix + Shaders.configOldHandLight.getUserValue();
            }
            case OLD_LIGHTING: {
                return prefix + Shaders.configOldLighting.getUserValue();
            }
            case TWEAK_BLOCK_DAMAGE: {
                return prefix + GuiShaders.toStringOnOff(Shaders.configTweakBlockDamage);
            }
            case SHADOW_CLIP_FRUSTRUM: {
                return prefix + GuiShaders.toStringOnOff(Shaders.configShadowClipFrustrum);
            }
            // Options without a dedicated case fall back to the text that Shaders reports for the
            // enum.
            default: {
                return prefix + Shaders.getEnumShaderOption(eso);
            }
        }
    }

    public void updateButtonText() {
        this.displayString = getButtonText(this.enumShaderOption);
    }

    private static void initVints() {
        (GuiButtonEnumShaderOption.vintArray = new int[2])[0] = ((0x67 ^ 0x77) & ~(0xC6 ^ 0xC8) & ((0x82 ^ 0xBA) & ~(0x88 ^ 0xC6) ^ -" ".length()));
        GuiButtonEnumShaderOption.vintArray[1] = " ".length();
    }

    private static void initStrings() {
        (GuiButtonEnumShaderOption.strings = new String[GuiButtonEnumShaderOption.vintArray[1]])[GuiButtonEnumShaderOption.vintArray[0]] = decodeXorString("", "");
    }

    static {
        // initVints must run first, since initStrings and decodeXorString both index vintArray.
        initVints();
        initStrings();
    }

    // Base64-decodes the input, then XORs each character with the repeating key
    private static String decodeXorString(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        // The index starts at 0 and wraps by the key length. With key "ab", decoded chars c0, c1
        // and c2 are XORed with a, b and a.
        int keyIndex = GuiButtonEnumShaderOption.vintArray[0];
        for (final char c : decoded.toCharArray()) {
            sb.append((char)(c ^ charArray[keyIndex % charArray.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }

    private static String[] strings;
    private static int[] vintArray;
}
