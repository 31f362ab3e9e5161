/*
 * Checks the shader pack sources. ShaderPackZip reads entries and directories from a zip file and
 * reopens it after close, while a file that is not a zip gives nothing. ShaderPackDefault reads
 * classpath resources, ShaderPackNone gives nothing, and BlockAliases leaves ids unchanged for a
 * pack without aliases. The zip files are written to a JUnit temporary directory.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShaderPackTest {

	@TempDir
	Path dir;

	/**
	 * Reads the whole stream as UTF-8 and closes it.
	 */
	private static String read(InputStream in) throws Exception {
		try (InputStream stream = in) {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void zipPackReadsItsFilesAndDirectories() throws Exception {
		File file = dir.resolve("Pack.zip").toFile();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			// The directory gets an entry of its own, which hasDirectory("shaders/") finds below.
			zip.putNextEntry(new ZipEntry("shaders/"));
			zip.putNextEntry(new ZipEntry("shaders/final.fsh"));
			zip.write("void main() {}".getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		ShaderPackZip pack = new ShaderPackZip("Pack", file);

		// The name reported is the file's name with .zip, not the "Pack" passed in.
		assertEquals("Pack.zip", pack.getName());
		assertEquals("void main() {}", read(pack.getResourceAsStream("shaders/final.fsh")));
		assertTrue(pack.hasDirectory("shaders/"));
		// A missing entry gives null rather than an exception.
		assertNull(pack.getResourceAsStream("shaders/missing.vsh"));
		assertFalse(pack.hasDirectory("textures/"));
		pack.close();
		// closed, it opens the file again when asked
		assertEquals("void main() {}", read(pack.getResourceAsStream("shaders/final.fsh")));
		pack.close();
	}

	@Test
	void zipPackThatIsNoZipGivesNothing() throws Exception {
		// A file that is not a zip gives null streams and no directories instead of throwing.
		File file = Files.writeString(dir.resolve("broken.zip"), "not a zip").toFile();
		ShaderPackZip pack = new ShaderPackZip("broken", file);

		assertNull(pack.getResourceAsStream("shaders/final.fsh"));
		assertFalse(pack.hasDirectory("shaders/"));
	}

	@Test
	void defaultPackReadsTheClasspathAndNonePackNothing() throws Exception {
		IShaderPack pack = new ShaderPackDefault();
		assertEquals(Shaders.packNameDefault, pack.getName());
		// Resources are looked up by absolute classpath path. The default pack reports no
		// directories, even for a package that exists.
		assertNotNull(pack.getResourceAsStream("/wellevia/client/Shaders.class"));
		assertNull(pack.getResourceAsStream("/wellevia/client/NoSuchFile.fsh"));
		assertFalse(pack.hasDirectory("/wellevia/"));

		IShaderPack none = new ShaderPackNone();
		assertEquals(Shaders.packNameNone, none.getName());
		assertNull(none.getResourceAsStream("/wellevia/client/Shaders.class"));
		assertFalse(none.hasDirectory("/wellevia/"));
	}

	@Test
	void packWithoutAliasesLeavesBlocksUnmapped() {
		// With no aliases loaded, the mapped id is the id given, -1 included.
		BlockAliases.update(new ShaderPackNone());
		assertEquals(5, BlockAliases.getMappedBlockId(5, 0));
		assertEquals(-1, BlockAliases.getMappedBlockId(-1, 0));
	}
}
