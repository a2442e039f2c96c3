/*
 * Renders a list of Language entries as rows of flag image and name from group_item, reading each
 * row straight from the list given to the constructor; the list is held by reference and never
 * copied or changed here.
 */
package com.bx.bx_voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.bx_voice.R;
import com.bx.bx_voice.entity.Language;

import java.util.ArrayList;

/**
 * 语言选择列表：国旗和语言名称
 */
public class GroupAdapter extends BaseAdapter {
    private ArrayList<Language> mData;
    private LayoutInflater layoutInflater;

    public GroupAdapter(Context context, ArrayList<Language> list) {
        this.mData = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot set to false keeps group_item's layout
            // params and leaves attaching the row to the ListView.
            convertView = layoutInflater.inflate(R.layout.group_item, parent, false);
            holder = new ViewHolder();
            holder.imgFlag = (ImageView) convertView.findViewById(R.id.group_flag);
            holder.tvName = (TextView) convertView.findViewById(R.id.group_name);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder stored in the tag, so findViewById runs only once per
            // inflated row.
            holder = (ViewHolder) convertView.getTag();
        }
        Language language = mData.get(position);
        holder.imgFlag.setImageResource(language.getPhoto());
        holder.tvName.setText(language.getName());
        return convertView;
    }

    class ViewHolder {
        ImageView imgFlag;
        TextView tvName;
    }
}
