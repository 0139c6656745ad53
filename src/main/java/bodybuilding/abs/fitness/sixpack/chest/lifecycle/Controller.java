package bodybuilding.abs.fitness.sixpack.chest.lifecycle;

/**
 * Holds one LifecycleListener through setListener, rather than adding several.
 */
public interface Controller {
  void start();

  void setListener(LifecycleListener listener);

  void stop();

  boolean isRunning();

  void reset();
}
