/*
 * The top-up record bill tab; its page shows only this title.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.fragment;

public class StoreBillInFragment extends StoreBillFragment {
    public StoreBillInFragment() { super("充值记录"); }
}
