/*
 * Binds the fragment_sport_history layout, pairing a text view with a RecyclerView under a
 * LinearLayout root. inflate feeds the tree to bind, which finds both children in order and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSportHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyNoData;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSportHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView historyNoData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.historyNoData = historyNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is explicit and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sport_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // history_no_data is checked first. If both views are missing, only history_no_data is
    // reported.
    missingId: {
      id = R.id.history_no_data;
      TextView historyNoData = ViewBindings.findChildViewById(rootView, id);
      if (historyNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentSportHistoryBinding((LinearLayout) rootView, historyNoData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
