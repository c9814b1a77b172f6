/*
 * Pairs an option type with a count, exposed both as public fields and through accessors.
 */
package com.news.wangyueche.bean;

public class RuleBean {
    public int optionType ;
    public int count;

    public RuleBean(int optionType, int count) {
        this.optionType = optionType;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }
}
