/*
 * Wraps a standard GUI button so it also carries the ShaderOption it controls, which lets click
 * handlers fetch that option through getShaderOption.
 */
package wellevia.client;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonShaderOption extends GuiButton
{
    private ShaderOption shaderOption;

    public GuiButtonShaderOption(final int buttonId, final int x, final int y, final int width, final int height, final ShaderOption shaderOption, final String text) {
        super(buttonId, x, y, width, height, text);
        this.shaderOption = shaderOption;
    }

    public ShaderOption getShaderOption() {
        return this.shaderOption;
    }
}
