/*
 * The withdrawal record bill tab; its page shows only this title.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.fragment;

public class StoreBillOutFragment extends StoreBillFragment {
    public StoreBillOutFragment() { super("提现记录"); }
}
