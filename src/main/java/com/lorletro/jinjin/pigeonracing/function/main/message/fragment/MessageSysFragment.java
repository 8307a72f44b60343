/*
 * Lists the app's stored messages that are not of msgType "1" and opens a detail screen for the
 * tapped one. onActivityCreated creates the backing list and wires the click listener. Each
 * onResume, or a CommonEvent with id 9, reloads rows from the LitePal database into that list and
 * attaches a fresh adapter. A tap marks the row read in the database, then picks the target
 * activity from the message's type string.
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
import com.lorletro.jinjin.pigeonracing.function.main.message.RacingMessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.StoreMessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.SystemMessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.WebMessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.adpter.MessageListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageSysFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.lst_msg)
    ListView mLstMsg;
    @Bind(R.id.txt_info)
    TextView mTxtInfo;

    /**
     * Backing list for the adapter. It is created once in init and refilled in place by initDate,
     * so positions in onItemClick index the same rows the list view shows.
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
        // init must run before the first onResume, because initDate clears mMessages and would
        // fail on a null list.
        init();
        initView();

    }

    private void init() {
        mMessages = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets read flags and new rows show up after returning from a
        // detail screen.
        initDate();
    }

    private void initDate() {
        mMessages.clear();
        // Every stored message, highest id first.
        mMessages.addAll(DataSupport.order("id desc").find(Message.class));
        List<Message> messages = DataSupport.where("msgType=?", "1").order("id desc").find(Message.class);
        // removeAll matches by Message.equals, dropping the msgType "1" rows that the mine tab
        // lists instead.
        mMessages.removeAll(messages);

        // An empty result hides the list and shows the placeholder text set in initView.
        if (mMessages.size() == 0) {
            mLstMsg.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.VISIBLE);
        } else {
            mLstMsg.setVisibility(View.VISIBLE);
            mTxtInfo.setVisibility(View.GONE);
        }

        // A new adapter is built on each reload over the same list object.
        MessageListAdapter adapter = new MessageListAdapter(getActivity(), mMessages);
        mLstMsg.setAdapter(adapter);
    }

    private void initView() {
        mTxtInfo.setText("暂无系统消息");
        mLstMsg.setOnItemClickListener(this);
    }

    @Override
    public void onEventMainThread(Object o) {
        CommonEvent event = (CommonEvent) o;
        // Only event id 9 triggers a reload. The cast assumes every posted object is a
        // CommonEvent.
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
        // The row is marked read before dispatch for any type. A type outside "1" to "5" is still
        // marked read but opens nothing.
        updateMessageState(position);
        // Dispatch is by getType, not msgType. For example, type "2" or "3" opens
        // WebMessageActivity with id and title, and type "5" opens StoreMessageActivity with type
        // "0".
        if ("1".equals(mMessages.get(position).getType())) {
            UIHelper.toActivity(getActivity(), SystemMessageActivity.class, paras);
        } else if ("2".equals(mMessages.get(position).getType())) {
            paras.put("title", "" + mMessages.get(position).getTitle());
            UIHelper.toActivity(getActivity(), WebMessageActivity.class, paras);
        } else if ("3".equals(mMessages.get(position).getType())) {
            paras.put("title", "" + mMessages.get(position).getTitle());
            UIHelper.toActivity(getActivity(), WebMessageActivity.class, paras);
        } else if ("4".equals(mMessages.get(position).getType())) {
            UIHelper.toActivity(getActivity(), RacingMessageActivity.class, paras);
        } else if ("5".equals(mMessages.get(position).getType())) {
            paras.put("type", "0");
            UIHelper.toActivity(getActivity(), StoreMessageActivity.class, paras);
        }
    }

    private void updateMessageState(int position) {
        ContentValues values = new ContentValues();
        values.put("isRead", "1");
        // Updates the row whose id matches and returns the number of rows changed. The result is
        // only logged, and the list shows the new state on the next reload.
        int result = DataSupport.update(Message.class, values, mMessages.get(position).getId());
        Logger.e("更新状态：" + (result > 0 ? "成功" : "失败"));
    }
}
