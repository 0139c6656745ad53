package bodybuilding.abs.fitness.sixpack.chest.base.rx;

import io.reactivex.functions.Consumer;

/**
 * Ignores every value it receives. accept hands each one to onNext, which subclasses override.
 */
public class NoOpConsumer<T> implements Consumer<T>
{
	
	@Override
	public void accept(T t) throws Exception
	{
		onNext(t);
	}
	
	public void onNext(T t)
	{
		
	}
}
