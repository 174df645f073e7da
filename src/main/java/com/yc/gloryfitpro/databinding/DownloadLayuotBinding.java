/*
 * Binds the download_layuot layout: two buttons, two text views named down_bt2 and down_bt3, a
 * progress bar and two more text views, all under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind checks all seven IDs in a fixed order and returns a binding only when
 * each is found. Otherwise it throws, naming the first missing ID, so a returned binding never
 * holds a null field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class DownloadLayuotBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button downBt;

    public final Button downBt1;

    /**
     * Declared as TextView, so a view with this ID must be a TextView or a subclass of one.
     */
    public final TextView downBt2;

    public final TextView downBt3;

    public final ProgressBar downPb;

    public final TextView downTv;

    public final TextView downTv1;

    private DownloadLayuotBinding(LinearLayout rootView, Button downBt, Button downBt1,
            TextView downBt2, TextView downBt3, ProgressBar downPb, TextView downTv,
            TextView downTv1) {
        this.rootView = rootView;
        this.downBt = downBt;
        this.downBt1 = downBt1;
        this.downBt2 = downBt2;
        this.downBt3 = downBt3;
        this.downPb = downPb;
        this.downTv = downTv;
        this.downTv1 = downTv1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DownloadLayuotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the inflated view is added with
     * parent.addView.
     */
    public static DownloadLayuotBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so bind receives the layout's own root, not the parent,
        // and the later LinearLayout cast applies to that root.
        View root = inflater.inflate(R.layout.download_layuot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run down_bt, down_bt1, down_bt2, down_bt3, down_pb, down_tv, down_tv1. The thrown
     * message names the first of these that returns null.
     */
    public static DownloadLayuotBinding bind(View rootView) {
        int id;
        // On failure, id still holds the ID just searched. For example, if only down_pb is
        // missing, four checks pass and the fifth break reports down_pb.
        missingId: {
            id = R.id.down_bt;
            Button downBt = ViewBindings.findChildViewById(rootView, id);
            if (downBt == null) {
                break missingId;
            }

            id = R.id.down_bt1;
            Button downBt1 = ViewBindings.findChildViewById(rootView, id);
            if (downBt1 == null) {
                break missingId;
            }

            id = R.id.down_bt2;
            TextView downBt2 = ViewBindings.findChildViewById(rootView, id);
            if (downBt2 == null) {
                break missingId;
            }

            id = R.id.down_bt3;
            TextView downBt3 = ViewBindings.findChildViewById(rootView, id);
            if (downBt3 == null) {
                break missingId;
            }

            id = R.id.down_pb;
            ProgressBar downPb = ViewBindings.findChildViewById(rootView, id);
            if (downPb == null) {
                break missingId;
            }

            id = R.id.down_tv;
            TextView downTv = ViewBindings.findChildViewById(rootView, id);
            if (downTv == null) {
                break missingId;
            }

            id = R.id.down_tv1;
            TextView downTv1 = ViewBindings.findChildViewById(rootView, id);
            if (downTv1 == null) {
                break missingId;
            }

            // The root cast happens only after all seven children are found. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new DownloadLayuotBinding((LinearLayout) rootView, downBt, downBt1, downBt2,
                    downBt3, downPb, downTv, downTv1);
        }
        // Reached only through a break, so id is always one of the seven child IDs above, and
        // getResourceName turns it into the package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
