package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.text.TextUtils;
import android.widget.RadioGroup;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.util.UnitConverter;

/**
 * Converts the typed number in place when the unit changes, so the value keeps its meaning.
 */
final class WeightUnitListener implements RadioGroup.OnCheckedChangeListener {

    private final AddWeightDiaLog dialog;

    WeightUnitListener(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AddWeightDiaLog mDialog = this.dialog;
        switch (checkedId) {
            case R.id.rb_kg:
                // weightUnit uses 0 for kg and 1 for lb.
                mDialog.weightUnit = 0;
                String kg = mDialog.mWeight.getText().toString();
                // Empty text is cleared rather than parsed.
                if (TextUtils.isEmpty(kg)) {
                    mDialog.mWeight.setText(null);
                } else {
                    // The text is read as pounds. It must parse as a float, or parseFloat throws.
                    float kgText = UnitConverter.lbToKg(Float.parseFloat(kg));
                    mDialog.mWeight.setText(String.valueOf(kgText));
                }
                mDialog.mWeight.setHint(R.string.weight_hint_kg);
                break;
            case R.id.rb_lb:
                mDialog.weightUnit = 1;
                String lb = mDialog.mWeight.getText().toString();
                if (TextUtils.isEmpty(lb)) {
                    mDialog.mWeight.setText(null);
                } else {
                    // The text is read as kilograms here.
                    float lbNum = UnitConverter.kgToLb(Float.parseFloat(lb));
                    mDialog.mWeight.setText(String.valueOf(lbNum));
                }
                mDialog.mWeight.setHint(R.string.weight_hint_lb);
                break;
        }
    }
}
