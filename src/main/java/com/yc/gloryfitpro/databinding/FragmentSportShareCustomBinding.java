/*
 * Binds the sport share customization layout: a LinearLayout root holding a share button, a
 * background image, a content container, four RecyclerViews, two TextViews and an included logo
 * section. inflate creates the layout from R.layout.fragment_sport_share_custom without attaching
 * it, optionally adds it to the given parent, and passes the root to bind. bind resolves every
 * child by id in a fixed order. It stores the included section as a LayoutShareLogoBinding rather
 * than a plain View, so callers reach that section through the nested binding. Any missing id ends
 * the search with a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSportShareCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btShare;

  /**
   * Nested binding for the view with id include, built in bind by passing the found view to
   * LayoutShareLogoBinding.bind.
   */
  @NonNull
  public final LayoutShareLogoBinding include;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutShareContent;

  @NonNull
  public final RecyclerView rvBgStyle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvSharePlatform;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvSportType;

  private FragmentSportShareCustomBinding(@NonNull LinearLayout rootView, @NonNull Button btShare, @NonNull LayoutShareLogoBinding include, @NonNull ImageView ivBg, @NonNull LinearLayout layoutShareContent, @NonNull RecyclerView rvBgStyle, @NonNull RecyclerView rvData, @NonNull RecyclerView rvSharePlatform, @NonNull RecyclerView rvTextColor, @NonNull TextView tvSportTime, @NonNull TextView tvSportType) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.include = include;
    this.ivBg = ivBg;
    this.layoutShareContent = layoutShareContent;
    this.rvBgStyle = rvBgStyle;
    this.rvData = rvData;
    this.rvSharePlatform = rvSharePlatform;
    this.rvTextColor = rvTextColor;
    this.tvSportTime = tvSportTime;
    this.tvSportType = tvSportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportShareCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportShareCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own LinearLayout root, which
    // bind casts. parent still supplies layout params, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sport_share_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportShareCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_share;
      Button btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View and wrapped only once found. A missing include therefore breaks
      // out with id still set to R.id.include, before LayoutShareLogoBinding.bind is ever called.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutShareLogoBinding binding_include = LayoutShareLogoBinding.bind(include);

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      LinearLayout layoutShareContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent == null) {
        break missingId;
      }

      id = R.id.rv_bg_style;
      RecyclerView rvBgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvBgStyle == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_share_platform;
      RecyclerView rvSharePlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvSharePlatform == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.tv_sport_time;
      TextView tvSportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTime == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; otherwise a ClassCastException is thrown here.
      return new FragmentSportShareCustomBinding((LinearLayout) rootView, btShare, binding_include, ivBg, layoutShareContent, rvBgStyle, rvData, rvSharePlatform, rvTextColor, tvSportTime, tvSportType);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a layout
    // without rv_data yields a message ending in id/rv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
