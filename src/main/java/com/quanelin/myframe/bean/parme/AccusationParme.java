/*
 * Holds the three strings of a host report, anchor, content and mobile, with a getter and setter
 * for each.
 */
package com.quanelin.myframe.bean.parme;

/**
 * Body of insertComplaintInfo: a report about a host.
 */
public class AccusationParme {
    /**
     * All three stay null until set, and nothing here checks them for blanks or length.
     */
    private String anchor;
    private String content;
    private String mobile;

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
