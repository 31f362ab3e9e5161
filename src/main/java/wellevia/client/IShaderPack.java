package wellevia.client;

import java.io.InputStream;

/** A shader pack: where its files are read from. */
public interface IShaderPack {

	String getName();

	/** The pack's file, or null when it has none. */
	InputStream getResourceAsStream(String resName);

	boolean hasDirectory(String name);

	void close();
}
