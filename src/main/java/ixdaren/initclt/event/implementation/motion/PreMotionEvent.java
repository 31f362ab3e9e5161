package ixdaren.initclt.event.implementation.motion;

import ixdaren.initclt.event.Event;

public class PreMotionEvent extends Event {
}
