/*
 * Holds final references to the views of the activity_sport_google_map layout, so screen code
 * reaches them without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order and wraps the included panel in its own
 * SportOperBinding. It builds the instance only when all twenty are found; the first missing one
 * aborts with an exception naming that id. All fields are set once, so an instance stays tied to
 * the view tree it was bound to.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.SaundProgressBar;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorMainView;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorView;

/**
 * Instances come only from bind, because the constructor is private; each public field points at a
 * view inside the tree returned by getRoot.
 */
public final class ActivitySportGoogleMapBinding implements ViewBinding {
/**
 * Kept private and exposed through getRoot; bind casts the root to RelativeLayout, so a layout
 * whose top element is another type fails there with ClassCastException.
 */
@NonNull
private final RelativeLayout rootView;

/**
 * A nested binding rather than a view, so the included layout's children are reached as include
 * fields without a second lookup.
 */
@NonNull
public final SportOperBinding include;

@NonNull
public final RemaxItemSelectorView itemFou;

@NonNull
public final RemaxItemSelectorMainView itemMainView;

@NonNull
public final RemaxItemSelectorView itemMainView2;

@NonNull
public final RemaxItemSelectorView itemOne;

@NonNull
public final RemaxItemSelectorView itemOne2;

@NonNull
public final RemaxItemSelectorView itemThr;

@NonNull
public final RemaxItemSelectorView itemTwo;

@NonNull
public final ImageView ivArrow;

@NonNull
public final LinearLayout layoutHideContent;

@NonNull
public final LinearLayout layoutHideData;

@NonNull
public final LinearLayout llHaveGoal;

@NonNull
public final RelativeLayout rlCount;

@NonNull
public final SaundProgressBar targetProgress;

@NonNull
public final LinearLayout topContent;

@NonNull
public final LinearLayout topContent2;

@NonNull
public final TextView txtCountDown;

@NonNull
public final TextView txtFinishProgress;

@NonNull
public final TextView txtGoals;

@NonNull
public final TextView txtSignal;

private ActivitySportGoogleMapBinding(@NonNull RelativeLayout rootView, @NonNull SportOperBinding include,
        @NonNull RemaxItemSelectorView itemFou, @NonNull RemaxItemSelectorMainView itemMainView,
        @NonNull RemaxItemSelectorView itemMainView2, @NonNull RemaxItemSelectorView itemOne,
        @NonNull RemaxItemSelectorView itemOne2, @NonNull RemaxItemSelectorView itemThr,
        @NonNull RemaxItemSelectorView itemTwo, @NonNull ImageView ivArrow,
        @NonNull LinearLayout layoutHideContent, @NonNull LinearLayout layoutHideData,
        @NonNull LinearLayout llHaveGoal, @NonNull RelativeLayout rlCount,
        @NonNull SaundProgressBar targetProgress, @NonNull LinearLayout topContent,
        @NonNull LinearLayout topContent2, @NonNull TextView txtCountDown,
        @NonNull TextView txtFinishProgress, @NonNull TextView txtGoals, @NonNull TextView txtSignal) {
    this.rootView = rootView;
    this.include = include;
    this.itemFou = itemFou;
    this.itemMainView = itemMainView;
    this.itemMainView2 = itemMainView2;
    this.itemOne = itemOne;
    this.itemOne2 = itemOne2;
    this.itemThr = itemThr;
    this.itemTwo = itemTwo;
    this.ivArrow = ivArrow;
    this.layoutHideContent = layoutHideContent;
    this.layoutHideData = layoutHideData;
    this.llHaveGoal = llHaveGoal;
    this.rlCount = rlCount;
    this.targetProgress = targetProgress;
    this.topContent = topContent;
    this.topContent2 = topContent2;
    this.txtCountDown = txtCountDown;
    this.txtFinishProgress = txtFinishProgress;
    this.txtGoals = txtGoals;
    this.txtSignal = txtSignal;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent, so the root gets no layout params from a container and is not attached;
 * the caller must add getRoot() to the screen itself.
 */
@NonNull
public static ActivitySportGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivitySportGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, because inflating with attach true would return the parent rather
    // than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_sport_google_map, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Works on any root that was already inflated from this layout; it throws NullPointerException if
 * any of the twenty ids is absent under rootView.
 */
@NonNull
public static ActivitySportGoogleMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw after it, so reaching the return
    // inside means every view was found. Example: if only itemOne2 is absent, the lookups from
    // include through itemOne succeed, id holds R.id.itemOne2 at the break, and later ids are
    // never searched.
    missingId: {
        // The include lookup comes first, and once found its view is handed to
        // SportOperBinding.bind before any other id is checked.
        id = R.id.include;
        View include = ViewBindings.findChildViewById(rootView, id);
        if (include == null) {
            break missingId;
        }
        // The nested binding resolves the included layout's own children starting from the view
        // just found.
        SportOperBinding binding_include = SportOperBinding.bind(include);

        id = R.id.itemFou;
        RemaxItemSelectorView itemFou = ViewBindings.findChildViewById(rootView, id);
        if (itemFou == null) {
            break missingId;
        }

        id = R.id.itemMainView;
        RemaxItemSelectorMainView itemMainView = ViewBindings.findChildViewById(rootView, id);
        if (itemMainView == null) {
            break missingId;
        }

        id = R.id.itemMainView2;
        RemaxItemSelectorView itemMainView2 = ViewBindings.findChildViewById(rootView, id);
        if (itemMainView2 == null) {
            break missingId;
        }

        id = R.id.itemOne;
        RemaxItemSelectorView itemOne = ViewBindings.findChildViewById(rootView, id);
        if (itemOne == null) {
            break missingId;
        }

        id = R.id.itemOne2;
        RemaxItemSelectorView itemOne2 = ViewBindings.findChildViewById(rootView, id);
        if (itemOne2 == null) {
            break missingId;
        }

        id = R.id.itemThr;
        RemaxItemSelectorView itemThr = ViewBindings.findChildViewById(rootView, id);
        if (itemThr == null) {
            break missingId;
        }

        id = R.id.itemTwo;
        RemaxItemSelectorView itemTwo = ViewBindings.findChildViewById(rootView, id);
        if (itemTwo == null) {
            break missingId;
        }

        id = R.id.ivArrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) {
            break missingId;
        }

        id = R.id.layoutHideContent;
        LinearLayout layoutHideContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutHideContent == null) {
            break missingId;
        }

