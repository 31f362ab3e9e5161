package optifine;

import net.minecraft.client.settings.GameSettings;

/** A control on a settings screen that stands for one option (a button or a slider). */
public interface IOptionControl
{
	GameSettings.Options getOption();
}
