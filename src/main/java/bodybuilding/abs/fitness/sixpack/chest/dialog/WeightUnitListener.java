/*
 * Reacts to the kg/lb radio choice by recording the unit on the dialog (0 for kg, 1 for lb),
 * converting the number already typed into the new unit and switching the field's hint.
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.text.TextUtils;
import android.widget.RadioGroup;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.util.UnitConverter;

final class WeightUnitListener implements RadioGroup.OnCheckedChangeListener {

    private final AddWeightDiaLog mDialog;

    WeightUnitListener(AddWeightDiaLog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_kg:
                mDialog.weightUnit = 0;
                // The text still holds the old unit, pounds, and is converted to kilograms.
                String lbText = mDialog.mWeight.getText().toString();
                // An empty field is cleared, so only the kilogram hint shows.
                if (TextUtils.isEmpty(lbText)) {
                    mDialog.mWeight.setText(null);
                } else {
                    float kg = UnitConverter.lbToKg(Float.parseFloat(lbText));
                    mDialog.mWeight.setText(String.valueOf(kg));
                }
                mDialog.mWeight.setHint(R.string.weight_hint_kg);
                break;
            case R.id.rb_lb:
                mDialog.weightUnit = 1;
                // Mirror of the kg case: the typed kilograms become pounds.
                String kgText = mDialog.mWeight.getText().toString();
                if (TextUtils.isEmpty(kgText)) {
                    mDialog.mWeight.setText(null);
                } else {
                    float lb = UnitConverter.kgToLb(Float.parseFloat(kgText));
                    mDialog.mWeight.setText(String.valueOf(lb));
                }
                mDialog.mWeight.setHint(R.string.weight_hint_lb);
                break;
        }
    }
}
