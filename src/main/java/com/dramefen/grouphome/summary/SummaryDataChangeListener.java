package com.dramefen.grouphome.summary;

import android.content.Intent;

import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;

/**
 * Applies summary text and join access changes made elsewhere to the shared GroupInfo without
 * reloading.
 */
final class SummaryDataChangeListener implements DataChangeListener
{
	final GroupSummaryFragment fragment;

	SummaryDataChangeListener(GroupSummaryFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onDataChanged(DataChangeType dataChangeType, Intent intent)
	{
		switch (dataChangeType)
		{
			case DATACHANGETYPE_REFRESH_SUMMARY:
			{
				// Null when the extra is missing, and summary is then set to null. Only the adapter
				// is refreshed.
				this.fragment.header.getGroupInfo().summary = intent.getStringExtra("SUMMARY_ID_KEY");
				this.fragment.summaryAdapter.updateContent();
				break;
			}
			case DATACHANGETYPE_REFRESH_JOINACCESS:
			{
				// Defaults to 0 when the extra is missing. Other change types fall through the
				// switch unhandled.
				this.fragment.header.getGroupInfo().joinAccess = intent.getIntExtra("JOINACCESS_KEY", 0);
				break;
			}
		}
	}
}
