/*
 * Builder collects the colour array and the two listeners, and create() builds the dialog, its
 * six-column grid and a fresh ColorAdapter over that same array. The adapter's selection field is
 * the only state they share: a grid tap and setSeclection both write it and then redraw every
 * swatch. The adapter exists only after create(), so a marking must be set after that call to
 * show.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.DialColorPickerDialogBinding;

/**
 * The free colour picker of the custom face: a grid of colours (colour values, in order). A tap
 * marks the colour and tells the choose listener its position, the dialog stays open; the cancel
 * button goes to the cancel listener.
 */
public class RemaxDialColorPickerDialog extends Dialog {

    public RemaxDialColorPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int[] colors;
        private DialogInterface.OnClickListener chooseListener;
        private DialogInterface.OnClickListener cancelListener;
        private ColorAdapter adapter;

        public Builder(Context context, int[] colors) {
            this.context = context;
            // A null array becomes an empty one, so the grid shows no swatches instead of the
            // adapter failing on its length.
            this.colors = colors == null ? new int[0] : colors;
        }

        /** which is the position of the chosen colour. */
        public Builder setChooseButton(DialogInterface.OnClickListener listener) {
            this.chooseListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /** Marks the colour at position (after create). */
        public void setSeclection(int position) {
            // Before create() there is no adapter and the call does nothing; a position outside
            // the array marks no swatch, since getView never meets that index.
            if (adapter != null) {
                adapter.selection = position;
                adapter.notifyDataSetChanged();
            }
        }

        public RemaxDialColorPickerDialog create() {
            RemaxDialColorPickerDialog dialog = new RemaxDialColorPickerDialog(context, R.style.ActionSheetDialogStyle);
            DialColorPickerDialogBinding binding = DialColorPickerDialogBinding.inflate(LayoutInflater.from(context));
            // Each create() replaces the adapter, so later setSeclection calls reach only the
            // newest dialog.
            adapter = new ColorAdapter(context, colors);
            binding.gvColorPicker.setNumColumns(6);
            binding.gvColorPicker.setAdapter(adapter);
            // A tap marks the colour first and then reports it; the dialog is left open, so the
            // listener closes it if it wants to.
            binding.gvColorPicker.setOnItemClickListener((parent, view, position, id) -> {
                setSeclection(position);
                if (chooseListener != null) {
                    chooseListener.onClick(dialog, position);
                }
            });
            // With a cancel listener set the dialog is not dismissed here; that listener has to
            // dismiss it itself.
            binding.cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(binding.getRoot());
            return dialog;
        }
    }

    /** Round swatches of colour values; the marked one has a ring. */
    private static class ColorAdapter extends BaseAdapter {
        private final Context context;
        private final int[] colors;
        /**
         * Starts at 0, so the first colour is ringed until another is marked.
         */
        private int selection = 0;

        ColorAdapter(Context context, int[] colors) {
            this.context = context;
            this.colors = colors;
        }

        @Override
        public int getCount() {
            return colors.length;
        }

        @Override
        public Integer getItem(int position) {
            return colors[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View swatch = convertView;
            // 32 dp in pixels, e.g. density 2 gives 64 px and a ring of 64 / 10 = 6 px.
            int size = (int) (32 * context.getResources().getDisplayMetrics().density);
            if (swatch == null) {
                swatch = new View(context);
                swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            // A new drawable on each bind keeps a recycled swatch from carrying an old ring.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(colors[position]);
            if (position == selection) {
                circle.setStroke(size / 10, Color.WHITE);
            }
            swatch.setBackground(circle);
            return swatch;
        }
    }
}
