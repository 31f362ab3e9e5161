/*
 * Declares a render-category module with no behaviour of its own beyond reporting itself as
 * hidden.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(category = Category.RENDER, name = "Hotbar", description = "Modifies the look of your hotbar")
public class Hotbar extends Hack {
    @Override
    public boolean isHidden() {
        return true;
    }
}
