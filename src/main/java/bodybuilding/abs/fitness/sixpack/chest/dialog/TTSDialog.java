/*
 * A message dialog with up to two buttons, configured through public fields set before it is
 * shown. content, okText and cancelText each either fill their view or hide it with GONE when null
 * or empty. For example, setting only okText shows the message area hidden and a single OK button.
 * Each button runs its optional Callback and then dismisses. newInstance stores the
 * FragmentManager so the no-argument showDialog can display the dialog later.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class TTSDialog extends ProgressDialogFragment {

    /**
     * A no-argument action; the same interface serves both the OK and cancel buttons.
     */
    public interface Callback {
        void onAction();
    }

    @BindView(R.id.personal_dialog_msg)
    TextView mContentTv;
    @BindView(R.id.personal_dialog_ok)
    TextView mOkTv;
    @BindView(R.id.personal_dialog_cancel)
    TextView mCancelTv;

    public String content;
    public Callback okListener;
    public String okText;
    public Callback cancelListener;
    public String cancelText;

    /**
     * The returned dialog has no content or labels yet, so without setting them before showing,
     * every view would be hidden.
     */
    public static TTSDialog newInstance(FragmentManager fragmentManager) {
        TTSDialog tipsDialog = new TTSDialog();
        tipsDialog.setFragmentManager(fragmentManager);
        return tipsDialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_tts;
    }

    /**
     * Returns this so a caller can keep the reference in the same expression that shows it.
     */
    public final TTSDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    /**
     * A null cancelListener simply closes the dialog. When set, it runs before dismiss is called.
     */
    @OnClick(R.id.personal_dialog_cancel)
    public void onCancel() {
        if (cancelListener != null) {
            cancelListener.onAction();
        }
        dismiss();
    }

    @OnClick(R.id.personal_dialog_ok)
    public void onOK() {
        if (okListener != null) {
            okListener.onAction();
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GONE, unlike INVISIBLE, also removes the view's space from the layout.
        if (!TextUtils.isEmpty(content)) {
            mContentTv.setText(content);
        } else {
            mContentTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(okText)) {
            mOkTv.setText(okText);
        } else {
            mOkTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            mCancelTv.setText(cancelText);
        } else {
            mCancelTv.setVisibility(View.GONE);
        }
    }
}
