/*
 * Builds a modal dialog that shows the stored personal data used for cuffless blood-pressure
 * calibration and lets each row be edited. The Builder collects texts and listeners, and create()
 * binds them to the views and calls initUI, so the values appear at once. changeGender,
 * changeHypertension and changeMedicine flip a stored flag in SPDao and redraw. After any other
 * change written to SPDao, initUI has to be called to show it. The cancel button goes through
 * cancel(), so a DialogListener hears onDialogCancel and then onDialogDismiss, while the confirm
 * button only calls its listener.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.utils.UnitUtils;

import java.util.Locale;

/**
 * Confirms the personal information the cuffless blood-pressure algorithm uses before a
 * calibration: gender, age, height, weight, high blood pressure and blood-pressure medicine.
 * Everything is read from and written to SPDao; the rows call the Builder's listeners (the screen
 * decides whether a row toggles a value or opens a picker), and initUI redraws the values.
 */
public class RemaxCSBPPersonalInfoConfirmDialog extends Dialog {

    /**
     * Told when the dialog is cancelled (cancel button, back) and when it goes away for any reason.
     */
    public interface DialogListener {
        void onDialogCancel();

        /**
         * Runs after onDialogCancel when the dialog is cancelled, and on its own when code calls
         * dismiss(), for example from the confirm listener.
         */
        void onDialogDismiss();
    }

    public RemaxCSBPPersonalInfoConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String positiveText, negativeText;
        /**
         * Each listener is called with the dialog. Confirm gets BUTTON_POSITIVE and every row,
         * plus reset, gets 0, so a listener shared by several rows cannot tell them apart by
         * which.
         */
        private DialogInterface.OnClickListener positiveListener, genderListener, ageListener,
                heightListener, weightListener, hypertensionListener, medicineListener, resetListener;
        private DialogListener dialogListener;
        private RemaxCSBPPersonalInfoConfirmDialog dialog;
        private TextView tvGender, tvAge, tvHeight, tvWeight, tvHypertension, tvMedicine;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Only the label can be set; the cancel button always cancels the dialog and has no
         * listener of its own.
         */
        public Builder setNegativeButtonText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setGenderButton(DialogInterface.OnClickListener listener) {
            this.genderListener = listener;
            return this;
        }

        public Builder setAgeButton(DialogInterface.OnClickListener listener) {
            this.ageListener = listener;
            return this;
        }

        public Builder setHeightButton(DialogInterface.OnClickListener listener) {
            this.heightListener = listener;
            return this;
        }

        public Builder setWeightButton(DialogInterface.OnClickListener listener) {
            this.weightListener = listener;
            return this;
        }

        public Builder setHypertensionButton(DialogInterface.OnClickListener listener) {
            this.hypertensionListener = listener;
            return this;
        }

        public Builder setMedicineButton(DialogInterface.OnClickListener listener) {
            this.medicineListener = listener;
            return this;
        }

        public Builder setResetButton(DialogInterface.OnClickListener listener) {
            this.resetListener = listener;
            return this;
        }

        public Builder setOnBodyInfoDialogListener(DialogListener listener) {
            this.dialogListener = listener;
            return this;
        }

