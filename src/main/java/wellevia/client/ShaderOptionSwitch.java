package wellevia.client;

/** An option that is on or off. */
public class ShaderOptionSwitch extends ShaderOption {

	public ShaderOptionSwitch(String name, String description, String value, String path) {
		super(name, description, value, new String[] {"false", "true"}, value, path);
	}
}
