/*
 * Pairs a quick-reply text with a boxed id that stays null until set; content is held as given,
 * with no length or null check.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A quick-reply text for SMS.
 */
public class SmsReplyInfoDao {
    private Long id;
    private String content;

    public SmsReplyInfoDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
