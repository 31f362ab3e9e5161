/*
 * A toggle button that keeps the GameSettings option it controls and returns it through
 * IOptionControl.getOption, so code holding only the interface can find the option.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionButtonOF extends GuiOptionButton implements IOptionControl {
    private GameSettings.Options option;

    public GuiOptionButtonOF(final int idIn, final int x, final int y, final GameSettings.Options option, final String text) {
        super(idIn, x, y, option, text);
        this.option = null;
        this.option = option;
    }

    @Override
    public GameSettings.Options getOption() {
        return this.option;
    }
}
