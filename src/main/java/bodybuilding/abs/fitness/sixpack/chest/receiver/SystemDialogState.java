/*
 * Mutable flags telling why system dialogs were last closed; both start false.
 */
package bodybuilding.abs.fitness.sixpack.chest.receiver;

public final class SystemDialogState {
    public boolean homeKey = false;
    public boolean recentApps = false;
}
