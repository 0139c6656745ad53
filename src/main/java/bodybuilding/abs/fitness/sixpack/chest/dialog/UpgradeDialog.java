/*
 * A dialog that shows title in its one bound text view and dismisses when the close icon is
 * tapped. Unlike the other dialogs here, onViewCreated sets title without an empty check, so a
 * null title leaves the view blank.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class UpgradeDialog extends ProgressDialogFragment{


    private String title;

    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;

    /**
     * The close icon is the only handled view.
     */
    @OnClick(R.id.iv_upgrade_close)
    public void onClose(){
        this.dismiss();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_upgrade;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTv.setText(title);
    }
}
