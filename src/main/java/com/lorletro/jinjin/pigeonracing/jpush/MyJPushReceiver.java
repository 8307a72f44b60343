/*
 * Receives JPush broadcasts and branches on the intent action. Registration, rich-push and
 * connection-change broadcasts are only logged, and a custom message also starts TestActivity. A
 * received notification is turned into a stored Message, and an opened notification starts
 * MessageActivity with the push extras. insertData takes title and alert from the bundle, parses
 * the JSON extra string to fill the other fields, saves the record as unread and then posts a
 * refresh event on PigeonBus. printBundle builds a log string of every extra and expands the JSON
 * extra key by key.
 */
package com.lorletro.jinjin.pigeonracing.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.message.Message;
import com.lorletro.jinjin.pigeonracing.function.main.message.MessageActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {
	/**
	 * Log tag shared by every android.util.Log call in this receiver.
	 */
	public static final String TAG = "JPushTest";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// printBundle runs for every broadcast before the branch below, so the JSON extra is
		// parsed for logging even when the action ignores it.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		// Each action is compared as constant.equals(action), so a null action falls through to
		// the final else and is logged rather than throwing.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed before
            // startActivity.
            Intent i = new Intent(context, TestActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
			
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			// Only received notifications are saved; the opened branch below starts an activity
			// and does not save a second copy.
			insertData(bundle,context);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Intent i = new Intent(context, MessageActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The whole push bundle, including the raw JSON extra string, is forwarded as the new
			// activity's extras.
			i.putExtras(bundle);
			context.startActivity(i);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the broadcast carries no connection-state extra.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 将通知内容存为本地消息
	private void insertData(Bundle bundle, Context context) {

		// Fields are filled in the bundle's key order. Title and alert can be set from both the
		// bundle and the JSON extra, and whichever is visited last is kept.
		Message m = new Message();
		for (String key : bundle.keySet()) {
			// The notification id is not stored in the message.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				continue;
			}else if (key.equals(JPushInterface.EXTRA_NOTIFICATION_TITLE)){
				m.setTitle(bundle.getString(key));
			} else if (key.equals(JPushInterface.EXTRA_ALERT)){
				m.setAlert(bundle.getString(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra is skipped with an info log, so it never reaches the JSON parser,
				// which would reject an empty string.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					// Keys are matched case-sensitively, and unknown keys are ignored. Each value
					// is read with optString, so a number such as 6 is stored as the string "6".
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						if ("title".equals(myKey)){
							m.setTitle(json.optString(myKey));
						}else if ("alert".equals(myKey)){
							m.setAlert(json.optString(myKey));
						}else if ("time".equals(myKey)){
							m.setTime(json.optString(myKey));
						}else if ("type".equals(myKey)){
							m.setType(json.optString(myKey));
							// Only type "6" gives msgType 1; any other value, empty included,
							// gives 0. For example {"type":6} reads as "6" and gives 1. If the
							// JSON has no type key, msgType keeps whatever Message starts with.
							if ("6".equals(m.getType())){
								m.setMsgType(1);        //公棚消息
							}else {
								m.setMsgType(0);        //私人通知消息
							}
						}else if ("content".equals(myKey)){
							m.setContent(json.optString(myKey));
						}else if ("id".equals(myKey)){
							m.setAid(json.optString(myKey));
						}else if ("cid".equals(myKey)){
							m.setCid(json.optString(myKey));
						}else if ("riracingname".equals(myKey)){
							m.setRiracingname(json.optString(myKey));
						}else if ("clubname".equals(myKey)){
							m.setClubname(json.optString(myKey));
						}else if ("entryamount".equals(myKey)){
							m.setEntryamount(json.optString(myKey));
						}else if ("riracingstarttime".equals(myKey)){
							m.setRiracingstarttime(json.optString(myKey));
						}else if ("site".equals(myKey)){
							m.setSite(json.optString(myKey));
						}else if ("ullage".equals(myKey)){
							m.setUllage(json.optString(myKey));
						}else if ("longitude".equals(myKey)){
							m.setLongitude(json.optString(myKey));
						}else if ("latitude".equals(myKey)){
							m.setLatitude(json.optString(myKey));
						}else if ("riid".equals(myKey)){
							m.setRiid(json.optString(myKey));
						}else if ("logopath".equals(myKey)){
							m.setLogopath(json.optString(myKey));
						}else if ("clublogopath".equals(myKey)){
							m.setClublogopath(json.optString(myKey));
						}else if ("HXChatroomID".equals(myKey)){
							//无用字段
						}else if ("hxgroupid".equals(myKey)){
							// The hxgroupid value, not HXChatroomID, is the one stored as the
							// chatroom id.
							m.setHxchatroomid(json.optString(myKey));
						}else if ("apid".equals(myKey)){
							m.setApid(json.optString(myKey));
						}else if ("atid".equals(myKey)){
							m.setAtid(json.optString(myKey));
						}
					}
				} catch (JSONException e) {
					// Fields set before the parse error are kept, and the message is still saved
					// below.
					Log.e(TAG, "Get message extra JSON error!");
				}
			}
		}
		// Every stored notification starts unread.
		m.setIsRead(0);
		// The result of save() is only logged; nothing is retried or reported to the user.
		boolean isOk = m.save();
		if(isOk){
			Logger.e("存储消息成功");
		}else {
			Logger.e("存储消息失败");
		}
		// The event with code 9 is posted after every insert attempt, whether or not the save
		// succeeded.
		PigeonBus.getPigeonBus().post(new CommonEvent(9,"消息刷新"));
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id and the connection-change flag are read with getInt and
			// getBoolean. Other non-extra keys use getString, which gives null for values that are
			// not strings.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// Same empty-extra check as in insertData, so an empty extra adds no line to the
				// log.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();
					
					while (it.hasNext()) {
						String myKey = it.next().toString();
						// Each JSON field becomes its own line tagged with the outer extra key.
						// For example, {"type":"6"} appends a line ending in value: [type - 6].
						sb.append("\nkey:" + key + ", value: [" + 
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		// Each entry starts with a newline; an empty bundle yields an empty string.
		return sb.toString();
	}
}
