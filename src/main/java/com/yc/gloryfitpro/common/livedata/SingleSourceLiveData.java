package com.yc.gloryfitpro.common.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData with one writer side (postValue/setValue) that starts from a given value, so
 * getValue() never returns null.
 */
public class SingleSourceLiveData<T> extends MutableLiveData<T> {

    public SingleSourceLiveData(T value) {
        super(value);
    }
}
