package bodybuilding.abs.fitness.sixpack.chest.bus.event;

import java.io.Serializable;

/**
 * Mutable serializable pair of int x and y, both starting at 0.
 */
public final class Point implements Serializable
{
	public int x;
	public int y;
}
