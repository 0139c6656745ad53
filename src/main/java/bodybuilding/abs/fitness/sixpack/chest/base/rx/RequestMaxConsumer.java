package bodybuilding.abs.fitness.sixpack.chest.base.rx;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

/**
 * Requests Long.MAX_VALUE from the Subscription it receives, so the source is not held back.
 */
public final class RequestMaxConsumer implements Consumer<Subscription>
{
	
	@Override
	public final void accept(Subscription v) throws Exception
	{
		v.request(Long.MAX_VALUE);
	}
}
