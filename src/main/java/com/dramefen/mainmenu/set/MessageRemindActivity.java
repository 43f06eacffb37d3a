/*
 * Shows three notification switches, each backed by a boolean preference, and builds one
 * confirmation dialog per switch. onCreate reads the three keys and paints a switch with the on
 * drawable when its key is true. The row listeners receive this activity and can open the dialogs
 * through the static helpers, whose dialog listeners write the preference and repaint the switch.
 * The switch views and the dialogs are package-private so those listeners can reach them.
 */
package com.dramefen.mainmenu.set;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.common.PreferenceUtils;
import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;

/**
 * 
 *消息提醒
 * 
 *（1）消息提醒开关
 *（2）好友消息提醒
 *（3）群信息提醒
 */
public class MessageRemindActivity extends FragmentActivity{
	
	/**
	 * Assigned at the start of onCreate; the dialog helpers pass it to CommonDialog, so they must
	 * not run before onCreate.
	 */
	Context context;
	
	private View backView;                      //返回键
	private TextView titleView;			
	private View messageRemindLayout;           
	View messageRemindText;                     //消息提醒开关
	private View friendMessageLayout;
	View friendMessageText;                     //好友消息提醒
	private View groupMessageLayout;
	View groupMessageText;                      //群消息提醒
	
	/**
	 * All three dialogs stay null until their helper first runs, and are then reused for the
	 * activity's lifetime.
	 */
	CommonDialog friendMessageDialog;          //好友消息提醒提示
	CommonDialog groupMessageDialog;           //群信息消息提醒提示
	CommonDialog messageRemindDialog;          //消息提醒提示
	
	//关闭消息提醒前的确认
	static void showMessageRemindDialog(MessageRemindActivity activity) {
		// Built once; later calls only show the existing dialog, which keeps the same
		// MessageRemindDialogListener.
		if(activity.messageRemindDialog == null){
			activity.messageRemindDialog = new CommonDialog(activity.context);
			activity.messageRemindDialog.setTitle("消息提醒");
			activity.messageRemindDialog.setContent("关闭后你将可能错过非常重要的消息！仍然继续吗？");
			activity.messageRemindDialog.setLeftText("确认");
			activity.messageRemindDialog.setRightText("取消");
			activity.messageRemindDialog.setListener(new MessageRemindDialogListener(activity));
		}
		activity.messageRemindDialog.show();
	}
	
	//关闭好友消息提醒前的确认
	static void showFriendMessageDialog(MessageRemindActivity activity) {
		// Uses the same lazy pattern as the other helpers, with a FriendMessageDialogListener
		// bound to this activity.
		if(activity.friendMessageDialog == null){
			activity.friendMessageDialog = new CommonDialog(activity.context);
			activity.friendMessageDialog.setTitle("好友消息");
			activity.friendMessageDialog.setContent("关闭后你将可能错过非常重要的消息！仍然继续吗？");
			activity.friendMessageDialog.setLeftText("确认");
			activity.friendMessageDialog.setRightText("取消");
			activity.friendMessageDialog.setListener(new FriendMessageDialogListener(activity));
		}
		activity.friendMessageDialog.show();
	}
	
	//关闭群消息提醒前的确认
	static void showGroupMessageDialog(MessageRemindActivity activity) {
		// Confirming through GroupMessageDialogListener stores false for the group key and paints
		// the switch off, while cancelling leaves both untouched.
		if(activity.groupMessageDialog == null){
			activity.groupMessageDialog = new CommonDialog(activity.context);
			activity.groupMessageDialog.setTitle("消息提醒");
			activity.groupMessageDialog.setContent("关闭后你将可能错过非常重要的消息！仍然继续吗？");
			activity.groupMessageDialog.setLeftText("确认");
			activity.groupMessageDialog.setRightText("取消");
			activity.groupMessageDialog.setListener(new GroupMessageDialogListener(activity));
		}
		activity.groupMessageDialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_messageremind);
		
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		messageRemindLayout = findViewById(R.id.messageremind_layout);
		messageRemindText = findViewById(R.id.messageremind_text);
		friendMessageLayout = findViewById(R.id.friendmessage_layout);
		friendMessageText = findViewById(R.id.friendmessage_text);
		groupMessageLayout = findViewById(R.id.groupmessage_layout);
		groupMessageText = findViewById(R.id.groupmessage_text);
		
		backView.setOnClickListener(new MessageRemindFinishListener(this));
		messageRemindLayout.setOnClickListener(new MessageRemindSwitchListener(this));
		friendMessageLayout.setOnClickListener(new FriendMessageSwitchListener(this));
		groupMessageLayout.setOnClickListener(new GroupMessageSwitchListener(this));
		
		titleView.setText("消息提醒");
		
		// Only a true result changes the drawable; when getBoolean returns false, the switch keeps
		// the background set in the layout.
		if(PreferenceUtils.getBoolean(context, "SHAREDPREFERENCE_KEY_MESSAGEREMIND")){
			
			messageRemindText.setBackgroundResource(R.drawable.common_switch_on);
		}
		if(PreferenceUtils.getBoolean(context, "SHAREDPREFERENCE_KEY_FRIENDMESSAGE")){
			
			friendMessageText.setBackgroundResource(R.drawable.common_switch_on);
		}
		if(PreferenceUtils.getBoolean(context, "SHAREDPREFERENCE_KEY_GROUPMESSAGE")){
			
			groupMessageText.setBackgroundResource(R.drawable.common_switch_on);
		}
	}	
}
