/*
 * Checks MainClassArgumentParser in two cases: a default registered for a name is returned at once
 * and is the only value parsed when the arguments mention no registered name, and a required name
 * absent from the arguments makes parse throw.
 */
package me.coconut.open.jlb.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;

class MainClassArgumentParserTest {

	@Test
	void defaultValueIsParsed() throws RequiredParameterNotSpecified {
		MainClassArgumentParser parser = new MainClassArgumentParser();
		assertEquals("demo", parser.defaults("name", "demo"));
		// No argument names anything registered, so the single parsed value is the default.
		Group<MainClassArgumentParser.Value> values = parser.parse(new String[] { "other", "words" });
		assertEquals(1, values.size());
		assertEquals("demo", values.get(0).getValue());
	}

	@Test
	void missingRequiredParameterThrows() {
		MainClassArgumentParser parser = new MainClassArgumentParser();
		// required() prefixes the name with a hidden string, so the entry is added as parse() reads it
		parser.requiredargs.add("--name");
		// Only --other appears, so the required --name is missing.
		assertThrows(RequiredParameterNotSpecified.class, () -> parser.parse(new String[] { "--other", "x" }));
	}
}
