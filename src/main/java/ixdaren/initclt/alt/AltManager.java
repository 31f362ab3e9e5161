package ixdaren.initclt.alt;

import java.util.ArrayList;
import java.util.List;

// Holds the accounts of the alt manager screen: their names
public class AltManager {
	
	private final List<String> alts = new ArrayList<String>();
	
	public List<String> getAlts() {
		return alts;
	}
	
	public void addAlt(String name) {
		alts.add(name);
	}
	
}
