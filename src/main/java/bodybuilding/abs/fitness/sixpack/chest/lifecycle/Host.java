package bodybuilding.abs.fitness.sixpack.chest.lifecycle;

import android.view.ViewGroup;

import bodybuilding.abs.fitness.sixpack.chest.ads.AdLayoutConfig;

/**
 * Takes ad layout settings as AdLayoutConfig objects through load, which requests an ad.
 */
public interface Host {
  void attachTo(ViewGroup parent);

  void addListener(LifecycleListener listener);

  void load(AdLayoutConfig config);


  boolean isLoaded();

  void destroy();
}
