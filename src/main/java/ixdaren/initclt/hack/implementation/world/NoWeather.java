/*
 * On every update event, sets the client world's thunder and rain strength to zero, so weather
 * stays cleared for as long as the module runs.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(
  name = "AntiWeather",
  description = "Removes weather",
  category = Category.WORLD
)
public final class NoWeather extends Hack
{

  @Override
  public void onUpdate(UpdateEvent event) {
    mc.theWorld.setThunderStrength(0);
    mc.theWorld.setRainStrength(0);
  }

}
