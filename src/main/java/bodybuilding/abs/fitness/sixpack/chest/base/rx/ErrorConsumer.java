package bodybuilding.abs.fitness.sixpack.chest.base.rx;

import io.reactivex.functions.Consumer;

/**
 * Discards every Throwable, so errors routed here leave no trace. accept hands each one to onError,
 * which subclasses override.
 */
public class ErrorConsumer implements Consumer<Throwable>
{
	
	@Override
	public void accept(Throwable throwable)
	{
		onError(throwable);
	}
	
	public void onError(Throwable throwable)
	{
	}
}
