package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "CameraClip", category = Category.RENDER)
public class CameraClip extends Hack {
	
}
