/*
 * Shows a store item screen with name, price, amount, info and record list views, which
 * ButterKnife fills from fragment_store_center in onCreateView and clears in onDestroyView. Clicks
 * on txt_multi, txt_add and lyt_bid all arrive in onClick, which picks multi, add or bid by the
 * clicked view's id.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;

public class StoreCenterFragment extends BaseFragment {
    @Bind(R.id.txt_name)
    TextView mTxtName;
    @Bind(R.id.txt_price)
    TextView mTxtPrice;
    @Bind(R.id.txt_multi)
    TextView mTxtMulti;
    @Bind(R.id.txt_money)
    TextView mTxtMoney;
    @Bind(R.id.txt_add)
    TextView mTxtAdd;
    @Bind(R.id.txt_price_add)
    TextView mTxtPriceAdd;
    @Bind(R.id.txt_info)
    TextView mTxtInfo;
    @Bind(R.id.lst_record)
    ListView mLstRecord;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would give the view a parent before the fragment adds it.
        View view = inflater.inflate(R.layout.fragment_store_center, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the view fields, so the fragment does not
        // keep the old view hierarchy alive.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.txt_multi, R.id.txt_add, R.id.lyt_bid})
    public void onClick(View view) {
        // Any id other than the three listed falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.txt_multi:
                multi();
                break;
            case R.id.txt_add:
                add();
                break;
            case R.id.lyt_bid:
                bid();
                break;
        }
    }

    private void bid() {
    }

    private void add() {
    }

    private void multi() {
    }
}
