/*
 * Sorts home-list result entries by sort value in descending order.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.comparator;

import com.lorletro.jinjin.pigeonracing.function.main.home.bean.HomeListBean;

import java.util.Comparator;

public class HomeComparator implements Comparator<HomeListBean.ResultInfoBean> {


    @Override
    public int compare(HomeListBean.ResultInfoBean lhs, HomeListBean.ResultInfoBean rhs) {
        // Comparing rhs to lhs reverses the natural order: for sorts 5 and 2 the result is
        // negative, so 5 goes first.
        int result = new Integer(rhs.getSort()).compareTo(new Integer(lhs.getSort()));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
