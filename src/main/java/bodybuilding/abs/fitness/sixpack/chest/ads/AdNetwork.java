/*
 * Names the ad networks; ADMOB is the only one declared.
 */
package bodybuilding.abs.fitness.sixpack.chest.ads;

public enum AdNetwork {
    ADMOB
}
