/*
 * Stores a point's coordinates in a Group, either passed in whole or added one by one from
 * varargs.
 */
package me.coconut.open.wrl.pos;

import me.coconut.open.jlb.chain.Group;

public class Pos {

	private Group<Double> values = new Group<Double>();

	public Pos(Group<Double> values) {
		this.values = values;
	}

	public Pos(double... doubles) {
		for (double d : doubles) {
			values.add(d);
		}
	}
}
