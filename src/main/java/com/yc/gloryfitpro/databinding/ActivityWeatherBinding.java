/*
 * Binds the weather screen layout to typed fields. `inflate` loads the layout without attaching
 * it, optionally adds it to a parent, and hands the root to `bind`. `bind` looks up each required
 * view by ID and passes them all to the private constructor. The root must be a
 * `VpSwipeRefreshLayout` and serves as both `getRoot` and `swipeContainer`, while the title area
 * is wrapped in its own nested binding. If any required view is absent, `bind` stops at the first
 * one in lookup order and throws a `NullPointerException` naming that ID, so it never returns a
 * partly filled binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.yc.gloryfitpro.ui.widget.VpSwipeRefreshLayout;

/**
 * Holds one final reference per required view, all set once by the constructor, so a binding
 * always reflects the single view tree it was bound to and must be built again for a new
 * inflation.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * Same object as `swipeContainer`; kept private and exposed through `getRoot` as the
   * `ViewBinding` interface requires.
   */
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clWeatherMessage;

  @NonNull
  public final TextView climate;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final ImageView iconWeatherAddress;

  @NonNull
  public final ImageView ivAqi;

  @NonNull
  public final ImageView ivClimate;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivUv;

  @NonNull
  public final LinearLayout llAqi;

  @NonNull
  public final LinearLayout llHumidity;

  @NonNull
  public final LinearLayout llSunriseSunset;

  @NonNull
  public final LinearLayout llUv;

  @NonNull
  public final ConstraintLayout llWeatherAddress;

  @NonNull
  public final ConstraintLayout llWeatherParameter;

  @NonNull
  public final LinearLayout llWeatherTemperatureRange;

  @NonNull
  public final LinearLayout llWeatherUpdateTime;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Not a view but a nested binding built from the included title layout, so the title's child
   * views are reached through `rlTitle.` rather than directly on this class.
   */
  @NonNull
  public final WeatherTitleBothSidesBinding rlTitle;

  @NonNull
  public final LinearLayout rlWeatherTemperature;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Refers to the root itself rather than to a child found by ID, so it is identical to what
   * `getRoot()` returns.
   */
  @NonNull
  public final VpSwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvSunriseTime;

  @NonNull
  public final TextView tvSunsetTime;

  @NonNull
  public final TextView tvWeatherTemperatureHighest;

  @NonNull
  public final TextView tvWeatherTemperatureLowest;

  @NonNull
  public final TextView uv;

  @NonNull
  public final TextView weatherAddress;

  @NonNull
  public final TextView weatherUpdateTime;

  /**
   * Private so instances come only from `bind`, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityWeatherBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clWeatherMessage, @NonNull TextView climate,
      @NonNull TextView humidity, @NonNull ImageView iconWeatherAddress, @NonNull ImageView ivAqi,
      @NonNull ImageView ivClimate, @NonNull ImageView ivHumidity, @NonNull ImageView ivUv,
      @NonNull LinearLayout llAqi, @NonNull LinearLayout llHumidity,
      @NonNull LinearLayout llSunriseSunset, @NonNull LinearLayout llUv,
      @NonNull ConstraintLayout llWeatherAddress, @NonNull ConstraintLayout llWeatherParameter,
      @NonNull LinearLayout llWeatherTemperatureRange, @NonNull LinearLayout llWeatherUpdateTime,
      @NonNull RecyclerView mRecyclerView, @NonNull WeatherTitleBothSidesBinding rlTitle,
      @NonNull LinearLayout rlWeatherTemperature, @NonNull NestedScrollView scrollView,
      @NonNull VpSwipeRefreshLayout swipeContainer, @NonNull TextView temperature,
      @NonNull TextView tvAqi, @NonNull TextView tvSunriseTime, @NonNull TextView tvSunsetTime,
      @NonNull TextView tvWeatherTemperatureHighest,
      @NonNull TextView tvWeatherTemperatureLowest, @NonNull TextView uv,
      @NonNull TextView weatherAddress, @NonNull TextView weatherUpdateTime) {
    this.rootView = rootView;
    this.clWeatherMessage = clWeatherMessage;
    this.climate = climate;
    this.humidity = humidity;
    this.iconWeatherAddress = iconWeatherAddress;
    this.ivAqi = ivAqi;
    this.ivClimate = ivClimate;
    this.ivHumidity = ivHumidity;
    this.ivUv = ivUv;
    this.llAqi = llAqi;
    this.llHumidity = llHumidity;
    this.llSunriseSunset = llSunriseSunset;
    this.llUv = llUv;
    this.llWeatherAddress = llWeatherAddress;
    this.llWeatherParameter = llWeatherParameter;
    this.llWeatherTemperatureRange = llWeatherTemperatureRange;
    this.llWeatherUpdateTime = llWeatherUpdateTime;
    this.mRecyclerView = mRecyclerView;
    this.rlTitle = rlTitle;
    this.rlWeatherTemperature = rlWeatherTemperature;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
    this.temperature = temperature;
    this.tvAqi = tvAqi;
    this.tvSunriseTime = tvSunriseTime;
    this.tvSunsetTime = tvSunsetTime;
    this.tvWeatherTemperatureHighest = tvWeatherTemperatureHighest;
    this.tvWeatherTemperatureLowest = tvWeatherTemperatureLowest;
    this.uv = uv;
    this.weatherAddress = weatherAddress;
    this.weatherUpdateTime = weatherUpdateTime;
  }

  /**
   * Typed as `VpSwipeRefreshLayout` rather than plain `View`, so callers can use the refresh
   * layout without a cast.
   */
  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against any
   * container and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the view afterwards, so the view tree is complete
   * before `bind` runs, while a non-null parent still lets the inflater build layout parameters
   * for the root.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    // When `attachToParent` is true, `parent` must be non-null; with a null parent `addView` is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts an already inflated view; a found view whose type differs from its variable
   * throws `ClassCastException`, and the root's type is only checked after every lookup succeeded.
   */
  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: each lookup first stores its ID in `id`, so a
    // break leaves `id` holding the first ID not found in the order written here.
    missingId: {
      id = R.id.cl_weather_message;
      // `findChildViewById` searches below `rootView` and returns null when no view carries the
      // ID; the result is cast to the declared variable type at this assignment.
      ConstraintLayout clWeatherMessage = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherMessage == null) {
        break missingId;
      }

      id = R.id.climate;
      TextView climate = ViewBindings.findChildViewById(rootView, id);
      if (climate == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.icon_weather_address;
      ImageView iconWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconWeatherAddress == null) {
        break missingId;
      }

      id = R.id.iv_aqi;
      ImageView ivAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivAqi == null) {
        break missingId;
      }

      id = R.id.iv_climate;
      ImageView ivClimate = ViewBindings.findChildViewById(rootView, id);
      if (ivClimate == null) {
        break missingId;
      }

      id = R.id.iv_humidity;
      ImageView ivHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.iv_uv;
      ImageView ivUv = ViewBindings.findChildViewById(rootView, id);
      if (ivUv == null) {
        break missingId;
      }

      id = R.id.llAqi;
      LinearLayout llAqi = ViewBindings.findChildViewById(rootView, id);
      if (llAqi == null) {
        break missingId;
      }

      id = R.id.llHumidity;
      LinearLayout llHumidity = ViewBindings.findChildViewById(rootView, id);
      if (llHumidity == null) {
        break missingId;
      }

      id = R.id.llSunriseSunset;
      LinearLayout llSunriseSunset = ViewBindings.findChildViewById(rootView, id);
      if (llSunriseSunset == null) {
        break missingId;
      }

      id = R.id.llUv;
      LinearLayout llUv = ViewBindings.findChildViewById(rootView, id);
      if (llUv == null) {
        break missingId;
      }

      id = R.id.ll_weather_address;
      ConstraintLayout llWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherAddress == null) {
        break missingId;
      }

      id = R.id.ll_weather_parameter;
      ConstraintLayout llWeatherParameter = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherParameter == null) {
        break missingId;
      }

      id = R.id.ll_weather_temperature_range;
      LinearLayout llWeatherTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherTemperatureRange == null) {
        break missingId;
      }

      id = R.id.ll_weather_update_time;
      LinearLayout llWeatherUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherUpdateTime == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Fetched as a plain `View` because it is the top of an included layout; it is then handed
      // to `WeatherTitleBothSidesBinding.bind`, which can throw for views missing inside the
      // title.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a view missing inside the title is reported before
      // any later weather view is checked.
      WeatherTitleBothSidesBinding binding_rlTitle = WeatherTitleBothSidesBinding.bind(rlTitle);

      id = R.id.rl_weather_temperature;
      LinearLayout rlWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, because the child search does not
      // match `rootView` itself; this cast throws `ClassCastException` if the layout's top element
      // is another type.
      VpSwipeRefreshLayout swipeContainer = (VpSwipeRefreshLayout) rootView;

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tvSunriseTime;
      TextView tvSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      id = R.id.tvSunsetTime;
      TextView tvSunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunsetTime == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature_highest;
      TextView tvWeatherTemperatureHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperatureHighest == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature_lowest;
      TextView tvWeatherTemperatureLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperatureLowest == null) {
        break missingId;
      }

      id = R.id.uv;
      TextView uv = ViewBindings.findChildViewById(rootView, id);
      if (uv == null) {
        break missingId;
      }

      id = R.id.weather_address;
      TextView weatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (weatherAddress == null) {
        break missingId;
      }

      id = R.id.weather_update_time;
      TextView weatherUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherUpdateTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; `rootView` is cast again for the private field
      // and is the same object as `swipeContainer`.
      return new ActivityWeatherBinding((VpSwipeRefreshLayout) rootView, clWeatherMessage, climate,
          humidity, iconWeatherAddress, ivAqi, ivClimate, ivHumidity, ivUv, llAqi, llHumidity,
          llSunriseSunset, llUv, llWeatherAddress, llWeatherParameter, llWeatherTemperatureRange,
          llWeatherUpdateTime, mRecyclerView, binding_rlTitle, rlWeatherTemperature, scrollView,
          swipeContainer, temperature, tvAqi, tvSunriseTime, tvSunsetTime,
          tvWeatherTemperatureHighest, tvWeatherTemperatureLowest, uv, weatherAddress,
          weatherUpdateTime);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry; if the
    // temperature view is missing, for example, the message ends in id/temperature.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
