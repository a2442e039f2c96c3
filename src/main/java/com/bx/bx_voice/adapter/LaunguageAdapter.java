/*
 * Shows language names as plain text rows from language_item; callers fill it through setData,
 * which swaps in their list and refreshes the view.
 */
package com.bx.bx_voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.bx_voice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言选择对话框的列表
 */
public class LaunguageAdapter extends BaseAdapter {
	private List<String> mData;
	LayoutInflater layoutInflater;
	Context mcontext;

	public LaunguageAdapter(Context mContext) {
		this.mcontext = mContext;
		layoutInflater = LayoutInflater.from(mcontext);
		// Starts with an empty list, so getCount returns 0 and nothing is shown before setData is
		// called.
		mData = new ArrayList<String>();
	}

	public void setData(List<String> data) {
		// Stores the caller's list itself rather than a copy.
		this.mData = data;
		this.notifyDataSetChanged();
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.language_item, null);
			holder = new ViewHolder();
			holder.tvLanguage = (TextView) convertView.findViewById(R.id.tv_language);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getItem and this text read the same position, so a click handler gets the displayed
		// string.
		holder.tvLanguage.setText(mData.get(position));
		return convertView;
	}

	class ViewHolder {
		TextView tvLanguage;
	}
}
