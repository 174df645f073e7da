/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean.aiplan;

public class AITrainPlanBean {
    public AITrainPlanBean() {
    }
}
