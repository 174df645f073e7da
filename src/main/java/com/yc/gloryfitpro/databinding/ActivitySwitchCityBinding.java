/*
 * Maps the activity_switch_city layout onto typed fields kept with the LinearLayout root: an image
 * view, a SwitchCityLetterListView, two list views, an edit text and a text view. Both inflate
 * overloads route the freshly inflated tree through bind, which locates the six ids in sequence
 * and returns a binding only when none is missing. Field names follow the view ids as written.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.SwitchCityLetterListView;

public final class ActivitySwitchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Named exactly like its id, R.id.MyLetterListView01, unlike the lower camel case of the other
   * fields.
   */
  @NonNull
  public final SwitchCityLetterListView MyLetterListView01;

  @NonNull
  public final ListView personList;

  @NonNull
  public final ListView searchResult;

  @NonNull
  public final EditText sh;

  @NonNull
  public final TextView tvNoresult;

  private ActivitySwitchCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull SwitchCityLetterListView MyLetterListView01, @NonNull ListView personList, @NonNull ListView searchResult, @NonNull EditText sh, @NonNull TextView tvNoresult) {
    this.rootView = rootView;
    this.back = back;
    this.MyLetterListView01 = MyLetterListView01;
    this.personList = personList;
    this.searchResult = searchResult;
    this.sh = sh;
    this.tvNoresult = tvNoresult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches; the attach flag is applied below, which keeps root as the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_switch_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views found before a failure are simply dropped: if search_result is absent, back, the
    // letter list and person_list were located, but the method still throws, naming
    // R.id.search_result.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.MyLetterListView01;
      SwitchCityLetterListView MyLetterListView01 = ViewBindings.findChildViewById(rootView, id);
      if (MyLetterListView01 == null) {
        break missingId;
      }

      id = R.id.person_list;
      ListView personList = ViewBindings.findChildViewById(rootView, id);
      if (personList == null) {
        break missingId;
      }

      id = R.id.search_result;
      ListView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.sh;
      EditText sh = ViewBindings.findChildViewById(rootView, id);
      if (sh == null) {
        break missingId;
      }

      id = R.id.tv_noresult;
      TextView tvNoresult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoresult == null) {
        break missingId;
      }

      // All six views are non-null here; the root must be a LinearLayout or this cast throws.
      return new ActivitySwitchCityBinding((LinearLayout) rootView, back, MyLetterListView01, personList, searchResult, sh, tvNoresult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
