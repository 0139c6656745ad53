/*
 * Mutable counters: lastUpdated is a boxed Long starting at 0, and the ints start at 0.
 */
package bodybuilding.abs.fitness.sixpack.chest.bus.event;

public final class Stats
{
	public Long lastUpdated = 0L;
	public int total;
	public int count;
	public int peak;
}
