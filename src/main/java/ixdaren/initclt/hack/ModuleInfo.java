package ixdaren.initclt.hack;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleInfo {
	
	String name();
	
	String description() default "";
	
	Category category();
	
	boolean enabled() default false;
	
}
