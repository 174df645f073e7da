/*
 * Holds direct references to the views of the camera_filmstrip layout: the filmstrip view, the
 * frame above it, and the panorama stitching progress panel with its bar and text. inflate builds
 * the view tree and passes it to bind. Callers that inflated the tree themselves can call bind
 * directly. bind looks up each required child in a fixed order and either returns an instance with
 * every field set or throws, so a returned binding never holds a null field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ui.RemaxFilmStripView;
import com.yc.gloryfitpro.R;

public final class CameraFilmstripBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout cameraAboveFilmstripLayout;

    /**
     * Refers to the same object as rootView because the root view itself carries this ID.
     * findChildViewById only searches below the root, so bind gets this field by casting the root
     * rather than looking it up.
     */
    public final FrameLayout cameraLayoutRoot;

    public final RemaxFilmStripView filmstripView;

    public final ProgressBar panoStitchingProgressBar;

    public final LinearLayout panoStitchingProgressPanel;

    public final TextView panoStitchingProgressText;

    private CameraFilmstripBinding(FrameLayout rootView, FrameLayout cameraAboveFilmstripLayout,
            FrameLayout cameraLayoutRoot, RemaxFilmStripView filmstripView,
            ProgressBar panoStitchingProgressBar, LinearLayout panoStitchingProgressPanel,
            TextView panoStitchingProgressText) {
        this.rootView = rootView;
        this.cameraAboveFilmstripLayout = cameraAboveFilmstripLayout;
        this.cameraLayoutRoot = cameraLayoutRoot;
        this.filmstripView = filmstripView;
        this.panoStitchingProgressBar = panoStitchingProgressBar;
        this.panoStitchingProgressPanel = panoStitchingProgressPanel;
        this.panoStitchingProgressText = panoStitchingProgressText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CameraFilmstripBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because parent.addView is called on
     * it.
     */
    public static CameraFilmstripBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so a non-null parent still supplies layout params. The
        // view is added only when the caller asks, which lets bind see the new root rather than
        // the parent.
        View root = inflater.inflate(R.layout.camera_filmstrip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraFilmstripBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks to one shared error path. id always holds the ID of the
        // lookup that just failed, so the message names the first missing view. For example, if
        // filmstrip_view is absent, the break at the second check leaves id set to
        // R.id.filmstrip_view.
        missingId: {
            id = R.id.camera_above_filmstrip_layout;
            FrameLayout cameraAboveFilmstripLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraAboveFilmstripLayout == null) {
                break missingId;
            }
            // Throws ClassCastException instead of returning null if the root is not a
            // FrameLayout.
            FrameLayout cameraLayoutRoot = (FrameLayout) rootView;

            id = R.id.filmstrip_view;
            RemaxFilmStripView filmstripView = ViewBindings.findChildViewById(rootView, id);
            if (filmstripView == null) {
                break missingId;
            }

            id = R.id.pano_stitching_progress_bar;
            ProgressBar panoStitchingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (panoStitchingProgressBar == null) {
                break missingId;
            }

            id = R.id.pano_stitching_progress_panel;
            LinearLayout panoStitchingProgressPanel = ViewBindings.findChildViewById(rootView, id);
            if (panoStitchingProgressPanel == null) {
                break missingId;
            }

            id = R.id.pano_stitching_progress_text;
            TextView panoStitchingProgressText = ViewBindings.findChildViewById(rootView, id);
            if (panoStitchingProgressText == null) {
                break missingId;
            }

            return new CameraFilmstripBinding((FrameLayout) rootView, cameraAboveFilmstripLayout,
                    cameraLayoutRoot, filmstripView, panoStitchingProgressBar,
                    panoStitchingProgressPanel, panoStitchingProgressText);
        }
        // getResourceName returns the full package:id/name form, which makes the message identify
        // the layout's missing entry. A NullPointerException is thrown to mark that a non-null
        // view was required.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
