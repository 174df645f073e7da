/*
 * Binds the crop_activity layout, exposing the crop view, a loading progress bar and the main
 * panel, plus the root frame under a second name. inflate creates the tree and passes it to bind.
 * bind checks the three children in order and returns a binding only if all are present. Otherwise
 * it throws with the name of the first missing ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.crop.RemaxCropView;
import com.yc.gloryfitpro.R;

public final class CropActivityBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RemaxCropView cropView;

    public final ProgressBar loading;

    public final LinearLayout mainPanel;

    /**
     * Same object as rootView, because the root carries the mainView ID and child lookups never
     * examine the root itself.
     */
    public final FrameLayout mainView;

    private CropActivityBinding(FrameLayout rootView, RemaxCropView cropView, ProgressBar loading,
            LinearLayout mainPanel, FrameLayout mainView) {
        this.rootView = rootView;
        this.cropView = cropView;
        this.loading = loading;
        this.mainPanel = mainPanel;
        this.mainView = mainView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CropActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, since attaching calls
     * parent.addView.
     */
    public static CropActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.crop_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CropActivityBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookup order is cropView, loading, mainPanel, so a layout lacking both loading
            // and mainPanel is reported as missing loading.
            id = R.id.cropView;
            RemaxCropView cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.mainPanel;
            LinearLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
            if (mainPanel == null) {
                break missingId;
            }

            // This cast comes after all three lookups succeed. A non-FrameLayout root is therefore
            // reported as a ClassCastException here, not through the missing-view path.
            FrameLayout mainView = (FrameLayout) rootView;

            return new CropActivityBinding((FrameLayout) rootView, cropView, loading, mainPanel,
                    mainView);
        }
        // id still holds the ID whose lookup returned null, which names the view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
