/*
 * Plain mutable holder for three independent String fields, each with a getter and a setter. The
 * fields start null and are returned unchanged, without the empty-string defaulting that the
 * function bean applies.
 */
package com.yc.gloryfitpro.ui.fragment.device;

public class RemaxDialUiBean {

    private String ivBiaoPan1;
    private String ivBiaoPan2;
    private String ivBiaoPan3;

    public String getIvBiaoPan1() {
        return ivBiaoPan1;
    }

    public void setIvBiaoPan1(String ivBiaoPan1) {
        this.ivBiaoPan1 = ivBiaoPan1;
    }

    public String getIvBiaoPan2() {
        return ivBiaoPan2;
    }

    public void setIvBiaoPan2(String ivBiaoPan2) {
        this.ivBiaoPan2 = ivBiaoPan2;
    }

    public String getIvBiaoPan3() {
        return ivBiaoPan3;
    }

    public void setIvBiaoPan3(String ivBiaoPan3) {
        this.ivBiaoPan3 = ivBiaoPan3;
    }
}
