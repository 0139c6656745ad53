/*
 * A confirmation dialog whose title, hint and two button labels replace the layout's texts only
 * when the matching string field is non-empty. Otherwise the texts from app_dialog_rest stay as
 * defaults. The four TextView fields are filled by ResetDialog_ViewBinding and must be bound
 * before onViewCreated reads them. Pressing either button dismisses the dialog first.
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

public class ResetDialog extends ProgressDialogFragment {
    /**
     * Declares no methods, so listener has nothing it can be asked to do.
     */
    public interface Callback{

    }
    private String title;
    private String hint;
    private String cancelText;
    private String okText;
    private Callback listener;


    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_hint)
    TextView mHintTv;
    @BindView(R.id.tv_cancel)
    TextView mCancelTv;
    @BindView(R.id.tv_yes)
    TextView mOkTv;

    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_rest;
    }

    /**
     * Both the yes and cancel views are routed here. Dismissal happens before the null check, so
     * the dialog closes on either button even when listener is null.
     */
    @OnClick({R.id.tv_yes,R.id.tv_cancel})
    public void onClickBtn(View view){
        this.dismiss();
        if(listener==null){
            return;
        }
        switch (view.getId()){
            case R.id.tv_cancel:
            break;
            case R.id.tv_yes:
            break;
        }
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            mHintTv.setText(hint);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            mCancelTv.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            mOkTv.setText(okText);
        }
    }


}
