/*
 * Checks that FileText.save writes its text exactly, newline included, into a file in a JUnit
 * temporary folder and returns true, and that it returns false rather than throwing when the
 * parent folder is missing.
 */
package me.coconut.open.jlb.memory.savingNreading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileTextTest {

	@Test
	void savesTextToAFile(@TempDir Path dir) throws Exception {
		File file = dir.resolve("note.txt").toFile();
		assertTrue(FileText.save(file, "first line\nsecond line"));
		// Reading the file back shows no line ending was added or changed.
		assertEquals("first line\nsecond line", Files.readString(file.toPath()));
		// a folder that does not exist cannot be written to
		assertFalse(FileText.save(dir.resolve("missing/note.txt").toFile(), "x"));
	}
}
