package optifine;

public class ReflectorClass {

	private String targetClassName;
	private boolean checked = false;
	private Class targetClass = null;

	public ReflectorClass(String targetClassName) {
		this.targetClassName = targetClassName;
	}

	public Class getTargetClass() {
		if (!this.checked) {
			this.checked = true;
			try {
				this.targetClass = Class.forName(this.targetClassName);
			} catch (ClassNotFoundException e) {
				Config.log("Class not found: " + this.targetClassName);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return this.targetClass;
	}

	public boolean exists() {
		return this.getTargetClass() != null;
	}

}
