/*
 * Binds the fragment_home layout. bind resolves eleven required children in order, and the
 * included top_ui subtree is wrapped in its own TodayFoldHeadBinding rather than kept as a plain
 * view. The lookup uses a labelled block so that any missing id ends in one NullPointerException
 * naming that resource. inflate builds the tree first and optionally attaches it to a parent. The
 * resulting fields are fixed and refer only to the tree behind getRoot.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.gloryfitpro.ui.customview.smart.RemaxClassicsHeader;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The outer root. It is a separate view from llWeather, which is also a LinearLayout but is a
   * child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butHomeIconSwitch;

  @NonNull
  public final RemaxClassicsHeader cclhMainCircle;

  @NonNull
  public final ConstraintLayout clHomeRoot;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final ImageView ivChatGpt;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlMainLayout;

  /**
   * Holds a nested binding, not a view. Its root view is reached through topUi.getRoot().
   */
  @NonNull
  public final TodayFoldHeadBinding topUi;

  @NonNull
  public final TextView tvWeatherTemperature;

  /**
   * Arguments come only from bind, after each lookup and the nested bind have succeeded.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button butHomeIconSwitch, @NonNull RemaxClassicsHeader cclhMainCircle, @NonNull ConstraintLayout clHomeRoot, @NonNull ImageView iconWeather, @NonNull ImageView ivChatGpt, @NonNull LinearLayout llWeather, @NonNull NestedScrollView mNestedScrollView, @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout srlMainLayout, @NonNull TodayFoldHeadBinding topUi, @NonNull TextView tvWeatherTemperature) {
    this.rootView = rootView;
    this.butHomeIconSwitch = butHomeIconSwitch;
    this.cclhMainCircle = cclhMainCircle;
    this.clHomeRoot = clHomeRoot;
    this.iconWeather = iconWeather;
    this.ivChatGpt = ivChatGpt;
    this.llWeather = llWeather;
    this.mNestedScrollView = mNestedScrollView;
    this.mRecyclerView = mRecyclerView;
    this.srlMainLayout = srlMainLayout;
    this.topUi = topUi;
    this.tvWeatherTemperature = tvWeatherTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is explicit below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order with one shared id. For example, if clHomeRoot is missing,
    // but_home_icon_switch and cclh_main_circle are found first and the thrown message names
    // clHomeRoot.
    missingId: {
      id = R.id.but_home_icon_switch;
      Button butHomeIconSwitch = ViewBindings.findChildViewById(rootView, id);
      if (butHomeIconSwitch == null) {
        break missingId;
      }

      id = R.id.cclh_main_circle;
      // The expected class comes from the assignment. A view under cclh_main_circle of another
      // type throws ClassCastException here instead of taking the null path.
      RemaxClassicsHeader cclhMainCircle = ViewBindings.findChildViewById(rootView, id);
      if (cclhMainCircle == null) {
        break missingId;
      }

      id = R.id.clHomeRoot;
      ConstraintLayout clHomeRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHomeRoot == null) {
        break missingId;
      }

      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.ivChatGpt;
      ImageView ivChatGpt = ViewBindings.findChildViewById(rootView, id);
      if (ivChatGpt == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_main_layout;
      SmartRefreshLayout srlMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlMainLayout == null) {
        break missingId;
      }

      id = R.id.top_ui;
      // Fetched as a plain View because the included layout is handed to its own binding next.
      View topUi = ViewBindings.findChildViewById(rootView, id);
      if (topUi == null) {
        break missingId;
      }
      // The nested bind runs before tv_weather_temperature is checked, so any exception it throws
      // propagates first and the missing-view message below is never built.
      TodayFoldHeadBinding binding_topUi = TodayFoldHeadBinding.bind(topUi);

      id = R.id.tv_weather_temperature;
      TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The nested binding is stored in place of the raw
      // top_ui view.
      return new FragmentHomeBinding((LinearLayout) rootView, butHomeIconSwitch, cclhMainCircle, clHomeRoot, iconWeather, ivChatGpt, llWeather, mNestedScrollView, mRecyclerView, srlMainLayout, binding_topUi, tvWeatherTemperature);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
