/*
 * A non-cancelable dialog fragment with a message, two text buttons and a close icon. Each of the
 * three calls the listener with the clicked view, so the caller tells them apart by that view,
 * then dismisses. Text given before the view exists is applied in onViewCreated.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;

public final class WorkoutBackDialog extends ProgressDialogFragment implements View.OnClickListener {
    private TextView contentView;
    private TextView aboveButton;
    private TextView belowButton;
    private ImageView closeButton;

    private String content;
    private String aboveText;
    private String belowText;
    public ButtonClickListener listener;

    /**
     * Stores the message and, if the view already exists, shows it at once.
     */
    public void setContent(String content) {
        this.content = content;
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_workout_back_window;
    }

    public void setAboveText(String aboveText) {
        this.aboveText = aboveText;
        if (aboveButton != null) {
            aboveButton.setText(aboveText);
        }
    }


    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, and a null listener still lets the dialog close.
        if (listener != null) {
            listener.onButtonClick(v);
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.tv_content);
        aboveButton = view.findViewById(R.id.tv_above_btn);
        aboveButton.setOnClickListener(this);
        belowButton = view.findViewById(R.id.tv_below_btn);
        belowButton.setOnClickListener(this);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        // Empty or null strings keep the layout's own texts.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(belowText)) {
            belowButton.setText(belowText);
        }
        if (!TextUtils.isEmpty(aboveText)) {
            aboveButton.setText(aboveText);
        }

        // Back press and outside taps are ignored, so only the three clickable views close it.
        setCancelable(false);
    }

    /**
     * Callback shared by both buttons and the close icon; the view argument is the one clicked.
     */
    public interface ButtonClickListener {
        void onButtonClick(View view);
    }
}
