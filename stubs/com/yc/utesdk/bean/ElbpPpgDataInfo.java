/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

import java.util.List;

public class ElbpPpgDataInfo {
    private List<Integer> ppgDataList;

    public ElbpPpgDataInfo() {
    }

    public List<Integer> getPpgDataList() {
        return ppgDataList;
    }

    public void setPpgDataList(List<Integer> ppgDataList) {
        this.ppgDataList = ppgDataList;
    }
}
