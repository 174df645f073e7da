/*
 * Builds and maintains the ordered list of function rows that the device adapter shows. The list
 * builders and addFunction end with getFilterFunction, which edits the given list in place. It
 * drops codes above SEPARATE_LINE, sorts by code and removes duplicates. It then puts codes up to
 * offLineVoice first and gathers codes 13 to 19 under a generated title row with corner types.
 * Because the list object is kept, callers can pass the adapter's own list and then redraw, which
 * notifyAdapterDataChange does.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.view.View;

import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RemaxDeviceFunctionUtils {

    public static List<RemaxDeviceFunctionBean> getDefaultFunction() {
        List<RemaxDeviceFunctionBean> data = new ArrayList<>();
        // After filtering this gives a title row, then sms (TOP_CORNER), clock (ALL_NORMAL) and
        // contacts (BOTTOM_CORNER).
        data.add(new RemaxDeviceFunctionBean(RemaxDeviceType.DATA_2, RemaxDeviceFunction.sms));
        data.add(new RemaxDeviceFunctionBean(RemaxDeviceType.DATA_2, RemaxDeviceFunction.clock));
        data.add(new RemaxDeviceFunctionBean(RemaxDeviceType.DATA_2, RemaxDeviceFunction.contacts));
        return getFilterFunction(data);
    }

    public static List<RemaxDeviceFunctionBean> getAllFunction(List<RemaxDeviceFunctionBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.add(new RemaxDeviceFunctionBean(RemaxDeviceType.DATA_1, RemaxDeviceFunction.aiWatch));
        data.add(new RemaxDeviceFunctionBean(RemaxDeviceType.DATA_2, RemaxDeviceFunction.sms));
        data.add(new RemaxDeviceFunctionBean(RemaxDeviceType.DATA_2, RemaxDeviceFunction.clock));
        data.add(new RemaxDeviceFunctionBean(RemaxDeviceType.DATA_2, RemaxDeviceFunction.contacts));
        data.add(new RemaxDeviceFunctionBean(RemaxDeviceType.DATA_2, RemaxDeviceFunction.smsReply));
        data.add(new RemaxDeviceFunctionBean(RemaxDeviceType.DATA_2, RemaxDeviceFunction.sos));

        // Result: aiWatch (10) alone in the first group, then a title row followed by sms, clock,
        // contacts, smsReply and sos, with sms TOP_CORNER and sos BOTTOM_CORNER.
        return getFilterFunction(data);
    }

    public static List<RemaxDeviceFunctionBean> getDefaultFunction(List<RemaxDeviceFunctionBean> data) {
        // Refills the given list instead of replacing it, so a list already held by an adapter is
        // updated.
        if (data != null) {
            data.clear();
            data.addAll(getDefaultFunction());
            return data;
        }
        return getDefaultFunction();
    }


    /**
     * 获取筛选后的功能列表
     * 本函数用于从给定的功能列表中筛选出符合特定条件的功能，特别是与"九行配置"相关的功能
     * 具体来说，它首先移除所有超过可分离线的功能，然后按功能ID排序列表，并移除重复的功能
     * 最后，它对剩余的功能进行分类，将它们添加到基础列表或九行配置列表中，并根据列表大小设置不同的背景类型
     *
     * @param data 原始功能列表，包含待筛选的功能
     * @return 如果输入的功能列表不为null，则返回经过上述筛选和排序的同一列表；如果输入的功能列表为null，则直接返回输入的列表
     */
    public static List<RemaxDeviceFunctionBean> getFilterFunction(List<RemaxDeviceFunctionBean> data) {
        if (data != null) {
            //移除不用可分离线的
            for (int i = data.size() - 1; i >= 0; i--) {
                // Also removes title rows tagged other (101) from an earlier pass, so title rows
                // do not pile up when the filter runs again; going backwards keeps the indices
                // valid.
                if (data.get(i).function > RemaxDeviceFunction.SEPARATE_LINE) {
                    data.remove(i);
                }
            }

            //排序
            Collections.sort(data, new Comparator<RemaxDeviceFunctionBean>() {
                @Override
                public int compare(RemaxDeviceFunctionBean o1, RemaxDeviceFunctionBean o2) {
                    // Ascending by code. Collections.sort is stable, so rows with equal codes keep
                    // their order for the duplicate pass.
                    return o1.function - o2.function;
                }
            });

            //移除重复的
            for (int i = data.size() - 1, function = -1; i >= 0; i--) {
                if (data.get(i).function == function) {
                    function = data.get(i).function;
                    data.remove(i);

                } else {
                    function = data.get(i).function;
                }
            }

            List<RemaxDeviceFunctionBean> dataTemp = new ArrayList<>();
            List<RemaxDeviceFunctionBean> data9LineTemp = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                //12以上需要单独处理
                if (data.get(i).function <= RemaxDeviceFunction.offLineVoice) {
                    dataTemp.add(data.get(i));
                } else if (data.get(i).function <= RemaxDeviceFunction.sos) {//当前最大值
                    if (data9LineTemp.size() == 0) {
                        data9LineTemp.add(new RemaxDeviceFunctionBean(RemaxDeviceType.TITLE, RemaxDeviceFunction.other));
                    }
                    data9LineTemp.add(data.get(i));
                }
            }

            // The size includes the title, so 2 means one item, which gets ALL_CORNER. From 3 up,
            // every row is reset to ALL_NORMAL, then the first item gets TOP_CORNER and the last
            // gets BOTTOM_CORNER; for example, size 4 gives TOP, NORMAL, BOTTOM. An empty group
            // changes nothing.
            int size9Line = data9LineTemp.size();
            if (size9Line == 2) {
                data9LineTemp.get(1).setBgType(RemaxDeviceType.BG_TYPE_ALL_CORNER);
            } else {
                if (size9Line >= 3) {
                    for (RemaxDeviceFunctionBean bean : data9LineTemp) {
                        bean.setBgType(RemaxDeviceType.BG_TYPE_ALL_NORMAL);
                    }
                    data9LineTemp.get(1).setBgType(RemaxDeviceType.BG_TYPE_TOP_CORNER);
                    data9LineTemp.get(size9Line - 1).setBgType(RemaxDeviceType.BG_TYPE_BOTTOM_CORNER);
                }
            }
            data.clear();
            data.addAll(dataTemp);
            data.addAll(data9LineTemp);
            return data;
        }
        return data;
    }

    /**
     * Removes one match, then recurses to rescan from the start; the break stops the loop from
     * iterating over the changed list. No refilter runs here, so corner types and the title stay
     * as they were until getFilterFunction runs again.
     */
    public static void removeFunction(List<RemaxDeviceFunctionBean> data, int function) {
        if (data != null) {
            for (RemaxDeviceFunctionBean value : data) {
                if (value.function == function) {
                    data.remove(value);
                    removeFunction(data, function);
                    break;
                }
            }
        }
    }

    /**
     * An existing code only triggers a refilter. Otherwise the code sets the row type: up to 12
     * gives DATA_1, up to 100 gives DATA_2, and above that gives TITLE. The row is then appended
     * and refiltered into its sorted place.
     */
    public static void addFunction(List<RemaxDeviceFunctionBean> data, int function) {
        if (data != null) {
            for (RemaxDeviceFunctionBean value : data) {
                if (value.function == function) {
                    getFilterFunction(data);
                    return;
                }
            }
            int type = RemaxDeviceType.TITLE;
            if (function <= RemaxDeviceFunction.offLineVoice) {
                type = RemaxDeviceType.DATA_1;
            }else if (function <= RemaxDeviceFunction.SEPARATE_LINE) {
                type = RemaxDeviceType.DATA_2;
            }
            data.add(new RemaxDeviceFunctionBean(type, function));
            getFilterFunction(data);
        }
    }

    /**
     * Sets the text on the first row with this code only, with no refilter or redraw.
     */
    public static void updateFunctionValue(List<RemaxDeviceFunctionBean> data, int function, int idStr) {
        if (data != null) {
            for (RemaxDeviceFunctionBean value : data) {
                if (value.function == function) {
                    value.setValue(RemaxStringUtil.getInstance().getStringResources(idStr));
                    return;
                }
            }
        }
    }

    public static void updateFunctionValue(List<RemaxDeviceFunctionBean> data, int function, String str) {
        if (data != null) {
            for (RemaxDeviceFunctionBean value : data) {
                if (value.function == function) {
                    value.setValue(str);
                    return;
                }
            }
        }
    }

    /**
     * Mirrors the view's visibility into the list: VISIBLE adds the code, and INVISIBLE or GONE
     * removes it.
     */
    public static void setFunctionValue(View view, List<RemaxDeviceFunctionBean> data, int function) {
        if (view != null && data != null) {
            if (view.getVisibility() == View.VISIBLE) {
                addFunction(data, function);
            } else {
                removeFunction(data, function);
            }
        }
    }

    /**
     * Refilters the adapter's own list in place and then redraws every row.
     */
    public static void notifyAdapterDataChange(RemaxDeviceDataAdapter mDataAdapter) {
        if (mDataAdapter != null && mDataAdapter.getData() != null) {
            //排序的逻辑都在这里面
            getFilterFunction(mDataAdapter.getData());
            mDataAdapter.notifyDataSetChanged();
        }
    }
}
