/*
 * One page of a result list with its total count, read through getters only.
 */
package com.dalbelia.basemodule.mode;

import java.util.List;

/**
 * 分页数据
 */
public class PageResult<T> {
    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
