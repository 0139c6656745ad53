/*
 * Confirmation dialog inflated from app_dialog_end_workout whose two buttons, close-cancel and
 * close-ok, each only dismiss it.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;

import butterknife.OnClick;

public class EndWorkoutDialog extends ProgressDialogFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_end_workout;
    }

    @OnClick(R.id.btn_close_cancel)
    public void onClickCloseCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_close_ok)
    public void onClickClose() {
        dismiss();
    }

}
