/*
 * Wraps a single text string, set at construction and replaceable later through its setter.
 */
package com.obrorex.daijiaxs.daijia.bean;

public class GuizeBean {
    String guizetext;

    public GuizeBean(String guizetext) {
        this.guizetext = guizetext;
    }

    public String getGuizetext() {
        return guizetext;
    }

    public void setGuizetext(String guizetext) {
        this.guizetext = guizetext;
    }
}
