package bodybuilding.abs.fitness.sixpack.chest.base.rx;

import a.b.d.d_2;

/**
 * The argument must be an org.b.c_2, or the cast throws ClassCastException; Long.MAX_VALUE is
 * passed to its a method.
 */
public final class RequestMaxConsumer implements d_2
{
	
	@Override
	public final void a(Object v) throws Exception
	{
		((org.b.c_2) v).a(Long.MAX_VALUE);
	}
}
