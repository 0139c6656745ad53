/*
 * Loads content into a parent ViewGroup, accepts listeners and reports whether loading finished.
 */
package bodybuilding.abs.fitness.sixpack.chest.lifecycle;

import android.view.ViewGroup;

public interface ViewBridge
{
	void load();
	
	void attachTo(ViewGroup parent);
	
	void addListener(LifecycleListener listener);
	
	boolean isLoaded();
	
	void destroy();
}
