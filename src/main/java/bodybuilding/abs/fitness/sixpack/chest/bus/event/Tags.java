/*
 * Empty final class with no fields or methods.
 */
package bodybuilding.abs.fitness.sixpack.chest.bus.event;

public final class Tags
{
}
