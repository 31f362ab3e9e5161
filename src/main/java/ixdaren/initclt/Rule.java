package ixdaren.initclt;

// A scoreboard rule: text "original" is shown as "replace"
public class Rule {
	
	public String original;
	public String replace;
	
	public Rule(String original, String replace) {
		this.original = original;
		this.replace = replace;
	}
	
}
