package ixdaren.initclt.hack;

public enum Category {
	
	COMBAT, MOVEMENT, PLAYER, RENDER, WORLD, EXPLOIT, CONFIG;
	
	// The name as shown on screen: "COMBAT" becomes "Combat"
	public static String title(Category category) {
		String name = category.name();
		return name.charAt(0) + name.substring(1).toLowerCase();
	}
	
}
