/*
 * Disposes the given Disposable unless it is null or already disposed; both cases are ignored.
 */
package bodybuilding.abs.fitness.sixpack.chest.util;

import io.reactivex.disposables.Disposable;

public final class DisposableUtils {
    public static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }
}
