/*
 * Edits a FitnessUser's gender, height and weight. UserPresenter supplies the user through
 * showUser, which fills the radios and fields from a weight in kg and a height in cm, converting
 * them when lb or ft/in is the chosen unit. Until then user is null, so radio changes and save do
 * nothing. Four text watchers check the inputs, set the error texts and keep heightValid and
 * weightValid; the save image goes to level 2 only when both are true. The feet and inches fields
 * share their validity through view tags that each watcher reads, and save converts back to cm and
 * kg, hands the user to saveUser, posts it on the bus and finishes.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.health;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseMvpActivity;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.contract.profile.ProfileContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.presenter.user.UserPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.UnitConverter;
import bodybuilding.abs.fitness.sixpack.chest.widget.SimpleTextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

public class BIMActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener, ProfileContract.ProfileView{
    @BindView(R.id.rg_gender)
    RadioGroup mGroupGender;
    @BindView(R.id.rg_height)
    RadioGroup mGroupHeight;
    @BindView(R.id.rg_weight)
    RadioGroup mGroupWeight;
    @BindView(R.id.rb_female)
    RadioButton mFemale;
    @BindView(R.id.rb_male)
    RadioButton mMale;
    @BindView(R.id.rb_kg)
    RadioButton mKg;
    @BindView(R.id.rb_lb)
    RadioButton mLb;
    @BindView(R.id.rb_cm)
    RadioButton mCm;
    @BindView(R.id.rb_in)
    RadioButton mIn;
    @BindView(R.id.ll_in)
    LinearLayout mLLInHeightGroup;
    @BindView(R.id.et_cm_height)
    EditText mCmHeight;
    @BindView(R.id.et_in_height_fit)
    EditText mInHeightFit;
    @BindView(R.id.et_in_height_in)
    EditText mInHeightIn;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.iv_save)
    ImageView mSaveButton;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_height_error)
    TextView mHeightError;
    @BindView(R.id.tv_weight_error)
    TextView mWeightError;

    private FitnessUser user;
    /**
     * gender is 0 for female and 1 for male, heightUnit is 0 for cm and 1 for ft/in, and
     * weightUnit is 0 for kg and 1 for lb, as used in showUser and onCheckedChanged.
     */
    private int gender, heightUnit, weightUnit;
    /**
     * Only the watchers and the save check use these flags. setText also runs the watchers, so
     * values that showUser or a unit switch writes update the flags too.
     */
    private boolean heightValid, weightValid;

    @Override protected final int getLayoutId() {
        return R.layout.app_activity_bim;
    }

    @Override
    protected final void initData() {
        // Feet start as not valid and empty inches as valid. The watchers cast these tags to
        // boolean, so each must stay a Boolean.
        mInHeightFit.setTag(false);
        mInHeightIn.setTag(true);
        mGroupGender.setOnCheckedChangeListener(this);
        mGroupHeight.setOnCheckedChangeListener(this);
        mGroupWeight.setOnCheckedChangeListener(this);
        mWeight.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An empty weight or a lone "." is an error. Otherwise the kg range is 20 to 365
                // and the lb range is 44.09 to 804.68, both inclusive. For example, 19.9 kg gives
                // an error and 100 lb passes.
                if(!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
                    float value = Float.parseFloat(s.toString());
                    if(mGroupWeight.getCheckedRadioButtonId() == R.id.rb_kg) {
                        if (value < 20 || value > 365) {
                            mWeightError.setText(R.string.heath_data_data_error);
                        }else {
                            mWeightError.setText(null);
                        }
                    }else {
                        if (value < 44.09 || value > 804.68) {
                            mWeightError.setText(R.string.heath_data_data_error);
                        }else {
                            mWeightError.setText(null);
                        }
                    }
                }else{
                    mWeightError.setText(R.string.heath_data_data_error);
                }
                // Validity is read back from the error text, so an empty message means valid.
                weightValid = TextUtils.isEmpty(mWeightError.getText().toString());
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });
        mCmHeight.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
                    float value = Float.parseFloat(s.toString());
                    // A cm height must be between 50 and 300 inclusive. Empty or "." is an error.
                    if (value < 50 || value > 300) {
                        mHeightError.setText(R.string.heath_data_data_error);
                    }else {
                        mHeightError.setText(null);
                    }
                }else{
                    mHeightError.setText(R.string.heath_data_data_error);
                }
                // mHeightError is shared with the feet and inches watchers, so this reflects
                // whichever watcher wrote the message last.
                heightValid = TextUtils.isEmpty(mHeightError.getText().toString());
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });
        // Feet must be between 1 and 9 inclusive. When the feet are valid and the inches were
        // marked invalid, the current inches text is checked again, so fixing the feet can clear
        // an error caused by the inches.
        mInHeightFit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
                    float feetValue = Float.parseFloat(s.toString());
                    if(!(feetValue >= 1 && feetValue <= 9)){
                        mHeightError.setText(R.string.heath_data_data_error);
                        mInHeightFit.setTag(false);
                        heightValid = false;
                    }else {
                        // When the inches are already marked valid, a valid feet value is enough
                        // to clear the error.
                        if (!(boolean) mInHeightIn.getTag()) {
                            String inValue = mInHeightIn.getText().toString();
                            if(!TextUtils.isEmpty(inValue) && !TextUtils.equals(inValue, ".")) {
                                float value = Float.parseFloat(inValue);
                                // Inches must be at least 0 and below 12, with no more than one
                                // decimal as counted by UnitConverter.countDecimals.
                                if(value < 0 || value >= 12){
                                    mHeightError.setText(R.string.heath_data_data_error);
                                    mInHeightIn.setTag(false);
                                    heightValid = false;
                                }else {
                                    if(UnitConverter.countDecimals(inValue) > 1){
                                        mHeightError.setText(R.string.heath_data_data_error);
                                        mInHeightIn.setTag(false);
                                        heightValid = false;
                                    }else {
                                        mHeightError.setText(null);
                                        mInHeightIn.setTag(true);
                                        heightValid = true;
                                    }
                                }
                            }else{
                                // Empty inches are accepted alongside valid feet and are later
                                // taken as 0.
                                mHeightError.setText(null);
                                mInHeightIn.setTag(true);
                                heightValid = true;
                            }
                        } else {
                            mHeightError.setText(null);
                            heightValid = true;
                        }
                        // The feet tag becomes true only on this path, after the range check has
                        // passed.
                        mInHeightFit.setTag(true);
                    }
                }else{
                    mHeightError.setText(R.string.heath_data_data_error);
                    mInHeightFit.setTag(false);
                    heightValid = false;
                }
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });
        // Any inches text is an error while the feet are marked invalid. Empty inches count as
        // valid only when the feet are valid.
        mInHeightIn.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
                    if((boolean)mInHeightFit.getTag()) {
                        float inValue = Float.parseFloat(s.toString());
                        if(inValue < 0 || inValue >= 12){
                            mHeightError.setText(R.string.heath_data_data_error);
                            mInHeightIn.setTag(false);
                        }else {
                            if(UnitConverter.countDecimals(s.toString()) > 1){
                                mHeightError.setText(R.string.heath_data_data_error);
                                mInHeightIn.setTag(false);
                            }else {
                                mHeightError.setText(null);
                                mInHeightIn.setTag(true);
                            }
                        }
                    }else{
                        mHeightError.setText(R.string.heath_data_data_error);
                        mInHeightIn.setTag(false);
                    }
                }else{
                    if(!(boolean)mInHeightFit.getTag()){
                        mHeightError.setText(R.string.heath_data_data_error);
                        mInHeightIn.setTag(false);
                    }else{
                        mHeightError.setText(null);
                        mInHeightIn.setTag(true);
                    }
                }
                // Unlike the feet watcher, this one needs both tags as well as an empty error
                // text.
                heightValid = TextUtils.isEmpty(mHeightError.getText().toString())
                        && (boolean) mInHeightFit.getTag() && (boolean) mInHeightIn.getTag();
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });
        mTitle.setText(R.string.health_date);
        setTransparentStatusBar();
    }

    @OnClick({R.id.iv_arrow, R.id.iv_save})
    void back(View view) {
        // The arrow closes the screen without saving anything.
        switch (view.getId()) {
            case R.id.iv_arrow:
                finish();
                break;
            case R.id.iv_save:
                // buildUserFromInputs() returns null before showUser(), so nothing is saved until
                // a user is shown. Both calls fill and return the same user object. The flags are
                // checked first, so a weight or height of a lone "." is never parsed.
                if (weightValid && heightValid && isUserComplete(buildUserFromInputs())) {
                    FitnessUser user = buildUserFromInputs();
                    ((ProfileContract.ProfilePresenter) presenter).saveUser(user);
                    // The bus gets the same object that was passed to saveUser.
                    EventBusHelper.post(user);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void showUser(FitnessUser user) {
        // Only the values 0 and 1 check a button; any other value leaves both gender buttons
        // unchecked.
        gender = user.getGender();
        mFemale.setChecked(gender == 0);
        mMale.setChecked(gender == 1);
        weightUnit = user.getWeightUnit();
        mKg.setChecked(user.getWeightUnit() == 0);
        mLb.setChecked(user.getWeightUnit() == 1);
        if (!TextUtils.isEmpty(user.getWeight())) {
            float weight = Float.parseFloat(user.getWeight());
            // The weight is stored in kg, so it is shown as is for kg and converted with kgToLb
            // for lb.
            mWeight.setText(user.getWeightUnit() == 0 ? user.getWeight() : String.valueOf(UnitConverter.kgToLb(weight)));
            mWeight.selectAll();
        }
        heightUnit = user.getHeightUnit();
        // A height unit of 0 shows the cm field, and any other value shows the ft/in group.
        if (heightUnit == 0) {
            mCm.setChecked(true);
            mCmHeight.setVisibility(View.VISIBLE);
            mLLInHeightGroup.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(user.getHeight())) {
                mCmHeight.setText(String.valueOf(user.getHeight()));
                mCmHeight.selectAll();
            }
        } else {
            mCmHeight.setVisibility(View.GONE);
            mLLInHeightGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(user.getHeight())) {
                float height = UnitConverter.cmToInches(Float.parseFloat(user.getHeight()));
                // Rounded before the split, so 71.97 inches give 6 ft 0.0 in, not 5 ft 12.0 in.
                height = new BigDecimal(height).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                // Example: 70.5 inches give 5 in the feet field and 10.5 in the inches field.
                mInHeightFit.setText(String.valueOf((int) (height / 12)));
                mInHeightFit.setTag(true);
                mInHeightFit.selectAll();
                BigDecimal bigDecimal = new BigDecimal(height % 12);
                bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                mInHeightIn.setText(String.valueOf(bigDecimal.doubleValue()));
                mInHeightIn.selectAll();
                mInHeightIn.setTag(true);
            }
            mCmHeight.setVisibility(View.GONE);
            mLLInHeightGroup.setVisibility(View.VISIBLE);
            mIn.setChecked(true);
        }
        // user is set last. On the first call, the setChecked calls above reach onCheckedChanged
        // while user is still null, so they do not run the unit conversions on the text shown
        // here.
        this.user = user;
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio changes are ignored until showUser has supplied a user.
        if (user != null) {
            switch (checkedId) {
                case R.id.rb_female:
                    gender = 0;
                    // A gender change keeps the level the validity flags give.
                    mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
                    break;
                case R.id.rb_male:
                    gender = 1;
                    mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
                    break;
                case R.id.rb_kg: {
                    // The group's checked id is already rb_kg here, so the watcher run by setText
                    // checks the new kg text against the kg range.
                    weightUnit = 0;
                    if (TextUtils.isEmpty(mWeight.getText().toString()) || TextUtils.equals(mWeight.getText().toString(), ".")) {
                        mWeight.setText(null);
                    } else {
                        // The current text is taken as lb and converted to kg. Empty or "." is
                        // cleared, which the watcher then marks as an error.
                        float kg = UnitConverter.lbToKg(Float.parseFloat(mWeight.getText().toString()));
                        mWeight.setText(String.valueOf(kg));
                    }
                    mWeight.setHint(R.string.weight_hint_kg);
                }
                break;
                case R.id.rb_lb: {
                    weightUnit = 1;
                    if (TextUtils.isEmpty(mWeight.getText().toString()) || TextUtils.equals(mWeight.getText().toString(), ".")) {
                        mWeight.setText(null);
                    } else {
                        // The reverse case: the current text is taken as kg and shown in lb, and
                        // the watcher checks it against the lb range.
                        float lb = UnitConverter.kgToLb(Float.parseFloat(mWeight.getText().toString()));
                        mWeight.setText(String.valueOf(lb));
                    }
                    mWeight.setHint(R.string.weight_hint_lb);
                }
                break;
                case R.id.rb_cm:
                    heightUnit = 0;
                    // The height text is converted whenever the unit changes, so switching back
                    // and forth keeps the same height apart from rounding.
                    updateHeightInputs(heightUnit);
                    break;
                case R.id.rb_in:
                    heightUnit = 1;
                    updateHeightInputs(heightUnit);
                    break;
                default:
                    break;

            }
        }
    }

    @Subscribe
    public void onFinishReceive(Tags tags) {
        finish();
    }

    @Override
    protected final Contract.Presenter createPresenter() {
        return new UserPresenter();
    }

    /**
     * 单位变换后，更新修正化单位后的输入值
     * 如cm -> ft，根据cm的值修改ft，in的值即可
     *
     * @param unit 当前高度单位
     */
    private void updateHeightInputs(int unit) {
        if (unit == 0) {
            mCmHeight.setVisibility(View.VISIBLE);
        } else {
            mCmHeight.setVisibility(View.GONE);
        }
        if (unit == 1) {
            String input = mCmHeight.getText().toString();
            mLLInHeightGroup.setVisibility(View.VISIBLE);
            // An empty or "." cm value clears both fields, which leaves the feet marked invalid
            // through their watcher.
            if (TextUtils.isEmpty(input) || TextUtils.equals(input, ".")) {
                mInHeightFit.setText(null);
                mInHeightIn.setText(null);
                return;
            }
            // The cm text converts to inches, rounded half-up to one decimal and then split into
            // whole feet plus the remainder, so it passes the one-decimal and below-12 inches rules.
            float cm = Float.parseFloat(input);

            float inches = UnitConverter.cmToInches(cm);
            inches = new BigDecimal(inches).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            // The feet are written before the inches, so the inches watcher runs last, sees the
            // new feet tag and decides heightValid.
            mInHeightFit.setText(String.valueOf((int)(inches / 12)));
            BigDecimal bigDecimal = new BigDecimal(inches % 12);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            mInHeightIn.setText(String.valueOf(bigDecimal.doubleValue()));
        } else {
            // ft/in => cm
            mLLInHeightGroup.setVisibility(View.GONE);
            String in = mInHeightIn.getText().toString();
            String ft = mInHeightFit.getText().toString();
            // An empty feet or inches field, or a lone ".", counts as 0. For example, 5 ft and
            // 10.5 in give 70.5 inches before the conversion to cm.
            float inches = TextUtils.isEmpty(in) || TextUtils.equals(in, ".") ? 0 : Float.parseFloat(in);
            float feet = TextUtils.isEmpty(ft) || TextUtils.equals(ft, ".") ? 0 : Float.parseFloat(ft);
            float cm = UnitConverter.inchesToCm((feet * 12 + inches));
            // Setting the cm text runs the cm watcher, which checks the converted value against 50
            // to 300.
            mCmHeight.setText(String.valueOf(cm));
        }
    }

    /**
     * @param user a {@link FitnessUser} class
     * @return true if the user has both a weight and a height
     */
    private static boolean isUserComplete(FitnessUser user) {
        // buildUserFromInputs always writes non-empty strings, so with its result only a null user
        // fails this check.
        return user != null
                && !TextUtils.isEmpty(user.getWeight())
                && !TextUtils.isEmpty(user.getHeight());
    }

    /**
     * Writes the inputs into the shown user object and returns that object; height is always
     * stored in cm and weight in kg. An empty field is stored as "0.0", not as an empty string.
     * Inches of a lone ".", which the watchers accept like empty inches, count as 0 too.
     */
    private FitnessUser buildUserFromInputs() {
        // Null until showUser has run.
        if(user == null){
            return null;
        }
        user.setHeightUnit(heightUnit);
        if (heightUnit == 0) {
            String h = mCmHeight.getText().toString();
            float height = TextUtils.isEmpty(h) ? 0 : Float.valueOf(h);
            user.setHeight(String.valueOf(height));
        } else {
            String in = mInHeightIn.getText().toString();
            String ft = mInHeightFit.getText().toString();
            // Example: 6 ft and empty inches give 72 inches before inchesToCm.
            float inches = (TextUtils.isEmpty(ft) ? 0 : (Float.valueOf(ft) * 12))
                    + (TextUtils.isEmpty(in) || TextUtils.equals(in, ".") ? 0
                    : Float.valueOf(in));
            user.setHeight(String.valueOf(UnitConverter.inchesToCm(inches)));
        }
        user.setWeightUnit(weightUnit);
        // kg is stored as parsed; lb is converted with lbToKg, so the stored weight is always in
        // kg whatever the chosen unit.
        if (weightUnit == 0) {
            String w = mWeight.getText().toString();
            float weight = TextUtils.isEmpty(w) ? 0 : Float.valueOf(w);
            user.setWeight(String.valueOf(weight));
        } else {
            String w = mWeight.getText().toString();
            float weight = TextUtils.isEmpty(w) ? 0 : Float.valueOf(w);
            user.setWeight(String.valueOf(UnitConverter.lbToKg(weight)));
        }
        // The unit fields are saved too, so the next showUser shows the same units again.
        user.setGender(gender);
        return user;
    }
}
