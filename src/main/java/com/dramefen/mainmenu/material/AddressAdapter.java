/*
 * Adapts a HashMap of address beans into list rows, inflating address_list_item views and reusing
 * them through a view holder stored as each view's tag. Row order follows the map's key-set
 * iteration order, so a position means whatever key that order yields at the time. Each bound row
 * gets fresh edit and delete listeners that carry this adapter and the row's bean.
 */
package com.dramefen.mainmenu.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramefen.main.R;

import java.util.HashMap;

public final class AddressAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Package-visible so the delete listener can replace it directly; getCount, getItem and
     * getView all read it, so it must never be set to null.
     */
    HashMap addresses;
    Context context;

    public AddressAdapter(Context ctx) {
        this.context = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addresses = new HashMap();
    }

    public final void setAddresses(HashMap addresses) {
        this.addresses = addresses;
    }

    @Override
    public final int getCount() {
        return addresses.size();
    }

    @Override
    public final Object getItem(int position) {
        // Builds an array of the keys on every call and picks the one at position, so a position
        // equal to or above the size throws.
        return addresses.get(addresses.keySet().toArray()[position]);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        AddressBean address;
        AddressViewHolder holder;
        if (convertView == null) {
            // On a new row the holder is stored as the tag, so recycled views in the else branch
            // reuse it instead of looking up child views again.
            view = inflater.inflate(R.layout.address_list_item, null);
            holder = new AddressViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
            view = convertView;
        }
        address = (AddressBean) addresses.get(addresses.keySet().toArray()[position]);
        // Listeners are replaced on every bind because a recycled view may have shown a different
        // address before.
        holder.reviseButton.setOnClickListener(new AddressEditClickListener(this, address));
        holder.deleteButton.setOnClickListener(new AddressDeleteClickListener(this, address));
        holder.addressInfo.setText(address.getAddress());
        // Name and phone are joined with no separator between them.
        holder.userInfo.setText(address.getName() + address.getPhone());
        return view;
    }
}
