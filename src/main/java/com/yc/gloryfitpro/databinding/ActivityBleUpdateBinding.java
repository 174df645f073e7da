/*
 * Binds the activity_ble_update layout: a LinearLayout root plus nine required children, two of
 * them instances of the project's RemaxOtaRingView and RemaxWaveBallProgressView. The inflate
 * overloads build the view tree and pass it to bind. bind looks each child up by id in a fixed
 * order, and either builds the binding from all nine or throws, naming the first one absent.
 * Instances cannot change; every field is set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.device.RemaxOtaRingView;
import com.yc.gloryfitpro.ui.customview.device.RemaxWaveBallProgressView;

public final class ActivityBleUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btManualUpdate;

  @NonNull
  public final Button btUpdateNow;

  @NonNull
  public final LinearLayout llUpdateContent;

  /**
   * The declared type is enforced when bind assigns the lookup result, so the XML element with id
   * m_ota_ring_view must be this class or a subclass.
   */
  @NonNull
  public final RemaxOtaRingView mOtaRingView;

  @NonNull
  public final RemaxWaveBallProgressView mWaveBallProgress;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvOtaStatus;

  @NonNull
  public final TextView tvUpdateContent;

  private ActivityBleUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btManualUpdate, @NonNull Button btUpdateNow, @NonNull LinearLayout llUpdateContent, @NonNull RemaxOtaRingView mOtaRingView, @NonNull RemaxWaveBallProgressView mWaveBallProgress, @NonNull TextView tvCurrentVersion, @NonNull TextView tvOtaStatus, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.back = back;
    this.btManualUpdate = btManualUpdate;
    this.btUpdateNow = btUpdateNow;
    this.llUpdateContent = llUpdateContent;
    this.mOtaRingView = mOtaRingView;
    this.mWaveBallProgress = mWaveBallProgress;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvOtaStatus = tvOtaStatus;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater does not attach. A true flag with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_ble_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order from back through btManualUpdate and bt_update_now onward. If
    // tv_ota_status is the only view missing, seven lookups succeed and the eighth returns null.
    // id is left at R.id.tv_ota_status, and tv_update_content is never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btManualUpdate;
      Button btManualUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btManualUpdate == null) {
        break missingId;
      }

      id = R.id.bt_update_now;
      Button btUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateNow == null) {
        break missingId;
      }

      id = R.id.ll_update_content;
      LinearLayout llUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateContent == null) {
        break missingId;
      }

      id = R.id.m_ota_ring_view;
      RemaxOtaRingView mOtaRingView = ViewBindings.findChildViewById(rootView, id);
      if (mOtaRingView == null) {
        break missingId;
      }

      id = R.id.m_wave_ball_progress;
      RemaxWaveBallProgressView mWaveBallProgress = ViewBindings.findChildViewById(rootView, id);
      if (mWaveBallProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_ota_status;
      TextView tvOtaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBleUpdateBinding((LinearLayout) rootView, back, btManualUpdate, btUpdateNow, llUpdateContent, mOtaRingView, mWaveBallProgress, tvCurrentVersion, tvOtaStatus, tvUpdateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown for any of the nine ids; only the resource name
    // in the message differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
