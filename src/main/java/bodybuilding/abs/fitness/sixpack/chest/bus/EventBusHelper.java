package bodybuilding.abs.fitness.sixpack.chest.bus;

import a.b.a.b.a_2;
import a.b.d.d_2;
import a.b.i;

import android.os.Looper;

import bodybuilding.abs.fitness.sixpack.chest.util.CommonUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import com.squareup.a.b_2;

/**
 * Static access to one shared bus; every call does nothing until createBus has run.
 */
public class EventBusHelper
{
	private static b_2 bus;
	public static String TAG = EventBusHelper.class.getSimpleName();
	
	public static b_2 createBus()
	{
		// Each call replaces the static instance, so the latest bus is the one used.
		return bus = new b_2();
	}
	
	public static void post(final Object event)
	{
		if (bus == null)
			return;
		// On the main thread the bus call runs directly; on any other thread it is handed to the
		// i.a(0) chain.
		if (Thread.currentThread() == Looper.getMainLooper().getThread())
		{
			try
			{
				bus.c(event);
			}
			catch (Throwable e)
			{
				// Any Throwable from the bus is logged and swallowed, never rethrown.
				Logger.logErrorTagged(TAG);
			}
		}
		else
		{
			i.a(0).a(a_2.a()).a(new d_2<Object>()
			{
				// bus is read when this consumer runs, not when post was called, so the null check
				// is repeated.
				@Override
				public void a(Object o) throws Exception
				{
					// 主线程
					if (CommonUtils.allNotNull(bus, event))
					{
						try
						{
							bus.c(event);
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
	
	/**
	 * Same threading and error rules as post.
	 */
	public static void register(final Object event)
	{
		if (bus == null)
			return;
		if (Thread.currentThread() == Looper.getMainLooper().getThread())
		{
			try
			{
				bus.a(event);
			}
			catch (Throwable e)
			{
				Logger.logErrorTagged(TAG);
			}
		}
		else
		{
			i.a(0).a(a_2.a()).a(new d_2<Object>()
			{
				@Override
				public void a(Object o) throws Exception
				{
					// 主线程
					if (CommonUtils.allNotNull(bus, event))
					{
						try
						{
							bus.a(event);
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
	
	/**
	 * Same threading and error rules as post.
	 */
	public static void unregister(final Object event)
	{
		if (bus == null)
			return;
		if (Thread.currentThread() == Looper.getMainLooper().getThread())
		{
			try
			{
				bus.b(event);
			}
			catch (Throwable e)
			{
				Logger.logErrorTagged(TAG);
			}
		}
		else
		{
			i.a(0).a(a_2.a()).a(new d_2<Object>()
			{
				@Override
				public void a(Object o) throws Exception
				{
					if (CommonUtils.allNotNull(bus, event))
					{
						try
						{
							bus.b(event);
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
