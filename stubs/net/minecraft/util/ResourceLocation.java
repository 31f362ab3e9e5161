// Stand-in for the game's class net.minecraft.util.ResourceLocation: not the game's code; only the members this project calls.
// A name only: there is no art behind it.
package net.minecraft.util;

public class ResourceLocation {
	private final String resourceDomain;
	private final String resourcePath;

	public ResourceLocation(String resourceName) {
		int colon = resourceName.indexOf(':');
		this.resourceDomain = colon > 0 ? resourceName.substring(0, colon) : "minecraft";
		this.resourcePath = colon >= 0 ? resourceName.substring(colon + 1) : resourceName;
	}

	public ResourceLocation(String resourceDomain, String resourcePath) {
		this.resourceDomain = resourceDomain;
		this.resourcePath = resourcePath;
	}

	public String getResourceDomain() {
		return this.resourceDomain;
	}

	public String getResourcePath() {
		return this.resourcePath;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation && this.toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}

	@Override
	public String toString() {
		return this.resourceDomain + ":" + this.resourcePath;
	}
}
