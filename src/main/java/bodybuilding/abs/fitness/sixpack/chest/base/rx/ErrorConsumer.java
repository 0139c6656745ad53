package bodybuilding.abs.fitness.sixpack.chest.base.rx;

import a.b.d.d_2;

/**
 * Discards every Throwable, so errors routed here leave no trace.
 */
public class ErrorConsumer implements d_2<Throwable>
{
	
	@Override
	public void a(Throwable throwable)
	{
	}
}
