/*
 * Static wrapper around one shared Otto Bus. Until createBus runs, post, register and unregister
 * return without doing anything. Calls made on the main thread act at once; calls from other
 * threads are moved to the main thread and run later, so they have not taken effect when the call
 * returns. Exceptions from the bus are logged and swallowed.
 */
package bodybuilding.abs.fitness.sixpack.chest.bus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import android.os.Looper;

import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import com.squareup.otto.Bus;

public class EventBusHelper
{
	private static Bus bus;
	public static String TAG = EventBusHelper.class.getSimpleName();
	
	public static Bus createBus()
	{
		// Each call replaces the bus, and subscribers of the old bus are not carried over.
		return bus = new Bus();
	}
	
	public static void post(final Object event)
	{
		if (bus == null)
			return;
		// On the main thread the bus call runs directly; on any other thread it is handed to the
		// Observable.just(0) chain, observed on the main thread.
		if (Thread.currentThread() == Looper.getMainLooper().getThread())
		{
			try
			{
				bus.post(event);
			}
			catch (Throwable e)
			{
				Logger.logErrorTagged(TAG);
			}
		}
		else
		{
			Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>()
			{
				@Override
				public void accept(Object o) throws Exception
				{
					// 主线程
					if (CommonUtils.allNotNull(bus, event))
					{
						try
						{
							bus.post(event);
						}
						catch (Throwable e)
						{
							Logger.logErrorTagged(TAG);
						}
					}
				}
			});
		}
	}
	
	public static void register(final Object subscriber)
	{
		if (bus == null)
			return;
		if (Thread.currentThread() == Looper.getMainLooper().getThread())
		{
			try
			{
				bus.register(subscriber);
			}
			catch (Throwable e)
			{
				Logger.logErrorTagged(TAG);
			}
		}
		else
		{
			Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>()
			{
				@Override
				public void accept(Object o) throws Exception
				{
					// 主线程
					if (CommonUtils.allNotNull(bus, subscriber))
					{
						try
						{
							bus.register(subscriber);
						}
						catch (Throwable e)
						{
							Logger.logErrorTagged(TAG);
						}
					}
				}
			});
		}
	}
	
	public static void unregister(final Object subscriber)
	{
		if (bus == null)
			return;
		if (Thread.currentThread() == Looper.getMainLooper().getThread())
		{
			try
			{
				bus.unregister(subscriber);
			}
			catch (Throwable e)
			{
				Logger.logErrorTagged(TAG);
			}
		}
		else
		{
			Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>()
			{
				@Override
				public void accept(Object o) throws Exception
				{
					if (CommonUtils.allNotNull(bus, subscriber))
					{
						try
						{
							bus.unregister(subscriber);
						}
						catch (Throwable e)
						{
							Logger.logErrorTagged(TAG);
						}
					}
				}
			});
		}
	}
}
