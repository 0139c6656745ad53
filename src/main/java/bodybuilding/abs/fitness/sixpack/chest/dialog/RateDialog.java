/*
 * Rating prompt with a "bad" choice that starts feedback through DateUtils.sendFeedback and a
 * "good" choice that opens the store page for this app's package id. Either choice first notifies
 * the optional clickListener, then dismisses and sets CLICK_RATE to true. Every dismissal, whether
 * from a button or otherwise, stores the close time in RATE_CLOSE_TIME and increments
 * RATE_SHOW_NUM.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.PrefsManager;
import bodybuilding.abs.fitness.sixpack.chest.util.StoreLauncher;

import butterknife.OnClick;

public class RateDialog extends ProgressDialogFragment {
    /**
     * Optional hook that receives the tapped view before the dialog dismisses; it is skipped when
     * null.
     */
    public View.OnClickListener clickListener;

    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_rate;
    }

    /**
     * Shows the dialog on the fragmentManager held by the base class and returns this, so a caller
     * can create, show and keep it in one expression.
     */
    public final RateDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    @OnClick(R.id.ll_bad_rate)
    public void onClickFeedback(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
        DateUtils.sendFeedback();
        PrefsManager.getInstance().putBoolean("CLICK_RATE", true);
    }

    @OnClick(R.id.ll_good_rate)
    public void onClickRate(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
        StoreLauncher.openAppStore("bodybuilding.abs.fitness.sixpack.chest");
        PrefsManager.getInstance().putBoolean("CLICK_RATE", true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.logErrorTagged("RateDialog", "=============onDismiss=============>>>1:");
        PrefsManager.getInstance().putLong("RATE_CLOSE_TIME", System.currentTimeMillis());
        // The count starts from 0 when it has never been stored, so the first dismissal writes 1.
        int showNum = PrefsManager.getInstance().getInt("RATE_SHOW_NUM", 0);
        PrefsManager.getInstance().putInt("RATE_SHOW_NUM", showNum + 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
