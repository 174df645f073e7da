/*
 * Binds the activity_sport_item_select layout, holding its list, toolbar and value text in final
 * fields. inflate builds the tree and passes its root to bind, which finds the three views by id
 * in order and throws NullPointerException with the resource name of the first one missing. A
 * returned binding therefore always has all three views set.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxAppToolBar;

public final class ActivitySportItemSelectBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final RemaxAppToolBar toolbar;

@NonNull
public final TextView txtValue;

private ActivitySportItemSelectBinding(@NonNull RelativeLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull RemaxAppToolBar toolbar,
        @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtValue = txtValue;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivitySportItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivitySportItemSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the root given to bind is the inflated layout itself
    // even when a parent is passed.
    View root = inflater.inflate(R.layout.activity_sport_item_select, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivitySportItemSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw; for example, a missing txtValue
    // leaves id at R.id.txtValue after the list and toolbar were already found.
    missingId: {
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            break missingId;
        }

        id = R.id.toolbar;
        RemaxAppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        id = R.id.txtValue;
        TextView txtValue = ViewBindings.findChildViewById(rootView, id);
        if (txtValue == null) {
            break missingId;
        }

        // The cast needs the layout's top element to be a RelativeLayout, else ClassCastException
        // is thrown here.
        return new ActivitySportItemSelectBinding((RelativeLayout) rootView, recyclerView, toolbar,
                txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
