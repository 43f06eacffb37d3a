/*
 * Backs a list whose rows each hold three image cells, forming a grid of picked image Uris. While
 * fewer than nine images are held, one extra cell acts as an add button. getView maps each row to
 * its three slots and shows a cached thumbnail, or a placeholder while a ThumbnailTask runs. It
 * also attaches open or add click listeners. bitmapCache is keyed by Uri, and recycleBitmaps frees
 * it at teardown.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dramefen.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ImageGridAdapter extends BaseAdapter {
	protected LayoutInflater inflater;
	protected Context context;
	protected ArrayList imageUris;//图片Uri

    /**
     * Keyed by image Uri; getView only reads it, and a missing entry makes getView start a
     * ThumbnailTask.
     */
    HashMap bitmapCache;//缩率图map

	public ImageGridAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageUris = new ArrayList();
		bitmapCache = new HashMap();
	}

    public final ArrayList getImageUris(){
    	return imageUris;
    }

    /**
     * Relies on Uri.equals, so a repeated pick counts as a duplicate only when both Uris compare
     * equal.
     */
    public final boolean containsImage(Uri uri) {
		Iterator i = imageUris.iterator();
		while (i.hasNext()) {
			Uri temp = (Uri) i.next();
			if (temp.equals(uri))
				return true;
		}
		return false;
	}
    
	@Override
	public final int getCount() {
		int cellCount ;
		// Example: 4 images give 5 cells and 2 rows, the fifth cell being the add button; 9 images
		// give 9 cells and 3 rows, with no add cell.
		if(imageUris.size() >= 9){
			cellCount = imageUris.size();
		}else{
			cellCount = imageUris.size() + 1;// 不足9张时显示添加图片按钮，加一项
		}
		if (cellCount % 3 == 0) {
			return (cellCount / 3);
		} else {
			return (cellCount / 3 + 1);
		}
	}

	public final void addImage(Uri imageUri) {
		imageUris.add(imageUri);
	}

	@Override
	public final Object getItem(int position) {
		return imageUris.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		AddImageHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.addimg_item, null);
			holder = new AddImageHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AddImageHolder) convertView.getTag();
		}

		for (int i = 0; i < 3; i++) {
			// Row 1, for instance, covers indices 3, 4 and 5.
			int index = position * 3 + i;
			ImageView imageView;
			switch (i) {
			case 0:
				imageView = holder.image1;
				break;
			case 1:
				imageView = holder.image2;
				break;
			case 2:
				imageView = holder.image3;
				break;
			default:
				imageView = null;
				break;
			}
			if (imageView == null)
				continue;
            //图片偏移量不超过集合中已加入图片数量时
			if (imageUris.size() > index) {
				Uri imageUri = (Uri) imageUris.get(index);
				imageView.setVisibility(View.VISIBLE);

				if (bitmapCache.get(imageUri) != null) {
					imageView.setImageBitmap((Bitmap) bitmapCache.get(imageUri));
				} else {
					// Placeholder until a thumbnail is cached; every bind of an uncached Uri,
					// including on a recycled row, starts another task.
					imageView.setImageResource(R.drawable.default_addimg);

					new ThumbnailTask(this,imageView,imageUri).execute("");
				}
                //点击任一图片打开点击图片
				imageView.setOnClickListener(new ImageOpenClickListener(this,index));
			} else if (imageUris.size() == index) {
				// The slot right after the last image becomes the add button. With 4 images, row 1
				// slot 1 (index 4) shows it and slot 2 (index 5) is hidden.
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(R.drawable.addimg_btn_selector);
                 //点击添加图片进行图片选择
				imageView.setOnClickListener(new AddImageClickListener(this));
			} else {
				// INVISIBLE rather than GONE keeps the space of the empty slots in the row.
				imageView.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * Recycled bitmaps can no longer be drawn, and the cache is set to null, so this must run only
	 * once no further rows will be bound, as in ReportDynamicActivity.onDestroy.
	 */
	public final void recycleBitmaps() {
        Iterator i = bitmapCache.keySet().iterator();
        while (i.hasNext()) {
        	Bitmap bitmap = (Bitmap) bitmapCache.get(i.next());
            if (bitmap != null) {
            	bitmap.recycle();
            }
        }
        bitmapCache = null;
	}	
}
