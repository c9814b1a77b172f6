/*
 * Immutable message carrying one int, which is set at construction and read back through
 * getSelect.
 */
package com.news.wangyueche.bean;

public class VoiceIndexEvent {
    private final int select;

    public VoiceIndexEvent(int select) {
        this.select = select;
    }

    public int getSelect() {
        return select;
    }
}
