/*
 * Gives typed access to the five child views of the activity_world_clock_select layout under a
 * LinearLayout root. The children are an ImageView, an EditText, a RecyclerView, a
 * SwitchCityLetterListView and a TextView. inflate produces the tree and calls bind. bind finds
 * each child by id in a fixed order and throws as soon as one is absent, so the fields of a
 * returned binding are all non-null.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.SwitchCityLetterListView;

public final class ActivityWorldClockSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The field keeps the capitalised id name MyLetterListView01 exactly as written. The view at
   * that id must be a SwitchCityLetterListView or a subclass, because bind's assignment checks the
   * type.
   */
  @NonNull
  public final SwitchCityLetterListView MyLetterListView01;

  @NonNull
  public final TextView tvRollTxt;

  private ActivityWorldClockSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull EditText etSearchKey, @NonNull RecyclerView mRecyclerView, @NonNull SwitchCityLetterListView MyLetterListView01, @NonNull TextView tvRollTxt) {
    this.rootView = rootView;
    this.back = back;
    this.etSearchKey = etSearchKey;
    this.mRecyclerView = mRecyclerView;
    this.MyLetterListView01 = MyLetterListView01;
    this.tvRollTxt = tvRollTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldClockSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldClockSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, which is the
    // view bind casts to LinearLayout. A true attachToParent then adds it, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_world_clock_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldClockSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. If et_search_key is
    // missing, for example, the message names et_search_key, and mRecyclerView, MyLetterListView01
    // and tv_roll_txt go unchecked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.MyLetterListView01;
      SwitchCityLetterListView MyLetterListView01 = ViewBindings.findChildViewById(rootView, id);
      if (MyLetterListView01 == null) {
        break missingId;
      }

      id = R.id.tv_roll_txt;
      TextView tvRollTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRollTxt == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned views. The LinearLayout cast can still
      // throw ClassCastException if the layout's root is of another type.
      return new ActivityWorldClockSelectBinding((LinearLayout) rootView, back, etSearchKey, mRecyclerView, MyLetterListView01, tvRollTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
