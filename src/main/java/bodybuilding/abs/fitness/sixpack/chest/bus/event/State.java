/*
 * State codes run 0, 1 and 2 from STATE_IDLE; state starts at 0.
 */
package bodybuilding.abs.fitness.sixpack.chest.bus.event;

public final class State
{
	public static int STATE_IDLE = 0x00;
	public static int STATE_ACTIVE = STATE_IDLE + 1;
	public static int STATE_DONE = STATE_IDLE + 2;
	
	public int state;
}
