/*
 * Lists saved translation records, where each row shows the original text, fetches its
 * translation, and offers a play button and a delete button. getView requests the translation with
 * source language auto and the record's code. Playback goes through initSpeechSynthesizer, which
 * builds a network audio player with createNetMp3 and, for some codes, also speaks through the
 * local TextToSpeech engine. Delete posts the record id and removes the record once the server
 * answers. One MediaPlayer is shared by all rows, and the owner calls shutdown to release the
 * speech engine.
 */
package com.bx.bx_voice.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.bx_voice.R;
import com.bx.bx_voice.entity.deleteRecode.DelRecordListClient;
import com.bx.bx_voice.entity.deleteRecode.DelRecordListService;
import com.bx.bx_voice.entity.getRecode.Recordnfo;
import com.bx.bx_voice.util.MyApplication;
import com.bx.bx_voice.util.MyBxHttp;
import com.bx.bx_voice.util.RequestUtils;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecordAdapter extends BaseAdapter {
	private List<Recordnfo> mData;
	LayoutInflater layoutInflater;
	Context mcontext;
	/**
	 * Only the most recent player is kept; starting playback releases the previous one.
	 */
	private MediaPlayer mediaPlayer;
	private boolean visibility;
	/**
	 * Source language passed to every translation request.
	 */
	private String from="auto";
	private final TextToSpeech mTextToSpeech;

	public RecordAdapter(Context mContext) {

		this.mcontext = mContext;
		layoutInflater = LayoutInflater.from(mcontext);
		mData = new ArrayList<Recordnfo>();

		// 语音朗读功能
		mTextToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int initStatus) {
				// 判断是否初始化成功
				if (initStatus == TextToSpeech.SUCCESS) {
					// 默认设定语言为日语
					int supportedLanguage = mTextToSpeech.setLanguage(Locale.JAPANESE);
					// 语言或国家不可用时进行提示
					if (supportedLanguage != TextToSpeech.LANG_AVAILABLE && supportedLanguage != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
						Toast.makeText(mcontext, "不支持当前语言", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	public void shutdown() {
		mTextToSpeech.shutdown();
	}

	public void setData(List<Recordnfo> data) {
		// Keeps the caller's list itself, so later addData calls and deletions change that same
		// list.
		this.mData = data;
		this.notifyDataSetChanged();
	}

	public void addData(List<Recordnfo> data) {
		this.mData.addAll(data);
		this.notifyDataSetChanged();
	}

	public void setViewVisibility(boolean s) {
		this.visibility = s;
		this.notifyDataSetChanged();
	}

	public List<Recordnfo> getData() {
		return mData;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.collect_item_view, null);
			holder = new ViewHolder();
			holder.imgLis = (ImageView) convertView.findViewById(R.id.shoucang_lis);
			holder.imgShare = (ImageView) convertView.findViewById(R.id.shoucang_xing);
			holder.tvOriginal = (TextView) convertView.findViewById(R.id.sc_original);
			holder.tvTran = (TextView) convertView.findViewById(R.id.sc_tran);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Recordnfo mr = mData.get(position);
		holder.tvOriginal.setText(mData.get(position).getOriginal());
		// Tagging the translation view with its record lets the asynchronous reply detect a
		// recycled row: the text is set only if the view still shows the same record.
		holder.tvTran.setTag(mr);

		String inputtext = mData.get(position).getOriginal().toString();

		RequestUtils ru = new RequestUtils();
		try {
			final ViewHolder holder1 = holder;
			// A new request is sent each time the row is bound, including when scrolling brings it
			// back into view.
			ru.translate(inputtext, from, mData.get(position).getCode(), new HttpCallBack() {
				@Override
				public void onSuccess(String s) {
					super.onSuccess(s);
					if (holder1.tvTran.getTag() == mr)
						holder1.tvTran.setText(s);
				}

				@Override
				public void onFailure(int errorNo, String strMsg) {
					super.onFailure(errorNo, strMsg);
					Toast.makeText(mcontext, "翻译出错信息： " + strMsg, Toast.LENGTH_LONG).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		holder.imgLis.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.shoucang_sy3x));
		holder.imgShare.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.shoucang_icon3x));

		final ViewHolder holder2 = holder;
		holder.imgLis.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Plays whatever the translation view shows at the moment of the click, so the
				// spoken text depends on whether that row's translation has arrived.
				initSpeechSynthesizer(holder2.tvTran.getText().toString(), position, mData.get(position).getCode().toString());
			}
		});
		holder.imgShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				deleteData(position);
			}
		});
		return convertView;
	}

	public void initSpeechSynthesizer(String tvTran, final int position, String receiveCode) {

		Log.v("code",receiveCode);
		// Releasing the previous player first stops any clip still playing, so only one plays at a
		// time.
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = createNetMp3(tvTran,receiveCode);
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.release();
				}
			});
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					mediaPlayer.start();
				}
			});

			try {
				mediaPlayer.prepareAsync();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		// Codes it and el are also spoken by the local engine in the language set in onInit;
		// QUEUE_FLUSH drops anything it was still saying.
		if(receiveCode.toString().equals("it")||receiveCode.toString().equals("el"))
			mTextToSpeech.speak(tvTran,TextToSpeech.QUEUE_FLUSH, null);
	}

	public  MediaPlayer createNetMp3(String text,String recode) {
		Log.v("speechText",recode);
		// Maps the app's language codes to the ones the speech service expects, e.g. kor becomes
		// ko, and both yue and wyw become zh; other codes pass through unchanged.
		if(recode.toString().equals("kor"))
			recode="ko";
		if(recode.toString().equals("fra"))
			recode="fr";
		if(recode.toString().equals("spa"))
			recode="es";
		if(recode.toString().equals("yue")||recode.toString().equals("wyw"))
			recode="zh";
		if(recode.toString().equals("ara"))
			recode="ar";
		// For el only a notice is shown; the URL is still built with el.
		if(recode.toString().equals("el"))
			Toast.makeText(mcontext, "暂不支持", Toast.LENGTH_SHORT).show();
		String path = "http://tts.baidu.com/text2audio?lan="+recode+"&ie=UTF-8&spd=2&text=";
		// URL-encodes the text so that spaces and non-ASCII characters survive in the query
		// string.
		path += URLEncoder.encode(text);
		path += "&qq-pf-to=pcqq.c2c";
		MediaPlayer media = new MediaPlayer();

		try {
			media.setDataSource(path);
		} catch (IOException | IllegalArgumentException | IllegalStateException e) {
			// A null return makes initSpeechSynthesizer skip network playback.
			media = null;
		}
		return media;
	}

	class ViewHolder {
		ImageView imgLis, imgShare;
		TextView tvOriginal;
		TextView tvTran;
	}
	private void deleteData(final int position) {
		// The record object is captured now because the reply arrives later, when positions may
		// have shifted; removal is by identity rather than by index.
		final Recordnfo s = mData.get(position);
		DelRecordListClient mdce = new DelRecordListClient();
		// The request carries the current auth code and a one-element list holding the record id.
		mdce.setAuthCode(MyApplication.get(mcontext).getLoginState().getAuthCode());
		List<String> list=new ArrayList<String>();
		list.add(mData.get(position).getRecordid());
		mdce.setMarktid(list);
		MyBxHttp.getBXhttp().post("https://voice.example/voice_service/voiceAction/service.do", mdce.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				DelRecordListService mdse = (DelRecordListService) Parser.getSingleton().getParserServiceEntity(DelRecordListService.class, t);
				try {
					// Removal happens on any successful HTTP reply, before the parsed result is
					// looked at; the server message is shown only when parsing produced an entity.
					mData.remove(s);
				} catch (Exception e) {

				}
				notifyDataSetChanged();
				if (mdse != null)
					Toast.makeText(mcontext, mdse.getMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				Toast.makeText(mcontext, strMsg, Toast.LENGTH_SHORT).show();
			}
		});

	}
}
