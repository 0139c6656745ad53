/*
 * Callbacks for an ad that loads, fails, closes or is clicked; declared Serializable.
 */
package bodybuilding.abs.fitness.sixpack.chest.lifecycle;

import java.io.Serializable;

public interface LifecycleListener extends Serializable
{
	void onAdLoaded();
	
	void onAdFailed();
	
	void onAdClosed();
	
	void onAdClicked();
}
