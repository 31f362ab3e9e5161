package me.coconut.open.jlb.creation;

public class Version {
	/**
	 * Major.Minor.Build
	 */
	private int release, improvement, bugfix;
	
	public int getBugfix() {
		return bugfix;
	}
	public int getRelease() {
		return release;
	}
	public int getImprovement() {
		return improvement;
	}
	
	/**
	 * Creates the version object with the three supplied arguments.
	 * @param release The newly created api version.
	 * @param improvement The improved api version.
	 * @param bugfix The bugfixed api version.
	 */
	public Version(int release, int improvement, int bugfix) {
		this.release = release;
		this.improvement = improvement;
		this.bugfix = bugfix;
	}
}
