/*
 * Mutable holder of one int value, set by the constructor.
 */
package bodybuilding.abs.fitness.sixpack.chest.bus.event;

public final class IntHolder
{
	public int value;
	
	public IntHolder(int value)
	{
		this.value = value;
	}
}
