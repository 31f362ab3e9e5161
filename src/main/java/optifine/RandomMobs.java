package optifine;

import net.minecraft.util.ResourceLocation;

public class RandomMobs {

	private static final String PREFIX_TEXTURES_ENTITY = "textures/entity/";
	private static final String PREFIX_MCPATCHER_MOB = "mcpatcher/mob/";

	// The location of a mob texture in the mcpatcher folder, or null if it is no entity texture
	public static ResourceLocation getMcpatcherLocation(ResourceLocation location) {
		String path = location.getResourcePath();
		if (!path.startsWith(PREFIX_TEXTURES_ENTITY)) {
			return null;
		}
		String pathMcpatcher = PREFIX_MCPATCHER_MOB + path.substring(PREFIX_TEXTURES_ENTITY.length());
		return new ResourceLocation(location.getResourceDomain(), pathMcpatcher);
	}

	// The location with the index put before the extension ("a/b.png", 2 -> "a/b2.png"), or null
	public static ResourceLocation getLocationIndexed(ResourceLocation location, int index) {
		if (location == null) {
			return null;
		}
		String path = location.getResourcePath();
		int pos = path.lastIndexOf('.');
		if (pos < 0) {
			return null;
		}
		String pathIndexed = path.substring(0, pos) + index + path.substring(pos);
		return new ResourceLocation(location.getResourceDomain(), pathIndexed);
	}

}
