/*
 * Lists the language names of getRecode.Language entries, one name_item row each; setData replaces
 * the backing list and addData appends to it, and both refresh the view.
 */
package com.bx.bx_voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.bx_voice.R;
import com.bx.bx_voice.entity.getRecode.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏页左侧的语言名称列表
 */
public class NameAdapter extends BaseAdapter {
	private List<Language> mData;
	LayoutInflater layoutInflater;
	Context mcontext;

	public NameAdapter(Context mContext) {
		this.mcontext = mContext;
		layoutInflater = LayoutInflater.from(mcontext);
		// A mutable empty list, so addData works even before any call to setData.
		mData = new ArrayList<Language>();
	}

	public void setData(List<Language> data) {
		this.mData = data;
		this.notifyDataSetChanged();
	}

	public void addData(List<Language> data) {
		// Appends into whichever list is current; after setData that is the caller's list, which
		// therefore grows too.
		this.mData.addAll(data);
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
			convertView = layoutInflater.inflate(R.layout.name_item, null);
			holder = new ViewHolder();
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only getLanguagename is displayed; other fields of the entry are not used here.
		holder.tvName.setText(mData.get(position).getLanguagename());
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
	}
}
