/*
 * Binds the activity_sport_history layout: inflate builds the view tree and hands its root to
 * bind, which finds the tab layout, view pager, header and toolbar by id and keeps them in final
 * fields. If any is missing, bind stops at the first absent id and throws with its resource name;
 * otherwise the root must be a RelativeLayout for the final cast to succeed.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxAppToolBar;
import com.yc.gloryfitpro.ui.customview.sport.RemaxEnTabLayout;

public final class ActivitySportHistoryBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RemaxEnTabLayout enhanceTabLayout;

@NonNull
public final ViewPager mViewPage;

@NonNull
public final RelativeLayout rlHead;

@NonNull
public final RemaxAppToolBar toolbar;

private ActivitySportHistoryBinding(@NonNull RelativeLayout rootView,
        @NonNull RemaxEnTabLayout enhanceTabLayout, @NonNull ViewPager mViewPage,
        @NonNull RelativeLayout rlHead, @NonNull RemaxAppToolBar toolbar) {
    this.rootView = rootView;
    this.enhanceTabLayout = enhanceTabLayout;
    this.mViewPage = mViewPage;
    this.rlHead = rlHead;
    this.toolbar = toolbar;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivitySportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivitySportHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false and done by hand below, so the view given to bind is always the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_sport_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivitySportHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The four lookups run in this order; a break leaves id set to the one that failed, for
    // example R.id.rlHead when only the header is absent, and skips the rest.
    missingId: {
        id = R.id.enhance_tab_layout;
        RemaxEnTabLayout enhanceTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (enhanceTabLayout == null) {
            break missingId;
        }

        id = R.id.mViewPage;
        ViewPager mViewPage = ViewBindings.findChildViewById(rootView, id);
        if (mViewPage == null) {
            break missingId;
        }

        id = R.id.rlHead;
        RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
        if (rlHead == null) {
            break missingId;
        }

        id = R.id.toolbar;
        RemaxAppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        // Reached only when all four views were found; the cast requires a RelativeLayout root.
        return new ActivitySportHistoryBinding((RelativeLayout) rootView, enhanceTabLayout,
                mViewPage, rlHead, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
