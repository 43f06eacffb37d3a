/*
 * Static navigation shortcuts. Each builds an explicit Intent for one screen, attaches the ids or
 * objects that screen needs under fixed string keys, and starts it from the given Context. The key
 * strings are a contract with the receiving activities, which must read exactly the same names,
 * including unusual spellings. openReplyMessage checks login and membership first and shows a
 * Toast instead of navigating. hideKeyboard is a keyboard helper grouped here.
 */
package com.dramefen.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dramefen.dynamic.InformationActivity;
import com.dramefen.grouphome.dynamic.ImageDetailActivity;
import com.dramefen.grouphome.dynamic.LeaveWordDetailActivity;
import com.dramefen.grouphome.dynamic.ReplyMessageActivity;
import com.dramefen.grouphome.main.GroupHomeActivity;
import com.dramefen.grouphome.summary.GroupMemberInfoActivity;
import com.dramefen.grouppurchase.checkstand.CheckstandActivity;
import com.dramefen.grouppurchase.main.GroupPurchaseDetailActivity;
import com.dramefen.grouppurchase.obligation.ObligationActivity;
import com.dramefen.grouppurchase.obligation.ObligationBean;
import com.dramefen.grouppurchase.order.OrderInfo;
import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.burse.BalanceActivity;
import com.dramefen.mainmenu.material.AddressBean;
import com.dramefen.mainmenu.material.AddressEditActivity;
import com.dramefen.mainmenu.mypurchase.MyPurchaseActivity;
import com.dramefen.mainmenu.tagmatch.TagmatchListActivity;
import com.dramefen.search.SearchActivity;

import java.util.ArrayList;

/**
 * 页面导航（事件处理快捷方式）
 * 
 */
public final class Navigator
{
	/** 导航到我的拼购 
	 */
	public static void openMyPurchase(Context context)
	{
		Intent intent = new Intent(context, MyPurchaseActivity.class);
		// None of these methods add FLAG_ACTIVITY_NEW_TASK, so the Context passed in is expected
		// to be an Activity.
		context.startActivity(intent);
	}
	
	/** 导航到留言详情 
	 */
	public static void openLeaveWordDetail(Context context, int leaveWordId)
	{
		Intent intent = new Intent(context, LeaveWordDetailActivity.class);
		intent.putExtra("LEAVEWORDID_KEY", leaveWordId);
		context.startActivity(intent);
	}
	
	/** 导航到圈子主页
	 */
	public static void openGroupHome(Context context, int circleId, int from)
	{
		Intent intent = new Intent(context, GroupHomeActivity.class);
		// The from argument is stored as SHOWTYPE_KEY, not under a key named after it.
		intent.putExtra("SHOWTYPE_KEY", from);
		intent.putExtra("CIRCLEID_KEY", circleId);
		context.startActivity(intent);
	}
	
	/** 导航到提交订单
	 */
	public static void openObligation(Context context, ObligationBean obligationBean)
	{
		Intent intent = new Intent(context, ObligationActivity.class);
		// The bean travels as a Serializable or Parcelable extra, whichever its type implements,
		// and must be read back under OBLIGATIONBEAN_KEY.
		intent.putExtra("OBLIGATIONBEAN_KEY", obligationBean);
		context.startActivity(intent);
	}
	
	/** 导航到收银台
	 */
	public static void openCheckstand(Context context, OrderInfo order)
	{
		Intent intent = new Intent(context, CheckstandActivity.class);
		// The key is spelled OREERBEAN_KEY, and the receiving screen must use this exact spelling
		// to find the order.
		intent.putExtra("OREERBEAN_KEY", order);
		context.startActivity(intent);
	}
	
	/** 导航到 地址编辑/添加
	 */
	public static void openAddressEdit(Context context, AddressBean addressBean)
	{
		Intent intent = new Intent(context, AddressEditActivity.class);
		// With a null bean the key is simply absent from the Intent.
		if (addressBean != null)
		{
			intent.putExtra("ADDRESSBEAN_KEY", addressBean);
		}
		context.startActivity(intent);
	}
	
