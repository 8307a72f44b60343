/*
 * The deduction-record bill tab; its page shows only this title.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.fragment;

public class StoreBillCostFragment extends StoreBillFragment {
    public StoreBillCostFragment() { super("扣除记录"); }
}
