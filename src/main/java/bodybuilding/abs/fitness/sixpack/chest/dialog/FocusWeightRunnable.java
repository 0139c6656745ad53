/*
 * Makes the dialog's weight field focusable, focuses it, asks for the soft keyboard implicitly and
 * clears the weight error text, reading the dialog's fields when run.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.view.inputmethod.InputMethodManager;

final class FocusWeightRunnable implements Runnable {

    private final AddWeightDiaLog mDialog;

    FocusWeightRunnable(AddWeightDiaLog dialog) {
        mDialog = dialog;
    }

    @Override
    public void run() {
        mDialog.mWeight.setFocusable(true);
        mDialog.mWeight.setFocusableInTouchMode(true);
        mDialog.mWeight.requestFocus();
        mDialog.imm.showSoftInput(mDialog.mWeight, InputMethodManager.SHOW_IMPLICIT);
        mDialog.weightError.setText(null);
    }
}
