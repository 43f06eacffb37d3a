/*
 * Shows a small dialog of actions for one group whose main button changes with the user's role.
 * bindGroup must run before anything else: it stores the group, sets the icon, the label and
 * whether the examine button is visible, and then shows the dialog. The click listeners each
 * receive this dialog, and the two helper methods read the stored group to open a quit
 * confirmation or an apply dialog. Both nested dialogs are created on first use and kept for later
 * calls.
 */
package com.dramefen.grouphome.main;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;

/**
 * 圈子编辑弹窗
 *
 */
public final class GroupEditDialog extends Dialog {

	/**
	 * Kept so the nested confirm and apply dialogs can be built from the same context.
	 */
	Context context;
	
	/**
	 * Set by bindGroup; showQuitConfirm and showApplyDialog dereference it, so calling either
	 * before bindGroup throws.
	 */
	GroupInfo groupInfo;
	
	private View materialButton, examineButton, actionButton;
	private ImageView iconView;
	private TextView textView;
	
	/**
	 * Package-visible, like the nested dialogs, so code that holds this dialog can reach it.
	 */
	GroupHomeRefreshCallback callback;
	CommonDialog confirmDialog;
	SubmitApplyDialog applyDialog;

	public final void setCallback(GroupHomeRefreshCallback callback) {
		this.callback = callback;
	}
	
	public GroupEditDialog(Context context) {
		super(context, R.style.CommonDialog);
		
		this.context=context;
		
		setContentView(R.layout.groupedit_dialog);
		setCanceledOnTouchOutside(true);

		materialButton = findViewById(R.id.dialog_btn_material);
		examineButton = findViewById(R.id.join_examine_btn);
		actionButton = findViewById(R.id.dialog_btn);
		iconView=(ImageView) findViewById(R.id.dialog_btn_icon);
		textView=(TextView) findViewById(R.id.dialog_text);
		
		// Each listener gets this dialog, which is how it reaches the package-visible fields and
		// methods.
		materialButton.setOnClickListener(new JoinDialogMaterialListener(this));
		examineButton.setOnClickListener(new JoinDialogExamineListener(this));
		actionButton.setOnClickListener(new JoinDialogJoinListener(this));
	}
	
	/**
	 * Builds the confirmation only on the first call and reuses it afterwards. The left button is
	 * the confirm action and the right one cancels; clicks go to QuitDialogListener.
	 */
	void showQuitConfirm() {
		if(confirmDialog == null){
			confirmDialog = new CommonDialog(context);
			confirmDialog.setTitle("温馨提示");
			confirmDialog.setContent("确定要退出《" + groupInfo.name + "》吗？");
			confirmDialog.setLeftText("确定");
			confirmDialog.setRightText("取消");
			confirmDialog.setListener(new QuitDialogListener(this));
		}
		confirmDialog.show();
	}
	
	void showApplyDialog() {
		if(applyDialog == null){
			applyDialog = new SubmitApplyDialog(context);
		}
		// The group id is passed on every call, so a reused apply dialog always targets the group
		// bound most recently.
		applyDialog.showForGroup(groupInfo.groupId);
	}
	
	public final void bindGroup(GroupInfo groupInfo) {
		this.groupInfo = groupInfo;
		// isAdmin is tested first, so an admin who is also a member gets the manage state. The
		// examine button is visible only in that branch.
		if(groupInfo.isAdmin){
			iconView.setImageResource(R.drawable.coterie_manage_icon_selector);
			examineButton.setVisibility(View.VISIBLE);
			textView.setText("圈管理");
		}else if(groupInfo.isMember){
			iconView.setImageResource(R.drawable.coterie_quit_icon_selector);
			examineButton.setVisibility(View.GONE);
			textView.setText("退出圈");
		}else{
			iconView.setImageResource(R.drawable.coterie_add_icon_selector);
			examineButton.setVisibility(View.GONE);
			textView.setText("加入圈");
		} 
		// Shows the dialog itself, so callers only need bindGroup.
		show();
	}
}
