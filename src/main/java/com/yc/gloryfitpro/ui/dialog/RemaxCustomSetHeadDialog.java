/*
 * Builds a full-width sheet pinned to the bottom of the screen with three buttons, photo, album
 * and cancel, whose texts and listeners the Builder collects first. Each create() makes a new
 * dialog, wires every button through bind and returns it unshown; the Builder's values are read at
 * that moment, so setters called afterwards only affect later create() calls.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.yc.gloryfitpro.R;

/**
 * Bottom sheet for picking a picture: take a photo, choose from the album, or cancel. Built
 * through Builder; each button's listener gets the dialog and dismisses it itself.
 */
public class RemaxCustomSetHeadDialog extends Dialog {

    public RemaxCustomSetHeadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds texts and listeners only; no view exists until create(), and one Builder may produce
     * several independent dialogs.
     */
    public static class Builder {
        private final Context context;
        private String cancelText, albumText, photoText;
        private DialogInterface.OnClickListener cancelListener, albumListener, photoListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The cancel button at the bottom. */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        /** The "choose from album" button. */
        public Builder setAlbumonButton(String text, DialogInterface.OnClickListener listener) {
            this.albumText = text;
            this.albumListener = listener;
            return this;
        }

        /** The "take a photo" button. */
        public Builder setPhotoButton(String text, DialogInterface.OnClickListener listener) {
            this.photoText = text;
            this.photoListener = listener;
            return this;
        }

        public RemaxCustomSetHeadDialog create() {
            final RemaxCustomSetHeadDialog dialog = new RemaxCustomSetHeadDialog(context, R.style.ActionSheetDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_set_head, null);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A null window is skipped, leaving the placement to the theme; otherwise the sheet
            // sits at the bottom edge and spans the screen width.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // Photo and album both report BUTTON_NEUTRAL, so a shared listener cannot tell them
            // apart by its which argument; each of these buttons needs its own listener.
            bind(dialog, layout.findViewById(R.id.bt_set_head_photo), photoText, photoListener, DialogInterface.BUTTON_NEUTRAL);
            bind(dialog, layout.findViewById(R.id.bt_set_head_album), albumText, albumListener, DialogInterface.BUTTON_NEUTRAL);
            bind(dialog, layout.findViewById(R.id.bt_set_head_cancel), cancelText, cancelListener, DialogInterface.BUTTON_NEGATIVE);
            // An outside tap closes the sheet without calling any button listener.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** A button without text is hidden; one without a listener just closes the dialog. */
        private static void bind(Dialog dialog, Button button, String text, DialogInterface.OnClickListener listener, int which) {
            // Only null hides the button; an empty string still shows it, blank but clickable.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // The lambda captures the listener passed to bind, so whether a tap calls it or just
            // dismisses is fixed when create() runs.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
