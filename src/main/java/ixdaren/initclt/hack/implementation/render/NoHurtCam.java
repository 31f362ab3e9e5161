/*
 * Declares a render module whose only shown override reports it as hidden; it holds no settings or
 * event handlers of its own.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "NoHurtCam", description = "Remove screen shake when you get hit", category = Category.RENDER, enabled = true)
public final class NoHurtCam extends Hack {
    @Override
    public boolean isHidden() {
        return true;
    }

}
