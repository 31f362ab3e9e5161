package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

public class Render3DEvent extends Event {
}
