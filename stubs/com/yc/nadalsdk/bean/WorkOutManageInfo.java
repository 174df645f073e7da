/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

import java.util.List;

public class WorkOutManageInfo {
    private List<Integer> addedSportsList;

    public WorkOutManageInfo() {
    }

    public List<Integer> getAddedSportsList() {
        return addedSportsList;
    }

    public void setAddedSportsList(List<Integer> addedSportsList) {
        this.addedSportsList = addedSportsList;
    }
}
