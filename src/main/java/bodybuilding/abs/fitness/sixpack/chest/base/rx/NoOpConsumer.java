package bodybuilding.abs.fitness.sixpack.chest.base.rx;

import a.b.d.d_2;

/**
 * Ignores every value it receives.
 */
public class NoOpConsumer<T> implements d_2<T>
{
	
	@Override
	public void a(T t) throws Exception
	{
		
	}
}
