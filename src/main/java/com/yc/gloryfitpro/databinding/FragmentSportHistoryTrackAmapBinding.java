/*
 * Binds the fragment_sport_history_track_amap layout: a RelativeLayout root, four
 * RemaxItemHistoryView items, a RemaxCircleImageView, several text and image views, and two
 * ViewStub placeholders. The inflate overloads inflate the tree and pass it to bind. bind checks
 * every required child by id in a fixed order and throws on the first one that is missing. The
 * root is bound twice, once as rootView and once as rlParent, so both fields refer to the same
 * object. The two ViewStub fields hold the stubs themselves, and inflating them is left to the
 * caller.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.RemaxCircleImageView;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemHistoryView;

public final class FragmentSportHistoryTrackAmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RemaxItemHistoryView itemAvgPace;

  @NonNull
  public final RemaxItemHistoryView itemCalories;

  @NonNull
  public final RemaxItemHistoryView itemDuration;

  @NonNull
  public final RemaxItemHistoryView itemStep;

  @NonNull
  public final RemaxCircleImageView ivHead;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivShowLocation;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Set from the root itself rather than from a child lookup, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaceFast;

  @NonNull
  public final TextView tvPaceSlow;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUnit;

  /**
   * A ViewStub replaces itself in the tree when it is inflated, so after inflation this field
   * still points at the stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub vsAmap;

  @NonNull
  public final ViewStub vsGoogleMap;

  /**
   * Private, so bind is the only place instances are made, after all nineteen views have been
   * resolved.
   */
  private FragmentSportHistoryTrackAmapBinding(@NonNull RelativeLayout rootView,
      @NonNull RemaxItemHistoryView itemAvgPace, @NonNull RemaxItemHistoryView itemCalories,
      @NonNull RemaxItemHistoryView itemDuration, @NonNull RemaxItemHistoryView itemStep,
      @NonNull RemaxCircleImageView ivHead, @NonNull ImageView ivProgress,
      @NonNull ImageView ivShowLocation, @NonNull LinearLayout llDetail,
      @NonNull RelativeLayout rlParent, @NonNull LinearLayout topContent, @NonNull TextView tvName,
      @NonNull TextView tvPaceFast, @NonNull TextView tvPaceSlow, @NonNull TextView txtDistance,
      @NonNull TextView txtTime, @NonNull TextView txtUnit, @NonNull ViewStub vsAmap,
      @NonNull ViewStub vsGoogleMap) {
    this.rootView = rootView;
    this.itemAvgPace = itemAvgPace;
    this.itemCalories = itemCalories;
    this.itemDuration = itemDuration;
    this.itemStep = itemStep;
    this.ivHead = ivHead;
    this.ivProgress = ivProgress;
    this.ivShowLocation = ivShowLocation;
    this.llDetail = llDetail;
    this.rlParent = rlParent;
    this.topContent = topContent;
    this.tvName = tvName;
    this.tvPaceFast = tvPaceFast;
    this.tvPaceSlow = tvPaceSlow;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
    this.txtUnit = txtUnit;
    this.vsAmap = vsAmap;
    this.vsGoogleMap = vsGoogleMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportHistoryTrackAmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent to supply layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportHistoryTrackAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; the manual addView below does it, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sport_history_track_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportHistoryTrackAmapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it names the view that was not found and
    // the later checks are skipped.
    missingId: {
      id = R.id.itemAvgPace;
      RemaxItemHistoryView itemAvgPace = ViewBindings.findChildViewById(rootView, id);
      if (itemAvgPace == null) {
        break missingId;
      }

      id = R.id.itemCalories;
      RemaxItemHistoryView itemCalories = ViewBindings.findChildViewById(rootView, id);
      if (itemCalories == null) {
        break missingId;
      }

      id = R.id.itemDuration;
      RemaxItemHistoryView itemDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDuration == null) {
        break missingId;
      }

      id = R.id.itemStep;
      RemaxItemHistoryView itemStep = ViewBindings.findChildViewById(rootView, id);
      if (itemStep == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RemaxCircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ivShowLocation;
      ImageView ivShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLocation == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      // No lookup or null check is done for rlParent; the root is cast and reused directly,
      // because the child search does not return the root view itself.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      // Because the root cast above comes before this point, a root that is not a RelativeLayout
      // throws ClassCastException before topContent or any later view is checked.
      id = R.id.topContent;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaceFast;
      TextView tvPaceFast = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceFast == null) {
        break missingId;
      }

      id = R.id.tvPaceSlow;
      TextView tvPaceSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceSlow == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.vs_amap;
      // The stub must still be in the tree when bind runs; once a stub has been inflated and has
      // replaced itself, a fresh bind on that tree would not find vs_amap.
      ViewStub vsAmap = ViewBindings.findChildViewById(rootView, id);
      if (vsAmap == null) {
        break missingId;
      }

      id = R.id.vs_google_map;
      // Both map stubs are required, so a layout that has only one of them fails binding even if
      // the other is never inflated.
      ViewStub vsGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (vsGoogleMap == null) {
        break missingId;
      }

      // rootView and rlParent receive the same cast root.
      return new FragmentSportHistoryTrackAmapBinding((RelativeLayout) rootView, itemAvgPace,
          itemCalories, itemDuration, itemStep, ivHead, ivProgress, ivShowLocation, llDetail,
          rlParent, topContent, tvName, tvPaceFast, tvPaceSlow, txtDistance, txtTime, txtUnit,
          vsAmap, vsGoogleMap);
    }
    // getResourceName turns the failing id back into its full package:type/entry name, so the
    // message shows, for example, id/vs_google_map rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
