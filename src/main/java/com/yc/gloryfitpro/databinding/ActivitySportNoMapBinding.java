/*
 * Holds final references to the sixteen required views of the activity_sport_no_map layout,
 * including a nested SportOperBinding for its included panel. The inflate methods build the tree
 * and hand its root to bind, the single place where instances are made. bind looks up each id in a
 * fixed order, wraps the included view in its own binding first, and builds the object only when
 * every lookup succeeds. The first missing id ends the search with a NullPointerException naming
 * that id, so callers never receive a partly filled binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private; every field points into the
 * tree returned by getRoot.
 */
public final class ActivitySportNoMapBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

/**
 * A nested binding rather than a view, so the included panel's children are reached through it
 * without a second lookup.
 */
@NonNull
public final SportOperBinding include;

@NonNull
public final RemaxItemSelectorView itemFou;

/**
 * The only item field of type RemaxItemSelectorMainView; the other four item fields are
 * RemaxItemSelectorView.
 */
@NonNull
public final RemaxItemSelectorMainView itemMainView;

@NonNull
public final RemaxItemSelectorView itemOne;

@NonNull
public final RemaxItemSelectorView itemThr;

@NonNull
public final RemaxItemSelectorView itemTwo;

@NonNull
public final LinearLayout llHaveGoal;

@NonNull
public final RelativeLayout rlCount;

@NonNull
public final SaundProgressBar targetProgress;

/**
 * Typed as a plain RelativeLayout, unlike the toolbar fields typed RemaxAppToolBar in the history
 * and item-select bindings, so toolbar methods are not available through this field.
 */
@NonNull
public final RelativeLayout toolbar;

@NonNull
public final LinearLayout topContent;

@NonNull
public final LinearLayout topContent2;

@NonNull
public final TextView tvTitle;

@NonNull
public final TextView txtCountDown;

@NonNull
public final TextView txtFinishProgress;

@NonNull
public final TextView txtGoals;

private ActivitySportNoMapBinding(@NonNull RelativeLayout rootView,
        @NonNull SportOperBinding include, @NonNull RemaxItemSelectorView itemFou,
        @NonNull RemaxItemSelectorMainView itemMainView, @NonNull RemaxItemSelectorView itemOne,
        @NonNull RemaxItemSelectorView itemThr, @NonNull RemaxItemSelectorView itemTwo,
        @NonNull LinearLayout llHaveGoal, @NonNull RelativeLayout rlCount,
        @NonNull SaundProgressBar targetProgress, @NonNull RelativeLayout toolbar,
        @NonNull LinearLayout topContent, @NonNull LinearLayout topContent2,
        @NonNull TextView tvTitle, @NonNull TextView txtCountDown,
        @NonNull TextView txtFinishProgress, @NonNull TextView txtGoals) {
    this.rootView = rootView;
    this.include = include;
    this.itemFou = itemFou;
    this.itemMainView = itemMainView;
    this.itemOne = itemOne;
    this.itemThr = itemThr;
    this.itemTwo = itemTwo;
    this.llHaveGoal = llHaveGoal;
    this.rlCount = rlCount;
    this.targetProgress = targetProgress;
    this.toolbar = toolbar;
    this.topContent = topContent;
    this.topContent2 = topContent2;
    this.tvTitle = tvTitle;
    this.txtCountDown = txtCountDown;
    this.txtFinishProgress = txtFinishProgress;
    this.txtGoals = txtGoals;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivitySportNoMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached;
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivitySportNoMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so that bind receives
    // the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_sport_no_map, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivitySportNoMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw after this block, so the return inside runs only when
    // all sixteen views were found. Example: if only tvTitle is absent, the lookups through
    // topContent2 succeed, id holds R.id.tvTitle at the break, and the last three ids are never
    // searched.
    missingId: {
        // The include lookup runs first, and its view is bound by SportOperBinding.bind before any
        // other id is checked.
        id = R.id.include;
        View include = ViewBindings.findChildViewById(rootView, id);
        if (include == null) {
            break missingId;
        }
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

        id = R.id.itemOne;
        RemaxItemSelectorView itemOne = ViewBindings.findChildViewById(rootView, id);
        if (itemOne == null) {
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

        // The layout id is target_progress while the field is targetProgress; match the id string,
        // not the field name, when editing the layout.
        id = R.id.target_progress;
        SaundProgressBar targetProgress = ViewBindings.findChildViewById(rootView, id);
        if (targetProgress == null) {
            break missingId;
        }

        id = R.id.toolbar;
        RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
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

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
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

        // The cast needs the layout's top element to be a RelativeLayout; any other root type
        // throws ClassCastException here rather than the missing-view error.
        return new ActivitySportNoMapBinding((RelativeLayout) rootView, binding_include, itemFou,
                itemMainView, itemOne, itemThr, itemTwo, llHaveGoal, rlCount, targetProgress,
                toolbar, topContent, topContent2, tvTitle, txtCountDown, txtFinishProgress,
                txtGoals);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows which
    // view is absent, for example ending in id/txtGoals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
