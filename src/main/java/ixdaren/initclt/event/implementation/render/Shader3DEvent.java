package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

public class Shader3DEvent extends Event {
}
