package com.yc.gloryfitpro.bean.aiwatch;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture style the AI service offers for watch faces: its key (sent with a prompt), its shown
 * name and the addresses of sample pictures.
 */
public class AIWatchStyleInfo {
    private String style;
    private String name;
    private List<String> sampleImages;

    public AIWatchStyleInfo() {
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getSampleImages() {
        if (sampleImages == null) {
            sampleImages = new ArrayList<>();
        }
        return sampleImages;
    }

    public void setSampleImages(List<String> sampleImages) {
        this.sampleImages = sampleImages;
    }
}
