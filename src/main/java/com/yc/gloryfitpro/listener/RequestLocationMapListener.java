package com.yc.gloryfitpro.listener;

import com.yc.gloryfitpro.bean.CityInfo;

/**
 * The end of a location request for the weather: the place found, or why none was (the failure
 * type RemaxRequestLocationMap reports).
 */
public interface RequestLocationMapListener {
    void onLocationSuccess(CityInfo cityInfo);

    void onLocationFail(int locationFailType);
}
