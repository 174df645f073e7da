/*
 * Binds activity_sport_amap, whose root is a RelativeLayout. It holds a MapView, several Remax
 * item selector views, goal and progress widgets, countdown and signal texts, and an included
 * sub-layout. bind first finds the included view and wraps it with SportOperBinding.bind, so that
 * nested step runs before the eighteen other lookups. When every view is found, the constructor
 * stores the eighteen view references, the nested binding and the root. Otherwise bind throws
 * NullPointerException naming the first missing id.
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
import com.amap.api.maps.MapView;
import com.yc.gloryfitpro.ui.customview.home.SaundProgressBar;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorMainView;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorView;

public final class ActivitySportAmapBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot hands callers that class directly without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the view with id include, not the view itself.
   */
  @NonNull
  public final SportOperBinding include;

  @NonNull
  public final RemaxItemSelectorView itemFou;

  /**
   * itemMainView is a RemaxItemSelectorMainView, while itemMainView2 is a RemaxItemSelectorView.
   * Each lookup casts to its declared class, so if the layout used the other class for either id,
   * bind would throw ClassCastException.
   */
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
  public final MapView map;

  @NonNull
  public final RelativeLayout rlCount;

  /**
   * Typed as the SaundProgressBar class, so the view with id target_progress in the layout must be
   * of that class.
   */
  @NonNull
  public final SaundProgressBar targetProgress;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtFinishProgress;

  @NonNull
  public final TextView txtGoals;

  @NonNull
  public final TextView txtSignal;

  /**
   * Arguments are positional, and seven of them are RemaxItemSelectorView. If two were swapped in
   * bind's return statement, the code would still compile but bind the wrong views, so the order
   * must match the field order exactly.
   */
  private ActivitySportAmapBinding(@NonNull RelativeLayout rootView, @NonNull SportOperBinding include, @NonNull RemaxItemSelectorView itemFou, @NonNull RemaxItemSelectorMainView itemMainView, @NonNull RemaxItemSelectorView itemMainView2, @NonNull RemaxItemSelectorView itemOne, @NonNull RemaxItemSelectorView itemOne2, @NonNull RemaxItemSelectorView itemThr, @NonNull RemaxItemSelectorView itemTwo, @NonNull ImageView ivArrow, @NonNull LinearLayout layoutHideContent, @NonNull LinearLayout layoutHideData, @NonNull LinearLayout llHaveGoal, @NonNull MapView map, @NonNull RelativeLayout rlCount, @NonNull SaundProgressBar targetProgress, @NonNull TextView txtCountDown, @NonNull TextView txtFinishProgress, @NonNull TextView txtGoals, @NonNull TextView txtSignal) {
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
    this.map = map;
    this.rlCount = rlCount;
    this.targetProgress = targetProgress;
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

  @NonNull
  public static ActivitySportAmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attaching happens afterwards
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportAmapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the failing id. For example, if map were missing,
    // eleven lookups after include succeed and the twelfth reports map.
    missingId: {
      id = R.id.include;
      // Found as a plain View, because only its presence is checked here before it is handed to
      // the nested bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs right after include is found, so anything SportOperBinding.bind does with the
      // included tree happens before any later view here is looked up.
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

      // This id is snake case while layoutHideContent's is camel case, yet both become camel-case
      // fields. A renamed id in the layout must match the R.id reference here.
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

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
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

      // Reached only after the nested binding and all eighteen lookups succeed. The cast requires
      // a RelativeLayout root; anything else throws ClassCastException.
      return new ActivitySportAmapBinding((RelativeLayout) rootView, binding_include, itemFou, itemMainView, itemMainView2, itemOne, itemOne2, itemThr, itemTwo, ivArrow, layoutHideContent, layoutHideData, llHaveGoal, map, rlCount, targetProgress, txtCountDown, txtFinishProgress, txtGoals, txtSignal);
    }
    // The full resource name makes the error readable. An unknown id throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
