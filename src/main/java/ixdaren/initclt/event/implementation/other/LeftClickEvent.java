package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public class LeftClickEvent extends Event {
}
