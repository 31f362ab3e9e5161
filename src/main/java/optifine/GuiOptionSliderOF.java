/*
 * A slider that keeps the GameSettings option it controls and returns it through
 * IOptionControl.getOption, matching the toggle button so both can be handled alike.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionSlider;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSliderOF extends GuiOptionSlider implements IOptionControl {
    private GameSettings.Options option;

    public GuiOptionSliderOF(final int idIn, final int x, final int y, final GameSettings.Options option) {
        super(idIn, x, y, option);
        this.option = null;
        this.option = option;
    }

    @Override
    public GameSettings.Options getOption() {
        return this.option;
    }
}
