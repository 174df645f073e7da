/*
 * Binds the activity_sport_history_detail layout, keeping its tab layout, view pager and toolbar
 * in final fields. The inflate methods build the tree and pass its root to bind, which looks up
 * the three ids in order and either returns a filled binding or throws NullPointerException naming
 * the first id it could not find.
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

public final class ActivitySportHistoryDetailBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RemaxEnTabLayout enhanceTabLayout;

@NonNull
public final ViewPager mViewPage;

@NonNull
public final RemaxAppToolBar toolbar;

private ActivitySportHistoryDetailBinding(@NonNull RelativeLayout rootView,
        @NonNull RemaxEnTabLayout enhanceTabLayout, @NonNull ViewPager mViewPage,
        @NonNull RemaxAppToolBar toolbar) {
    this.rootView = rootView;
    this.enhanceTabLayout = enhanceTabLayout;
    this.mViewPage = mViewPage;
    this.toolbar = toolbar;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivitySportHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivitySportHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_sport_history_detail, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    // With attachToParent true the root is already in parent before bind runs, but lookups still
    // start from the root, not the parent.
    return bind(root);
}

@NonNull
public static ActivitySportHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order tab layout, pager, toolbar; if the pager is missing, id holds
    // R.id.mViewPage at the break and the toolbar is not searched.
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

        id = R.id.toolbar;
        RemaxAppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        return new ActivitySportHistoryDetailBinding((RelativeLayout) rootView, enhanceTabLayout,
                mViewPage, toolbar);
    }
    // getResourceName turns the failing id into its package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
