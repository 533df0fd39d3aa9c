package bcb.conquest;

/**
 * Simple semaphore implementation
 */
public class Semaphore {
	/**
	 * Count of outstanding get() calls; never below zero, because release() clamps it.
	 */
	private int num;
	private String name;
	
	public Semaphore(String name) {
		this.name = name;
	}
	
	public synchronized void get() {
		// not really a semaphore (as there's no waiting), but this lets us count how many locks were requested
		num++;
	}
	
	public synchronized boolean isHeld() {
		if (num > 0)
			return true;
		
		return false;
	}
	
	public synchronized void release() {
		num--;
		// Extra releases are clamped back to zero and logged, so isHeld() stays false instead of
		// counting negative.
		if (num < 0) {
			num = 0;
			ConquestMapMaker.logger.severe("Semaphore count reduced to -1 (name="+this.name+")");
		}
	}
	
	public String toString() {
		return "Semaphore "+this.name+"(count="+num+")";
	}
}
