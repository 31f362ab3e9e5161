// Stand-in for the game's class net.minecraft.client.resources.SimpleReloadableResourceManager: not the game's code; only the members this project calls.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;

import net.minecraft.util.ResourceLocation;

/** Finds a resource "domain:path" on the class path at assets/domain/path (there is no game art). */
public class SimpleReloadableResourceManager implements IResourceManager {
	@Override
	public IResource getResource(ResourceLocation location) throws FileNotFoundException {
		String name = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
		final URL url = SimpleReloadableResourceManager.class.getClassLoader().getResource(name);
		if (url == null)
			throw new FileNotFoundException(location.toString());
		return new IResource() {
			@Override
			public InputStream getInputStream() {
				try {
					// Each call opens a new stream; the game's resource hands back the one stream
					// it was made with.
					return url.openStream();
				} catch (java.io.IOException e) {
					throw new IllegalStateException(e);
				}
			}
		};
	}
}
