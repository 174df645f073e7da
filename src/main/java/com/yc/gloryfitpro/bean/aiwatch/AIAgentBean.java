package com.yc.gloryfitpro.bean.aiwatch;

import java.util.ArrayList;
import java.util.List;

/**
 * One AI agent as the AI service lists it: its code (sent with every chat), name, avatar, the
 * greeting shown on its chat screen and the sample questions offered there.
 */
public class AIAgentBean {
    private String aismartCode;
    private String name;
    private String avatarUrl;
    private String presetGreet;
    private List<String> presetQuiz;

    public AIAgentBean() {
    }

    public String getAismartCode() {
        return aismartCode;
    }

    public void setAismartCode(String aismartCode) {
        this.aismartCode = aismartCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPresetGreet() {
        return presetGreet;
    }

    public void setPresetGreet(String presetGreet) {
        this.presetGreet = presetGreet;
    }

    /** Never null: an agent without sample questions gives an empty list. */
    public List<String> getPresetQuiz() {
        if (presetQuiz == null) {
            presetQuiz = new ArrayList<>();
        }
        return presetQuiz;
    }

    public void setPresetQuiz(List<String> presetQuiz) {
        this.presetQuiz = presetQuiz;
    }
}
