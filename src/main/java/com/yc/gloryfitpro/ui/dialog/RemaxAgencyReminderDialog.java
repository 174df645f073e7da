/*
 * Keeps the title and content in fields and copies them into the views once onCreate has inflated
 * them, through applyTexts. onCreate sizes the window to 85% of the screen width and sends both
 * buttons to onClick. Confirm stores the edited title, dismisses, then calls the positive
 * listener; cancel only dismisses.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Turns an AI answer into a to-do: the question as the to-do's title (editable) above the answer.
 * Confirm closes the dialog and calls the positive listener, which reads the title with
 * getTitleString. Like the other dialogs it may be filled before or after show().
 */
public class RemaxAgencyReminderDialog extends Dialog implements View.OnClickListener {
    private DialogInterface.OnClickListener positiveButtonClickListener;
    private String title, content;
    private EditText etTitle;
    private TextView tvContent;

    public RemaxAgencyReminderDialog(Context context) {
        super(context, R.style.shareDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agency_reminder);
        Window window = getWindow();
        if (window != null) {
            // For example, on a 1080px-wide screen the window is (int)(1080 * 0.85) = 918px wide,
            // and its height follows the content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        etTitle = findViewById(R.id.et_agency_title);
        tvContent = findViewById(R.id.tv_agency_content);
        Button btConfirm = findViewById(R.id.bt_agency_confirm);
        Button btCancel = findViewById(R.id.bt_agency_cancel);
        btConfirm.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        // Pushes any title or content set before the first show() into the views that now exist.
        applyTexts();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_agency_confirm) {
            // The text is stored untrimmed before dismissing, and the listener runs after the
            // dismiss.
            title = etTitle.getText().toString();
            dismiss();
            if (positiveButtonClickListener != null) {
                positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        } else if (v.getId() == R.id.bt_agency_cancel) {
            dismiss();
        }
    }

    public void setPositiveButton(DialogInterface.OnClickListener listener) {
        this.positiveButtonClickListener = listener;
    }

    /**
     * This overloads Dialog's setTitle(CharSequence); a String argument picks this one, which
     * fills the editable title field rather than the window title.
     */
    public void setTitle(String title) {
        this.title = title;
        applyTexts();
    }

    public void setContent(String content) {
        this.content = content;
        applyTexts();
    }

    /** The to-do's title as typed (the question unless it was edited). */
    public String getTitleString() {
        // Before onCreate the views are null, so the stored title is returned as given, or "" if
        // none was set.
        if (etTitle != null) {
            return etTitle.getText().toString().trim();
        }
        return title == null ? "" : title;
    }

    private void applyTexts() {
        // Before onCreate there are no views; the values wait in the fields until onCreate calls
        // this method.
        if (etTitle == null) {
            return;
        }
        // Null fields are skipped, so an unset value leaves the layout's own text in place.
        if (title != null) {
            etTitle.setText(title);
        }
        if (content != null) {
            tvContent.setText(content);
        }
    }
}