        /**
         * Listeners set after create() are not used.
         */
        public RemaxCSBPPersonalInfoConfirmDialog create() {
            dialog = new RemaxCSBPPersonalInfoConfirmDialog(context, R.style.shareDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_csbp_personal_info_confirm, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvGender = layout.findViewById(R.id.tv_csbp_gender_value);
            tvAge = layout.findViewById(R.id.tv_csbp_age_value);
            tvHeight = layout.findViewById(R.id.tv_csbp_height_value);
            tvWeight = layout.findViewById(R.id.tv_csbp_weight_value);
            tvHypertension = layout.findViewById(R.id.tv_csbp_hypertension_value);
            tvMedicine = layout.findViewById(R.id.tv_csbp_medicine_value);
            Button btConfirm = layout.findViewById(R.id.bt_csbp_confirm);
            Button btCancel = layout.findViewById(R.id.bt_csbp_cancel);
            if (positiveText != null) {
                btConfirm.setText(positiveText);
            }
            if (negativeText != null) {
                btCancel.setText(negativeText);
            }
            // A null listener still gets a click handler that does nothing. A row without a
            // listener is tappable but inert, and a confirm button without one does not close the
            // dialog.
            onClick(btConfirm, positiveListener, DialogInterface.BUTTON_POSITIVE);
            onClick(layout.findViewById(R.id.rl_csbp_gender), genderListener, 0);
            onClick(layout.findViewById(R.id.rl_csbp_age), ageListener, 0);
            onClick(layout.findViewById(R.id.rl_csbp_height), heightListener, 0);
            onClick(layout.findViewById(R.id.rl_csbp_weight), weightListener, 0);
            onClick(layout.findViewById(R.id.rl_csbp_hypertension), hypertensionListener, 0);
            onClick(layout.findViewById(R.id.rl_csbp_medicine), medicineListener, 0);
            onClick(layout.findViewById(R.id.tv_csbp_reset), resetListener, 0);
            // cancel() rather than dismiss(), so onDialogCancel fires just as it does on Back.
            btCancel.setOnClickListener(v -> dialog.cancel());
            dialog.setOnCancelListener(d -> {
                if (dialogListener != null) {
                    dialogListener.onDialogCancel();
                }
            });
            dialog.setOnDismissListener(d -> {
                if (dialogListener != null) {
                    dialogListener.onDialogDismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
            // The text views were found above, so initUI's null check passes and the stored values
            // show before the first display.
            initUI();
            return dialog;
        }

        private void onClick(View view, DialogInterface.OnClickListener listener, int which) {
            // The listener is the value passed at create() time, while dialog is read when the
            // click happens.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }

        /**
         * 刷新基础信息: shows the values SPDao holds now, in the user's units.
         */
        public void initUI() {
            // Before create() the text views are null and nothing is drawn; the change methods
            // still write SPDao in that case.
            if (tvGender == null) {
                return;
            }
            SPDao sp = SPDao.getInstance();
            // A stored gender of true is shown as male, false as female.
            tvGender.setText(context.getString(sp.getPersonageGender() ? R.string.csbp_info_male : R.string.csbp_info_female));
            tvAge.setText(String.valueOf(sp.getPersonageAge()));
            // With isKmType the height is shown in centimetres, e.g. 170 followed by the cm unit
            // string; otherwise the text from UnitUtils.cmToFoot is shown as it is.
            if (sp.isKmType()) {
                tvHeight.setText(sp.getPersonageHeight() + context.getString(R.string.length_unit_cm));
            } else {
                tvHeight.setText(UnitUtils.cmToFoot(sp.getPersonageHeight()));
            }
            // A weight unit type of 0 means kilograms, and any other value converts with
            // kgToPoundFloat. Locale.US keeps the decimal separator a dot, so 65 kg shows as 65.0
            // followed by the kg string.
            if (sp.getWeightUnitType() == 0) {
                tvWeight.setText(String.format(Locale.US, "%.1f", sp.getPersonageWeight()) + context.getString(R.string.csbp_info_kg));
            } else {
                tvWeight.setText(String.format(Locale.US, "%.1f", UnitUtils.kgToPoundFloat(sp.getPersonageWeight()))
                        + context.getString(R.string.csbp_info_lb));
            }
            tvHypertension.setText(context.getString(sp.getCSBPHypertension() ? R.string.csbp_info_yes : R.string.csbp_info_no));
            tvMedicine.setText(context.getString(sp.getCSBPTakeMedicine() ? R.string.csbp_info_yes : R.string.csbp_info_no));
        }

        /** Switches the stored gender and redraws. */
        public void changeGender() {
            // Each call flips the stored flag once, so two taps restore it; the redraw shows the
            // new value straight away.
            SPDao.getInstance().setPersonageGender(!SPDao.getInstance().getPersonageGender());
            initUI();
        }

        /** Switches whether the user has high blood pressure and redraws. */
        public void changeHypertension() {
            // Same toggle-and-redraw pattern as changeGender, on the high blood pressure flag.
            SPDao.getInstance().setCSBPHypertension(!SPDao.getInstance().getCSBPHypertension());
            initUI();
        }

        /** Switches whether the user takes blood-pressure medicine and redraws. */
        public void changeMedicine() {
            // Same toggle-and-redraw pattern, on the medicine flag; the value is saved in SPDao
            // before the dialog is confirmed.
            SPDao.getInstance().setCSBPTakeMedicine(!SPDao.getInstance().getCSBPTakeMedicine());
            initUI();
        }
    }
}
