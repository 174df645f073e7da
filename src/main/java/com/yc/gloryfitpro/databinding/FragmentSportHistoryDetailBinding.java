/*
 * Holds typed references to the views of the sport history detail layout: a LinearLayout root, one
 * RecyclerView and three TextViews. inflate builds the layout from
 * R.layout.fragment_sport_history_detail, optionally adds it to a parent, then hands the root to
 * bind. bind looks up each child by id and either returns a filled instance or throws an exception
 * naming the first id it could not find; the private constructor means bind is the only way an
 * instance is made.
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

public final class FragmentSportHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView txtMainUnit;

  @NonNull
  public final TextView txtMainValue;

  private FragmentSportHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvStartTime, @NonNull TextView txtMainUnit, @NonNull TextView txtMainValue) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvStartTime = tvStartTime;
    this.txtMainUnit = txtMainUnit;
    this.txtMainValue = txtMainValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because inflating with attachment would
    // return the parent instead of the layout root that bind casts to LinearLayout. Passing parent
    // still lets its layout params apply. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_sport_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after a break it names the first missing view.
    // Lookups run in field order: for example, a layout lacking txtMainUnit stops there, and the
    // message names txtMainUnit.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.txtMainUnit;
      TextView txtMainUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMainUnit == null) {
        break missingId;
      }

      id = R.id.txtMainValue;
      TextView txtMainValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMainValue == null) {
        break missingId;
      }

      return new FragmentSportHistoryDetailBinding((LinearLayout) rootView, recyclerView, tvStartTime, txtMainUnit, txtMainValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
