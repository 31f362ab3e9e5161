// Stand-in for the game's interface net.minecraft.client.resources.IResourceManager: not the game's code; only the members this project calls.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
	/** The resource; a FileNotFoundException if there is none. */
	IResource getResource(ResourceLocation location) throws IOException;
}
