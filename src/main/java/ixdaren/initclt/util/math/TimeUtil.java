package ixdaren.initclt.util.math;

// A stopwatch in milliseconds: started when made, restarted by reset().
public final class TimeUtil {
	
	private long start = System.currentTimeMillis();
	
	public void reset() {
		start = System.currentTimeMillis();
	}
	
	public long getElapsedTime() {
		return System.currentTimeMillis() - start;
	}
	
}
