/*
 * Binds a group's header: the constructor finds the activity's title bar views, inflates a
 * separate head view with the group icon, level, name and three tab layouts, and fills them from a
 * GroupInfo that must already be parsed. Scroll handlers call hideTitleBar() when a drag starts
 * and updateTitleBar() when scrolling stops, which slide the title layout out and in. Callers
 * attach the tab click listeners and move the RadioGroup selection through the setters and select
 * methods.
 */
package com.dramefen.grouphome.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.R;

public final class GroupHomeHeader
{
	private Activity activity;
	private LayoutInflater inflater;
	private GroupInfo groupInfo;
	private Animation closeAnimation;
	private Animation showAnimation;

	private View backView;
	private View classifyView;
	private TextView titleView;

	private View headView;
	private View groupIconLayout;
	private ImageView groupIconView;
	private TextView groupNumView;
	private TextView groupNameView;

	private View dynamicLayout;
	private View groupPurchaseLayout;
	private View refinementLayout;
	private RadioGroup bottomBtnGroup;
	/**
	 * Package-private so CloseTitleAnimationListener can make it invisible when the close
	 * animation ends.
	 */
	View titleLayout;

	public GroupHomeHeader(Activity activity, GroupInfo groupInfo)
	{
		this.activity = activity;
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.groupInfo = groupInfo;

		this.backView = this.activity.findViewById(R.id.back);
		this.classifyView = this.activity.findViewById(R.id.classify);
		this.titleView = ((TextView) this.activity.findViewById(R.id.title));
		this.titleLayout = this.activity.findViewById(R.id.grouphome_title_layout);

		// Inflated with no parent, so the head view is attached later, for example as a list
		// header by GroupSummaryFragment.
		this.headView = this.inflater.inflate(R.layout.grouphome_head_view, null);
		this.groupIconLayout  = this.headView.findViewById(R.id.group_icon_layout);
		this.groupIconView = ((ImageView) this.headView.findViewById(R.id.group_head_icon));
		this.groupNumView = ((TextView) this.headView.findViewById(R.id.group_head_groupnum));
		this.groupNameView = ((TextView) this.headView.findViewById(R.id.group_head_groupname));
		this.dynamicLayout = this.headView.findViewById(R.id.dynamic_layout);
		this.groupPurchaseLayout = this.headView.findViewById(R.id.grouppurchase_layout);
		this.refinementLayout = this.headView.findViewById(R.id.refinement_layout);
		this.bottomBtnGroup = ((RadioGroup) this.headView.findViewById(R.id.bottom_btn_layout));
		// The listener's onClick is empty, so a tap on the head view itself triggers no action.
		this.headView.setOnClickListener(new HeadViewClickListener(this));
		
		ImageDisplayer.display(this.groupIconView, this.groupInfo.logo);
		// The group level is shown as text in the view named for the group number.
		this.groupNumView.setText(String.valueOf(this.groupInfo.level));
		this.groupNameView.setText(this.groupInfo.name);
		this.titleView.setText(this.groupInfo.name);
	}

	/**
	 * Back and classify buttons vanish at once. The title animates out only while it is VISIBLE,
	 * and since it stays VISIBLE until the animation ends, a second call mid-animation restarts
	 * it. The animation is loaded once and reused.
	 */
	public final void hideTitleBar()
	{
		this.backView.setVisibility(View.GONE);
		this.classifyView.setVisibility(View.GONE);

		if (this.titleLayout.getVisibility() == View.VISIBLE)
		{
			if (this.closeAnimation == null)
			{
				this.closeAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.close_recommend_group_anim);
				this.closeAnimation.setAnimationListener(new CloseTitleAnimationListener(this));
			}
			this.titleLayout.startAnimation(this.closeAnimation);
		}
	}

	/**
	 * The title slides in when the list is past its first item or the head view's bottom is above
	 * the title's height. For example, a head bottom of 80 against a title height of 120 shows it.
	 * Otherwise only back and classify return, and the show branch leaves them GONE.
	 */
	public final void updateTitleBar(int firstVisibleItem)
	{
		if ((firstVisibleItem > 0) || (this.headView.getBottom() < this.titleLayout.getHeight()))
		{
			this.titleLayout.setVisibility(View.VISIBLE);
			if (this.showAnimation == null)
			{
				this.showAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.show_recommend_group_anim);
			}
			this.titleLayout.startAnimation(this.showAnimation);
		}else
		{
			this.backView.setVisibility(View.VISIBLE);
			this.classifyView.setVisibility(View.VISIBLE);
		}
	}
	
	public final void setGroupIconClickListener(View.OnClickListener l)
	{
		this.groupIconLayout.setOnClickListener(l);
	}
	
	public final View getHeadView()
	{
		return this.headView;
	}
	
	public final void setDynamicClickListener(View.OnClickListener l)
	{
		this.dynamicLayout.setOnClickListener(l);
	}
	
	public final void clearBottomSelection()
	{
		// Leaves no tab selected in the bottom group.
		this.bottomBtnGroup.clearCheck();
	}
	
	public final void setGroupPurchaseClickListener(View.OnClickListener l)
	{
		this.groupPurchaseLayout.setOnClickListener(l);
	}
	
	public final void selectDynamicTab()
	{
		// The id checked is the same one the dynamic tab layout was found by.
		this.bottomBtnGroup.check(R.id.dynamic_layout);
	}
	
	public final void setRefinementClickListener(View.OnClickListener l)
	{
		this.refinementLayout.setOnClickListener(l);
	}
	
	public final void selectGroupPurchaseTab()
	{
		this.bottomBtnGroup.check(R.id.grouppurchase_layout);
	}
	
	public final void selectRefinementTab()
	{
		this.bottomBtnGroup.check(R.id.refinement_layout);
	}
	
	/**
	 * Returns the shared instance. SummaryDataChangeListener edits summary and joinAccess on it in
	 * place.
	 */
	public final GroupInfo getGroupInfo()
	{
		return this.groupInfo;
	}
	
}
