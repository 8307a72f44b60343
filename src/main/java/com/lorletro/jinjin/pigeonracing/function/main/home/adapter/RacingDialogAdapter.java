/*
 * Turns the first result record of a RacingInfoCommentBean into a short list of "label：value" text
 * rows and serves them to a list widget, one TextView per row. Each constructor reads the bean
 * once and picks one of two row sets by the type string: "1" selects the shed rows, and anything
 * else selects the club rows. It fills only the matching list and leaves the other empty.
 * getCount, getItem and getView repeat the same "1" test against the stored type, so they always
 * read the list the constructor filled. Rows are plain strings fixed at construction, so later
 * changes to the bean do not show up in the adapter.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoCommentBean;

import java.util.ArrayList;

/**
 * Read-only display adapter with three constructors that differ only in the ranking label and in
 * how the reward row is chosen. No method changes the lists after construction.
 */
public class RacingDialogAdapter extends BaseAdapter {

    /**
     * Used only by getView to obtain a LayoutInflater; assigned at the end of every constructor.
     */
    private Context mContext;
    /**
     * Read only while the constructor builds the rows; the display methods use the prebuilt string
     * lists, never the bean.
     */
    private RacingInfoCommentBean mRacingInfoCommentBean;
    /**
     * Rows for any type other than "1": nine lines, with the shed number and password after the
     * owner.
     */
    private ArrayList<String> mStringsClub;
    /**
     * Rows for type "1": seven lines, without the shed number and password.
     */
    private ArrayList<String> mStringsShed;
    /**
     * Row-set selector that every accessor compares with "1"; a null or any other value means the
     * club rows.
     */
    private String type;

