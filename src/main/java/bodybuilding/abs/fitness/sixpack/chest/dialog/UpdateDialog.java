/*
 * An update prompt whose title and close icon depend on forceUpdate. In forced mode, the close
 * icon is hidden and the update button leaves the dialog open, so it cannot be closed through its
 * own views. The update button first runs the optional updateListener, then opens the store with
 * updateUrl or, when that is empty, with the app's package name. All of these fields are public
 * and are read when the view is created or clicked.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;
import bodybuilding.abs.fitness.sixpack.chest.util.StoreLauncher;

import butterknife.BindView;
import butterknife.OnClick;

public class UpdateDialog extends ProgressDialogFragment{
    @BindView(R.id.tv_dialog_title)
    TextView mTitleTv;
    @BindView(R.id.tv_dialog_content)
    TextView mContentTv;
    @BindView(R.id.iv_dialog_close)
    ImageView mCloseImg;


    public boolean forceUpdate;
    public String updateUrl;
    public String content;
    public View.OnClickListener updateListener;

    @OnClick(R.id.iv_dialog_close)
    public void onClose(){
        this.dismiss();
    }
    /**
     * The caller's listener runs before the store is opened, so it sees the click first.
     */
    @OnClick(R.id.tv_dialog_btn)
    public void onUpdate(View view){
        if(updateListener!=null){
            updateListener.onClick(view);
        }
        // Null and "" both fall back to the package name string.
        if(TextUtils.isEmpty(updateUrl)){
            StoreLauncher.openAppStore("bodybuilding.abs.fitness.sixpack.chest");
        }else{
            StoreLauncher.openAppStore(updateUrl);
        }
        if(!forceUpdate){
            this.dismiss();
        }

    }
    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_update;
    }
    public final UpdateDialog showDialog(){
        showDialog(fragmentManager);
        return this;
    }

    /**
     * Clears the parent's cancelable flag and returns this, so it can be chained before
     * showDialog.
     */
    public final UpdateDialog disableCancel() {
        this.cancelable = false;
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!TextUtils.isEmpty(content)){
            // Content is parsed as HTML, so tags in it become formatting; empty content leaves the
            // layout's text.
            mContentTv.setText(Html.fromHtml(content));
        }
        mTitleTv.setText(forceUpdate?getString(R.string.force_update):getString(R.string.update_dialog_title));
        mCloseImg.setVisibility(forceUpdate? View.GONE:View.VISIBLE);
    }
}
