/*
 * Gives typed access to the eleven required children of the activity_contacts_select layout under
 * a LinearLayout root, including a search field, a RecyclerView and a SwitchCityLetterListView.
 * inflate creates the tree from that layout and hands it to bind. bind resolves every id in order
 * and constructs the binding only when all exist. The first absent view ends the lookups and
 * produces an exception naming its id.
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

public final class ActivityContactsSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final ImageView imgInput;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llContactCount;

  /**
   * The id mRecyclerView is typed RecyclerView here; the binding only checks this layout, so the
   * same id name can carry a different view class in another layout.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The field keeps the layout id's exact spelling, MyLetterListView01, including the leading
   * capital.
   */
  @NonNull
  public final SwitchCityLetterListView MyLetterListView01;

  @NonNull
  public final TextView tvContactCount;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with eleven views that each passed a null check.
   */
  private ActivityContactsSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull EditText etSearchKey, @NonNull ImageView imgInput, @NonNull ImageView imgSelect, @NonNull LinearLayout llContactCount, @NonNull RecyclerView mRecyclerView, @NonNull SwitchCityLetterListView MyLetterListView01, @NonNull TextView tvContactCount, @NonNull TextView tvInput, @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.etSearchKey = etSearchKey;
    this.imgInput = imgInput;
    this.imgSelect = imgSelect;
    this.llContactCount = llContactCount;
    this.mRecyclerView = mRecyclerView;
    this.MyLetterListView01 = MyLetterListView01;
    this.tvContactCount = tvContactCount;
    this.tvInput = tvInput;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached so bind receives this layout's root rather than parent; the separate
    // addView attaches it when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_contacts_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven checks run from back to tvTitle, each setting id first. If the first six resolve but
    // MyLetterListView01 does not, the seventh break fires and id holds R.id.MyLetterListView01;
    // the remaining four ids are never searched.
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

      id = R.id.img_input;
      ImageView imgInput = ViewBindings.findChildViewById(rootView, id);
      if (imgInput == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_contact_count;
      LinearLayout llContactCount = ViewBindings.findChildViewById(rootView, id);
      if (llContactCount == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.MyLetterListView01;
      // The generic lookup is cast to SwitchCityLetterListView at this assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      SwitchCityLetterListView MyLetterListView01 = ViewBindings.findChildViewById(rootView, id);
      if (MyLetterListView01 == null) {
        break missingId;
      }

      id = R.id.tv_contact_count;
      TextView tvContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCount == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must be a LinearLayout or this cast throws.
      return new ActivityContactsSelectBinding((LinearLayout) rootView, back, etSearchKey, imgInput, imgSelect, llContactCount, mRecyclerView, MyLetterListView01, tvContactCount, tvInput, tvSelect, tvTitle);
    }
    // Only a break reaches here, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
