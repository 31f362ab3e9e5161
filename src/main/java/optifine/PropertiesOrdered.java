package optifine;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

// Properties that give their keys back in the order they were put
public class PropertiesOrdered extends Properties {

	private final Set<Object> keysOrdered = new LinkedHashSet<Object>();

	@Override
	public synchronized Object put(Object key, Object value) {
		this.keysOrdered.add(key);
		return super.put(key, value);
	}

	@Override
	public synchronized Object remove(Object key) {
		this.keysOrdered.remove(key);
		return super.remove(key);
	}

	@Override
	public synchronized void clear() {
		this.keysOrdered.clear();
		super.clear();
	}

	@Override
	public Set<Object> keySet() {
		return this.keysOrdered;
	}

	@Override
	public synchronized Enumeration<Object> keys() {
		return Collections.enumeration(this.keysOrdered);
	}

}
