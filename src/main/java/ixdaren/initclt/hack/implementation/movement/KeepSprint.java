package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "KeepSprint", category = Category.MOVEMENT, description = "Cancel sprint stopping when attacking entities", enabled = true)
public class KeepSprint extends Hack {}
