/*
 * A non-cancelable dialog fragment with a message and one button; a button click runs the optional
 * clickListener and then dismisses. Text given before the view exists is kept in fields and
 * applied in onViewCreated.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;

public final class InstallDialog extends ProgressDialogFragment implements View.OnClickListener {
    public TextView contentView;
    public View.OnClickListener clickListener;
    private String buttonText;
    private TextView finishButton;

    public String content;

    /**
     * Stores the label and, once the view exists, also updates the button at once; before that,
     * onViewCreated picks up the stored value.
     */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        if (finishButton != null) {
            finishButton.setText(buttonText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_app_back;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dismiss();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.tv_content);
        finishButton = view.findViewById(R.id.btn_finish);
        // Null or empty content keeps the layout's own text.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            finishButton.setText(buttonText);
        }
        finishButton.setOnClickListener(this);
        // Back press and outside taps no longer close it, so the button is the only way out.
        setCancelable(false);
    }
}
