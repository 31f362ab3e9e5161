// Stand-in for the game's interface net.minecraft.client.resources.IResource: not the game's code; only the members this project calls.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
	InputStream getInputStream();
}
