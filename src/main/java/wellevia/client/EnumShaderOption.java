package wellevia.client;

/** The settings of the shaders screen; each has the language key of its label. */
public enum EnumShaderOption {
	ANTIALIASING("shaders.option.antialiasing"),
	NORMAL_MAP("shaders.option.normalMap"),
	SPECULAR_MAP("shaders.option.specularMap"),
	RENDER_RES_MUL("shaders.option.renderResMul"),
	SHADOW_RES_MUL("shaders.option.shadowResMul"),
	HAND_DEPTH_MUL("shaders.option.handDepthMul"),
	CLOUD_SHADOW("shaders.option.cloudShadow"),
	OLD_HAND_LIGHT("shaders.option.oldHandLight"),
	OLD_LIGHTING("shaders.option.oldLighting"),
	TWEAK_BLOCK_DAMAGE("shaders.option.tweakBlockDamage"),
	SHADOW_CLIP_FRUSTRUM("shaders.option.shadowClipFrustrum");

	private String resourceKey;

	private EnumShaderOption(String resourceKey) {
		this.resourceKey = resourceKey;
	}

	public String getResourceKey() {
		return resourceKey;
	}
}
