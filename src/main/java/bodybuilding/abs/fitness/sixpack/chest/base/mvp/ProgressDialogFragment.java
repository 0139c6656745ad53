/*
 * Base for dialog fragments. It uses a title-less app style and sizes the window to three quarters
 * of the screen width; the height is either wrap-content or width times aspectRatio. show removes
 * this instance from the manager before showing it again, and the dismiss listener is called after
 * the base dismissal.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;

import butterknife.ButterKnife;

public abstract class ProgressDialogFragment extends AppCompatDialogFragment {
    public abstract int getLayoutId();
    
    /**
     * Used as the fragment tag by showDialog.
     */
    private static final String TAG = ProgressDialogFragment.class.getSimpleName();
    
    public interface OnDismissListener {
        void onDialogDismiss();
    }
    
    protected FragmentManager fragmentManager;
    public OnDismissListener dismissListener;
    
    /**
     * Applied in onViewCreated, so it must be set before the view is created.
     */
    protected boolean cancelable = true;
    
    /**
     * Ratio of height to width, used only when useAspectRatio is true.
     */
    protected float aspectRatio = 1f;
    protected boolean useAspectRatio = false;
    
    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    
    /**
     * False before a dialog exists and after it is dismissed.
     */
    public final boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }


    public final void showDialog(FragmentManager fm) {
        show(fm, TAG);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called here rather than later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.phone_progress_dialog);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // Assumes the fragment is shown as a dialog, because getDialog() is null when it is
        // embedded.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        return View.inflate(getActivity().getApplicationContext(), getLayoutId(), null);
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        
        if (dismissListener != null) {
            dismissListener.onDialogDismiss();
        }
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // When there is no dialog, window sizing is skipped but views are still bound.
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            //取得屏幕尺寸
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            
            //屏幕的宽度
            int screenWidth = dm.widthPixels;
            
            Window window = getDialog().getWindow();
            // Removing the decor padding lets the content fill the computed width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a 1080 px screen gives 810 px, and aspectRatio 1.2 then gives a height
            // of 972 px.
            params.width = (int) (0.75 * screenWidth);
            if (useAspectRatio) {
                params.height = (int) (params.width * aspectRatio);
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(params);
            // An empty ColorDrawable is transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        
        ButterKnife.bind(this, view);
        // Applied after the dialog exists, so a false value also blocks dismissal by Back.
        setCancelable(cancelable);
    }
    
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            Logger.logErrorTagged("TAG", "========java.lang.IllegalStateException: Fragment already added:=========>>>1:");
        }
    }
}
