/*
 * Holds one public int position, set by the constructor.
 */
package bodybuilding.abs.fitness.sixpack.chest.bus.event;

public final class Index
{
	public int position;
	
	public Index(int position)
	{
		this.position = position;
	}
}