        // The id in the layout is layout_hide_data while the field is layoutHideData; when editing
        // the layout, match the id string, not the field name.
        id = R.id.layout_hide_data;
        LinearLayout layoutHideData = ViewBindings.findChildViewById(rootView, id);
        if (layoutHideData == null) {
            break missingId;
        }

        id = R.id.llHaveGoal;
        LinearLayout llHaveGoal = ViewBindings.findChildViewById(rootView, id);
        if (llHaveGoal == null) {
            break missingId;
        }

        id = R.id.rlCount;
        RelativeLayout rlCount = ViewBindings.findChildViewById(rootView, id);
        if (rlCount == null) {
            break missingId;
        }

        id = R.id.target_progress;
        SaundProgressBar targetProgress = ViewBindings.findChildViewById(rootView, id);
        if (targetProgress == null) {
            break missingId;
        }

        id = R.id.topContent;
        LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
        if (topContent == null) {
            break missingId;
        }

        id = R.id.topContent2;
        LinearLayout topContent2 = ViewBindings.findChildViewById(rootView, id);
        if (topContent2 == null) {
            break missingId;
        }

        id = R.id.txtCountDown;
        TextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
        if (txtCountDown == null) {
            break missingId;
        }

        id = R.id.txtFinishProgress;
        TextView txtFinishProgress = ViewBindings.findChildViewById(rootView, id);
        if (txtFinishProgress == null) {
            break missingId;
        }

        id = R.id.txtGoals;
        TextView txtGoals = ViewBindings.findChildViewById(rootView, id);
        if (txtGoals == null) {
            break missingId;
        }

        id = R.id.txtSignal;
        TextView txtSignal = ViewBindings.findChildViewById(rootView, id);
        if (txtSignal == null) {
            break missingId;
        }

        // The cast needs the layout's top element to be a RelativeLayout; any other root type
        // throws ClassCastException here instead of the missing-view error.
        return new ActivitySportGoogleMapBinding((RelativeLayout) rootView, binding_include,
                itemFou, itemMainView, itemMainView2, itemOne, itemOne2, itemThr, itemTwo, ivArrow,
                layoutHideContent, layoutHideData, llHaveGoal, rlCount, targetProgress, topContent,
                topContent2, txtCountDown, txtFinishProgress, txtGoals, txtSignal);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message shows
    // which view is absent, for example ending in id/txtSignal.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views always end in this exception; bind never returns null or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
