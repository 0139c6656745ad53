/*
 * Lets a fragment ask its host to show another fragment by class.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

public interface FragmentHost {
  void addFragment(Class<? extends LifecycleFragment> fragmentClass, boolean addBackStack);
}
