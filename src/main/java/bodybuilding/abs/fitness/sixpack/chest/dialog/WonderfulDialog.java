/*
 * A dialog fragment whose only control is a cancel image that dismisses it; the text view is
 * filled by the generated binding class and gets content only when it is non-empty.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class WonderfulDialog extends ProgressDialogFragment {
    @BindView(R.id.tv_wonderful_content)
    TextView mTvWonderfulContent;
    private String content;

    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_wonderful;
    }

    @OnClick(R.id.im_cancel)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null or empty content leaves the layout's default text in the view.
        if (!TextUtils.isEmpty(content)) {
            mTvWonderfulContent.setText(content);
        }
    }
}
