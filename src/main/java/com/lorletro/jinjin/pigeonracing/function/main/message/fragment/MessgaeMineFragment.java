/*
 * Lists only the stored messages of msgType "1", newest first, which are the rows the system tab
 * removes from its list. Every onResume, or a CommonEvent with id 9, queries the database and
 * attaches a fresh adapter over the result. A tap marks the row read, and only a message of type
 * "6" opens StoreMessageActivity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message.fragment;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.message.Message;
import com.lorletro.jinjin.pigeonracing.function.main.message.StoreMessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.adpter.MessageListAdapter;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MessgaeMineFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.lst_msg)
    ListView mLstMsg;
    @Bind(R.id.txt_info)
    TextView mTxtInfo;

    /**
     * Replaced by a new list on every initDate, so it stays null until the first onResume. The
     * adapter and onItemClick always share the latest list.
     */
    private List<Message> mMessages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No list setup is needed here, because initDate assigns mMessages itself.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initDate();
    }

    private void initDate() {
        // Matches on msgType "1" with highest id first.
        mMessages = DataSupport.where("msgType=?", "1").order("id desc").find(Message.class);
        if (mMessages.size() == 0) {
            mLstMsg.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.VISIBLE);
        } else {
            mLstMsg.setVisibility(View.VISIBLE);
            mTxtInfo.setVisibility(View.GONE);
        }
        MessageListAdapter adapter = new MessageListAdapter(getActivity(), mMessages);
        mLstMsg.setAdapter(adapter);
    }

    private void initView() {
        mTxtInfo.setText("暂无我的消息");
        mLstMsg.setOnItemClickListener(MessgaeMineFragment.this);
    }

    @Override
    public void onEventMainThread(Object o) {
        CommonEvent event = (CommonEvent) o;
        // Only event id 9 reloads. The cast assumes every posted object is a CommonEvent.
        if (event.getId() == 9) {
            initDate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("id", "" + mMessages.get(position).getId());
        // The row is marked read for any type, even one that opens nothing.
        updateMessageState(position);
        if ("6".equals(mMessages.get(position).getType())) {
            // Passes type "1", where the system tab passes "0" for its type "5" rows.
            paras.put("type", "1");
            UIHelper.toActivity(getActivity(), StoreMessageActivity.class, paras);
        }
    }

    private void updateMessageState(int position) {
        ContentValues values = new ContentValues();
        values.put("isRead", "1");
        // The update count is only logged, and the list refreshes on the next reload.
        int result = DataSupport.update(Message.class, values, mMessages.get(position).getId());
        Logger.e("更新状态：" + (result > 0 ? "成功" : "失败"));
    }
}
