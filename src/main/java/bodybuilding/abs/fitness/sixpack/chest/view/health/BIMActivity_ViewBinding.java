/*
 * Every lookup below is a required one. Butter Knife raises an error naming the quoted field or
 * method when the id is missing under source or the view has another type, so the layout must hold
 * all of these ids. The constructor writes straight into the activity's fields, and unbind undoes
 * that once per binding.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds BIMActivity's fields and its two click handlers (iv_arrow and iv_save both go to back),
 * and detaches them again in unbind.
 */
public class BIMActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private BIMActivity target;

  /**
   * Kept only so that unbind can take the click listeners off these views.
   */
  private View viewSave;
  private View viewArrow;

  @UiThread
  public BIMActivity_ViewBinding(final BIMActivity target, View source) {
    this.target = target;

    View view;
    target.mGroupGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mGroupGender'", RadioGroup.class);
    target.mGroupHeight = Utils.findRequiredViewAsType(source, R.id.rg_height, "field 'mGroupHeight'", RadioGroup.class);
    target.mGroupWeight = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mGroupWeight'", RadioGroup.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mFemale'", RadioButton.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mMale'", RadioButton.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mKg'", RadioButton.class);
    target.mLb = Utils.findRequiredViewAsType(source, R.id.rb_lb, "field 'mLb'", RadioButton.class);
    target.mCm = Utils.findRequiredViewAsType(source, R.id.rb_cm, "field 'mCm'", RadioButton.class);
    target.mIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'mIn'", RadioButton.class);
    target.mLLInHeightGroup = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'mLLInHeightGroup'", LinearLayout.class);
    target.mCmHeight = Utils.findRequiredViewAsType(source, R.id.et_cm_height, "field 'mCmHeight'", EditText.class);
    target.mInHeightFit = Utils.findRequiredViewAsType(source, R.id.et_in_height_fit, "field 'mInHeightFit'", EditText.class);
    target.mInHeightIn = Utils.findRequiredViewAsType(source, R.id.et_in_height_in, "field 'mInHeightIn'", EditText.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
    // iv_save is both a field and a click target, so it is fetched once as a View and cast for the
    // field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'mSaveButton' and method 'back'");
    target.mSaveButton = Utils.castView(view, R.id.iv_save, "field 'mSaveButton'", ImageView.class);
    viewSave = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been dispatched, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mHeightError = Utils.findRequiredViewAsType(source, R.id.tv_height_error, "field 'mHeightError'", TextView.class);
    target.mWeightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field 'mWeightError'", TextView.class);
    // iv_arrow has no field, so it needs no cast and only calls back.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'back'");
    viewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BIMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a second call throws at the check above.
    this.target = null;

    // Once these fields are cleared, the activity holds none of these views and reading them gives
    // null.
    target.mGroupGender = null;
    target.mGroupHeight = null;
    target.mGroupWeight = null;
    target.mFemale = null;
    target.mMale = null;
    target.mKg = null;
    target.mLb = null;
    target.mCm = null;
    target.mIn = null;
    target.mLLInHeightGroup = null;
    target.mCmHeight = null;
    target.mInHeightFit = null;
    target.mInHeightIn = null;
    target.mWeight = null;
    target.mSaveButton = null;
    target.mTitle = null;
    target.mHeightError = null;
    target.mWeightError = null;

    // The anonymous listeners capture target, so they must be detached rather than only dropped,
    // or the views would keep the activity reachable.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
  }
}
