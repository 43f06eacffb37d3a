/*
 * Loads one leave-word detail and fills the detail screen with it. execute stores the fetched data
 * on the activity, and onSuccess reads it back to set the header, the image grid, the reply list
 * and the counts; onFailure only ends the current loading state. The refresh flag picks which
 * state that is: a pull-to-refresh when true, or the first load with its full-screen loading view
 * when false.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramefen.net.BackgroundTask;
import com.dramefen.main.R;
import com.dramefen.common.DensityUtil;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.common.TimeFormatter;

import java.io.IOException;

import org.json.JSONException;

final class DetailLoadCallback implements BackgroundTask
{
	final LeaveWordDetailActivity activity;
	private final boolean refresh;

	DetailLoadCallback(LeaveWordDetailActivity activity, boolean refresh)
	{
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public final void execute() throws IOException, JSONException
	{
		this.activity.leaveWordDetail = LeaveWordDetailActivity.fetchDetail(activity);
	}

	@Override
	public final void onSuccess()
	{
		ImageDisplayer.display(this.activity.headIconView, this.activity.leaveWordDetail.logo);

		this.activity.nameView.setText(this.activity.leaveWordDetail.nickname);
		this.activity.timeView.setText(TimeFormatter.formatTimeAgo(this.activity.leaveWordDetail.createTime));
		this.activity.infoView.setText(this.activity.leaveWordDetail.content);
		// Praising is offered only while the current detail is not yet praised.
		if (this.activity.leaveWordDetail.praised)
		{
			this.activity.praiseView.setEnabled(false);
		}
		else
		{
			this.activity.praiseView.setEnabled(true);
		}

		// Old rows are cleared first, since a refresh would otherwise append a second grid below
		// the first.
		this.activity.imageLayout.removeAllViews();
		ImageView image1 = null;
		ImageView image2 = null;
		ImageView image3 = null;
		int imgcount = this.activity.leaveWordDetail.thumbList.size();
		for (int i = 0; i < imgcount; i++)
		{
			String thumbUrl = (String) this.activity.leaveWordDetail.thumbList.get(i);
			// Images go in rows of three: each index divisible by 3 inflates a new row whose three
			// slots start invisible, so a short last row keeps its slot widths. With 5 thumbnails,
			// rows start at i=0 and i=3, and the second row shows two images with its third slot
			// hidden.
			switch (i % 3)
			{
			case 0:
				View rowview = this.activity.layoutInflater.inflate(R.layout.addimg_item, null);
				// Only rows after the first get a 10dp top gap.
				if (i != 0)
				{
					LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					llp.topMargin = DensityUtil.dipToPx(this.activity.context, 10.0F);
					rowview.setLayoutParams(llp);
				}

				image1 = (ImageView) rowview.findViewById(R.id.addimg1);
				image1.setVisibility(View.INVISIBLE);
				image2 = (ImageView) rowview.findViewById(R.id.addimg2);
				image2.setVisibility(View.INVISIBLE);
				image3 = (ImageView) rowview.findViewById(R.id.addimg3);
				image3.setVisibility(View.INVISIBLE);

				this.activity.imageLayout.addView(rowview);
				break;
			}

			ImageView imageView = null;
			switch (i % 3)
			{
			case 0:
				imageView = image1;
				break;
			case 1:
				imageView = image2;
				break;
			case 2:
				imageView = image3;
				break;
			}

			if (imageView != null)
			{
				imageView.setVisibility(View.VISIBLE);
				ImageDisplayer.displayWithPlaceholder(imageView, thumbUrl, R.drawable.default_addimg);

				// The index is a position in thumbList but opens imageList, so both lists
				// must keep the same order.
				imageView.setOnClickListener(new DetailImageClickListener(this, i));
			}
		}

		this.activity.refreshPraiseCount();
		this.activity.refreshReplyCount();
		this.activity.leaveWordAdapter.onDataLoaded(this.activity.leaveWordDetail.replyList);
		this.activity.leaveWordAdapter.setDeletable(this.activity.leaveWordDetail.isAdmin);
		this.activity.leaveWordAdapter.setReplyable(this.activity.leaveWordDetail.isMember);

		LeaveWordDetailActivity.showPraiseNames(this.activity);
		this.activity.dispatchReplyCount();
		// A refresh keeps the list on screen and only redraws it; the first load swaps the loading
		// view for the content.
		if (refresh)
		{
			this.activity.leaveWordAdapter.notifyDataSetChanged();
			this.activity.pullRefreshListView.onRefreshComplete();
		}
		else
		{
			this.activity.loadingView.stopLoading();
			this.activity.infoLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onFailure()
	{
		if (refresh)
		{
			this.activity.pullRefreshListView.onRefreshComplete();
		}
		else
		{
			this.activity.loadingView.showRetry();
		}
	}
}
