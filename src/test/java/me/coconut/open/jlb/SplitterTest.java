/*
 * Writes a two-line file into a JUnit temporary folder and checks that Splitter.listFileParams
 * returns each line as one entry, in file order.
 */
package me.coconut.open.jlb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SplitterTest {

	@Test
	void listsTheLinesOfAFile(@TempDir Path dir) throws Exception {
		File file = dir.resolve("params.txt").toFile();
		// The file ends in a newline, yet the expected list has no empty last entry.
		Files.writeString(file.toPath(), "width=400\nheight=480\n");
		assertEquals(List.of("width=400", "height=480"), Splitter.listFileParams(file));
	}
}