    /**
     * Builds rows with the plain ranking label and the money field as the reward. Every row reads
     * element 0 of result_info, so the bean must hold at least one result. A field's value is
     * appended only if it is neither empty or null (TextUtils.isEmpty) nor the literal text
     * "null", so a missing value shows as a bare label. For example, a ranking of "3" gives
     * "名次：3", while "" or "null" gives "名次：".
     */
    public RacingDialogAdapter(RacingInfoCommentBean bean, Context context, String type) {
        mRacingInfoCommentBean = bean;
        mStringsClub = new ArrayList<>();
        mStringsShed = new ArrayList<>();
        // The same "1" test is repeated in getCount, getItem and getView; if this branch and those
        // tests ever disagreed, the accessors would read the empty list.
        if ("1".equals(type)) {
            // Shed row order is ranking, owner, ring number, homing time, speed, group, reward.
            // getView indexes the list by position, so insertion order is display order.
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRanking())) {
                mStringsShed.add("名次："  );
            } else {
                mStringsShed.add("名次：" + mRacingInfoCommentBean.getResult_info().get(0).getRanking());
            }

            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster())) {
                mStringsShed.add("鸽主：" );
            } else {
                mStringsShed.add("鸽主：" + mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster());
            }

            // Each check calls the getter again instead of caching the value; the results are only
            // strings, so the repeated calls just rebuild the same text.
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo())
                    || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo())) {
                mStringsShed.add("足环号：");
            } else {
                mStringsShed.add("足环号：" + mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo());
            }

            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime())
                    || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime())) {
                mStringsShed.add("归巢时间：");
            } else {
                mStringsShed.add("归巢时间：" + mRacingInfoCommentBean.getResult_info().get(0).getHomingTime());
            }

            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed())
                    || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed())) {
                mStringsShed.add("速度：" );
            } else {
                mStringsShed.add("速度：" + mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed());
            }
            // Group and reward are always the last two rows, so a field added above them moves
            // their positions in the list.
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPacket())
                    || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPacket())) {
                mStringsShed.add("分组："  );
            } else {
                mStringsShed.add("分组：" + mRacingInfoCommentBean.getResult_info().get(0).getPacket());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMoney())
                    || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMoney())) {
                mStringsShed.add("奖励："  );
            } else {
                mStringsShed.add("奖励：" + mRacingInfoCommentBean.getResult_info().get(0).getMoney());
            }

        } else {
            // Club row order is ranking, owner, shed number, password, ring number, homing time,
            // speed, group, reward, which gives nine rows against the shed branch's seven.
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRanking())) {
                mStringsClub.add("名次：");
            } else {
                mStringsClub.add("名次：" + mRacingInfoCommentBean.getResult_info().get(0).getRanking());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster())) {
                mStringsClub.add("鸽主：" );
            } else {
                mStringsClub.add("鸽主：" +   mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getShackNumber()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getShackNumber())) {
                mStringsClub.add("棚号：" );
            } else {
                mStringsClub.add("棚号：" +  "" + mRacingInfoCommentBean.getResult_info().get(0).getShackNumber());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPassword()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPassword())) {
                mStringsClub.add("密码：" );
            } else {
                mStringsClub.add("密码："  + mRacingInfoCommentBean.getResult_info().get(0).getPassword());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo())) {
                mStringsClub.add("足环号：");
            } else {
                mStringsClub.add("足环号：" +  mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime()) ) {
                mStringsClub.add("归巢时间：" );
            } else {
                mStringsClub.add("归巢时间："  +mRacingInfoCommentBean.getResult_info().get(0).getHomingTime());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed())) {
                mStringsClub.add("速度："  ); } else {
                mStringsClub.add("速度：" + mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed());
            }

            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPacket()) ||  "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPacket())) {
                mStringsClub.add("分组：" );
            } else {
                mStringsClub.add("分组：" + mRacingInfoCommentBean.getResult_info().get(0).getPacket());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMoney()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMoney())) {
                mStringsClub.add("奖励：");
            } else {
                mStringsClub.add("奖励：" + mRacingInfoCommentBean.getResult_info().get(0).getMoney());

            }

        }
        // Context and type are assigned only after the rows are built. The branches above use the
        // type parameter, not the field, so this order has no effect on the rows.
        mContext = context;
        this.type = type;
    }

    /**
     * Same field sets and the same empty or "null" handling as the three-argument constructor.
     * Only the ranking label changes to the race-ranking label, in both branches. Rows still come
     * from element 0 of result_info, so at least one result is required.
     */
    public RacingDialogAdapter(RacingInfoCommentBean bean, Context context,String position, String type  ) {
        mRacingInfoCommentBean = bean;
        mStringsClub = new ArrayList<>();
        mStringsShed = new ArrayList<>();
        if ("1".equals(type)) {

            // Like the other fields, ranking gets the empty or "null" check, so a missing
            // ranking renders as the bare label.
            mStringsShed.add("关赛名次：" + (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) ? "" : mRacingInfoCommentBean.getResult_info().get(0).getRanking()));

            // From here the shed rows match the three-argument constructor field for field, so the
            // list again ends with seven entries.
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster())) {
                mStringsShed.add("鸽主：" );
            } else {
                mStringsShed.add("鸽主：" + mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster());
            }

            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo())
                    ) {
                mStringsShed.add("足环号：" );
            } else {
                mStringsShed.add("足环号：" + mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo());
            }

            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime())) {
                mStringsShed.add("归巢时间："  );
            } else {
                mStringsShed.add("归巢时间：" + mRacingInfoCommentBean.getResult_info().get(0).getHomingTime());
            }

            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed())) {
                mStringsShed.add("速度：" );
            } else {
                mStringsShed.add("速度：" + mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPacket()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPacket())) {
                mStringsShed.add("分组："   );
            } else {
                mStringsShed.add("分组：" + mRacingInfoCommentBean.getResult_info().get(0).getPacket());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMoney()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMoney()) ) {
                mStringsShed.add("奖励：" );
            } else {
                mStringsShed.add("奖励：" + mRacingInfoCommentBean.getResult_info().get(0).getMoney());
            }

        } else {

            // Same ranking check as the shed branch, so a null ranking shows the bare label.
            mStringsClub.add("关赛名次：" + (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) ? "" : mRacingInfoCommentBean.getResult_info().get(0).getRanking()));
            // The club rows after the ranking follow the three-argument constructor, giving nine
            // entries in total.
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster())) {
                mStringsClub.add("鸽主：" );
            } else {
                mStringsClub.add("鸽主：" +   mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getShackNumber()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getShackNumber())) {
                mStringsClub.add("棚号："  );
            } else {
                mStringsClub.add("棚号：" +  "" + mRacingInfoCommentBean.getResult_info().get(0).getShackNumber());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPassword()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPassword()) ) {
                mStringsClub.add("密码：" );
            } else {
                mStringsClub.add("密码："  + mRacingInfoCommentBean.getResult_info().get(0).getPassword());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo())) {
                mStringsClub.add("足环号：" );
            } else {
                mStringsClub.add("足环号：" +  mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime())) {
                mStringsClub.add("归巢时间："    );
            } else {
                mStringsClub.add("归巢时间："  +mRacingInfoCommentBean.getResult_info().get(0).getHomingTime());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed())) {
                mStringsClub.add("速度：");
            } else {
                mStringsClub.add("速度：" + mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed());
            }

            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPacket()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPacket())) {
                mStringsClub.add("分组：" );
            } else {
                mStringsClub.add("分组：" + mRacingInfoCommentBean.getResult_info().get(0).getPacket());
            }
            if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMoney()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMoney())) {
                mStringsClub.add("奖励："  );
            } else {
                mStringsClub.add("奖励：" + mRacingInfoCommentBean.getResult_info().get(0).getMoney());

            }

        }
        mContext = context;
        this.type = type;
    }


    /**
     * Builds the same rows as the four-argument constructor, except for the reward line. When the
     * result's prize name is non-null, that name replaces the money value.
     */
    public RacingDialogAdapter(RacingInfoCommentBean bean, Context context,String position, String type, boolean isShowProceName  ) {
            mRacingInfoCommentBean = bean;
            mStringsClub = new ArrayList<>();
            mStringsShed = new ArrayList<>();
            if ("1".equals(type)) {

                // Race-ranking label with the empty or "null" test written as a conditional
                // expression. A ranking of "12" gives "关赛名次：12", and "null" gives the bare label.
                mStringsShed.add("关赛名次：" + (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) ? "" : mRacingInfoCommentBean.getResult_info().get(0).getRanking()));

                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster())) {
                    mStringsShed.add("鸽主：" );
                } else {
                    mStringsShed.add("鸽主：" + mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster());
                }

                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo())
                        ) {
                    mStringsShed.add("足环号：" );
                } else {
                    mStringsShed.add("足环号：" + mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo());
                }

                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime())) {
                    mStringsShed.add("归巢时间："  );
                } else {
                    mStringsShed.add("归巢时间：" + mRacingInfoCommentBean.getResult_info().get(0).getHomingTime());
                }

                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed())) {
                    mStringsShed.add("速度：" );
                } else {
                    mStringsShed.add("速度：" + mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed());
                }
                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPacket()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPacket())) {
                    mStringsShed.add("分组："   );
                } else {
                    mStringsShed.add("分组：" + mRacingInfoCommentBean.getResult_info().get(0).getPacket());
                }

                // Only a null prize name falls back to money, and money then gets the usual empty
                // or "null" test. Any non-null prize name is appended as is: "一等奖" gives "奖励：一等奖",
                // and an empty name gives the bare label.
                if (mRacingInfoCommentBean.getResult_info().get(0).getPrizeName() == null) {
                    if ("null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMoney()) || TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMoney())) {
                        mStringsShed.add("奖励：" );
                    } else {
                        mStringsShed.add("奖励：" + mRacingInfoCommentBean.getResult_info().get(0).getMoney());
                    }
                } else {
                    mStringsShed.add("奖励：" + mRacingInfoCommentBean.getResult_info().get(0).getPrizeName());
                }

            } else {

                // The club rows mirror the four-argument constructor up to the reward line, which
                // follows the same prize-name-first rule as the shed branch.
                mStringsClub.add("关赛名次：" + (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRanking()) ? "" : mRacingInfoCommentBean.getResult_info().get(0).getRanking()));
                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster())) {
                    mStringsClub.add("鸽主：" );
                } else {
                    mStringsClub.add("鸽主：" +   mRacingInfoCommentBean.getResult_info().get(0).getPigeonMaster());
                }
                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getShackNumber()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getShackNumber())) {
                    mStringsClub.add("棚号：" );
                } else {
                    mStringsClub.add("棚号：" +  "" + mRacingInfoCommentBean.getResult_info().get(0).getShackNumber());
                }
                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPassword()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPassword())) {
                    mStringsClub.add("密码："   );
                } else {
                    mStringsClub.add("密码："  + mRacingInfoCommentBean.getResult_info().get(0).getPassword());
                }
                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo())) {
                    mStringsClub.add("足环号：" );
                } else {
                    mStringsClub.add("足环号：" +  mRacingInfoCommentBean.getResult_info().get(0).getRCILoopNo());
                }
                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getHomingTime())) {
                    mStringsClub.add("归巢时间："  );
                } else {
                    mStringsClub.add("归巢时间："  +mRacingInfoCommentBean.getResult_info().get(0).getHomingTime());
                }
                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed())) {
                    mStringsClub.add("速度：" );
                } else {
                    mStringsClub.add("速度：" + mRacingInfoCommentBean.getResult_info().get(0).getMinuteSpeed());
                }

                if (TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getPacket()) || "null".equals(mRacingInfoCommentBean.getResult_info().get(0).getPacket())) {
                    mStringsClub.add("分组：" );
                } else {
                    mStringsClub.add("分组：" + mRacingInfoCommentBean.getResult_info().get(0).getPacket());
                }
                // Same prize-name-first rule as the shed branch, so each row set still ends with
                // exactly one reward line.
                if (mRacingInfoCommentBean.getResult_info().get(0).getPrizeName() == null) {
                    if ("null".equals(mRacingInfoCommentBean.getResult_info().get(0).getMoney()) || TextUtils.isEmpty(mRacingInfoCommentBean.getResult_info().get(0).getMoney())) {
                        mStringsClub.add("奖励："  );
                    } else {
                        mStringsClub.add("奖励：" + mRacingInfoCommentBean.getResult_info().get(0).getMoney());
                    }
                } else {
                    mStringsClub.add("奖励：" + mRacingInfoCommentBean.getResult_info().get(0).getPrizeName());
                }

            }
            mContext = context;
            this.type = type;
        }

    /**
     * The count is 7 for type "1" and 9 otherwise, because each constructor adds exactly one line
     * per field whether or not the value is present.
     */
    @Override
    public int getCount() {
        return "1".equals(type) ? mStringsShed.size() : mStringsClub.size();
    }

    /**
     * Returns the formatted row string, not bean data. The position must be below getCount;
     * otherwise ArrayList.get throws IndexOutOfBoundsException.
     */
    @Override
    public Object getItem(int position) {
        return "1".equals(type) ? mStringsShed.get(position) : mStringsClub.get(position);
    }

    /**
     * The position serves as the id. Rows never move or change after construction, so these ids
     * stay stable for the adapter's lifetime.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row: it reuses a recycled view and its cached holder when one is offered,
     * otherwise it inflates a new one. It then sets the row text for this position from the list
     * the type selects.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On first use, a row view is inflated and its TextView lookup is cached as the view's
        // tag, so rebinding a recycled view skips findViewById.
        if (convertView == null) {
            // Inflated without a parent, so the returned view is the layout root itself, which the
            // list widget then attaches.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_racing_record_dialog, null);
            holder = new ViewHolder();
            holder.mTxtInfo = (TextView) convertView.findViewById(R.id.txt_info);
            convertView.setTag(holder);
        } else {
            // A recycled view always carries a ViewHolder, because every view this adapter creates
            // gets one before it is returned.
            holder = (ViewHolder) convertView.getTag();
        }
        // The same "1" test as getCount, so the text comes from the same list whose size the
        // widget was given.
        if ("1".equals(type)) {
            holder.mTxtInfo.setText(mStringsShed.get(position));
        } else {
            holder.mTxtInfo.setText(mStringsClub.get(position));
        }
        return convertView;
    }

    /**
     * Holds the single TextView of item_racing_record_dialog and is stored as the row view's tag,
     * so it lives as long as that recycled view.
     */
    class ViewHolder {
        TextView mTxtInfo;

    }
}
