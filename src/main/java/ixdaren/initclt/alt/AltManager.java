package ixdaren.initclt.alt;

// Holds the accounts of the alt manager screen
public class AltManager {
	
}
