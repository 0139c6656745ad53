/*
 * Contract to load, show and destroy, with a loaded check and a listener.
 */
package bodybuilding.abs.fitness.sixpack.chest.lifecycle;

public interface Controller {
  void load();

  void setListener(LifecycleListener listener);

  void show();

  boolean isLoaded();

  void destroy();
}