	/** 导航到搜索
	 */
	public static void openSearch(Context context, String searchStr)
	{
		Intent intent = new Intent(context, SearchActivity.class);
		// A null search string leaves SEARCH_STR_KEY out of the Intent entirely.
		if (searchStr != null)
		{
			intent.putExtra("SEARCH_STR_KEY", searchStr);
		}
		context.startActivity(intent);
	}
	
	/** 导航到 搜索用户标签
	 */
	public static void openTagmatchList(Context context, ArrayList userTagList)
	{
		Intent intent = new Intent(context, TagmatchListActivity.class);
		// The raw ArrayList goes through the Serializable overload, so its elements must be
		// serializable too.
		intent.putExtra("USER_TAGMAT_LIST_KEY", userTagList);
		context.startActivity(intent);
	}
	
	/** 导航到 大图查看
	 */
	public static void openImageDetail(Context context, ArrayList imageUrlList, int currentIndex)
	{
		Intent intent = new Intent(context, ImageDetailActivity.class);
		intent.putExtra("IMAGE_LIST_KEY", imageUrlList);
		intent.putExtra("INDEX_KEY", currentIndex);
		context.startActivity(intent);
	}
	
	/** 导航到 回复留言
	 */
	public static void openReplyMessage(Context context, boolean isInclub,
			int groupId, int msgId, int toUserId, String toName)
	{
		// A userId of 0 is treated as not logged in. This check runs before the membership check,
		// so a logged-out user sees only the login message.
		if (UserManager.userId == 0)
		{
			Toast.makeText(context, "要先登录后并且加入圈子才能回复留言",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (!isInclub)
		{
			Toast.makeText(context, "要先加入圈子才能回复留言",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		Intent intent = new Intent(context, ReplyMessageActivity.class);
		intent.putExtra("GROUP_ID_KEY", groupId);
		intent.putExtra("MESSAGE_ID_KEY", msgId);
		intent.putExtra("TOUSER_ID_KEY", toUserId);
		// The recipient name is attached only with a nonzero recipient id and a non-null name. A
		// toUserId of 0 is still sent as TOUSER_ID_KEY.
		if (toUserId != 0 && toName != null)
		{
			intent.putExtra("TOUSER_NAME_KEY", toName);
		}
		context.startActivity(intent);
	}
	
	/** 隐藏输入法键盘
	 */
	public static void hideKeyboard(View view)
	{
		InputMethodManager imm =
				(InputMethodManager) view.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		
		// Flags 0 hides the keyboard however it was shown. The view's window token names the
		// window, and a detached view has no token.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**  跳转到查看个人信息
	 */
	public static void openMemberInfo(Context context, int userId)
	{
		Intent intent = new Intent(context, GroupMemberInfoActivity.class);
		intent.putExtra("USERID_KEY", userId);
		
		context.startActivity(intent);
	}
	
	/** 找到查看某拼商详细页面
	 */
	public static void openPurchaseDetail(Context context, int purchaseId, int groupId)
	{
		Intent intent = new Intent(context, GroupPurchaseDetailActivity.class);
		intent.putExtra("PURCHASE_ID_KEY", purchaseId);
		intent.putExtra("GROUP_ID_KEY", groupId);
		
		context.startActivity(intent);
	}
	
	/**
	 * 打开一个信息发布
	 * @param url 信息的跳转到Url
	 */
	public static void openInformation(Context context, String url)
	{
		Intent intent = new Intent(context, InformationActivity.class);
		intent.putExtra("INFOMATION_URL_KEY", url);
		context.startActivity(intent);
	}
	
	/** 导航到 钱包界面
	 */
	public static void openBalance(Context context, int type, int quantity)
	{
		Intent intent =new Intent(context, BalanceActivity.class);
		intent.putExtra("BURSE_TYPE_KEY", type);
		intent.putExtra("BURSE_AMOUNT_KEY", quantity);
		context.startActivity(intent);
	}
	
}
