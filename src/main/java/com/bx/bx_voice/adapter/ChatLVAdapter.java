/*
 * Backs a two-sided chat list: a ChatInfo with fromOrTo equal to 1 shows its content as-is in
 * chat_item_to, and every other message shows a translation of its content in chat_item_from.
 * Translations are requested lazily from getView and cached in the translations map, keyed by the
 * ChatInfo object itself, because ChatInfo does not override equals or hashCode. Each successful
 * result triggers notifyDataSetChanged, so the row redraws with the cached text. The collect icon
 * posts a message's original text and cached translation, and speak reuses a RecordAdapter for
 * speech.
 */
package com.bx.bx_voice.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.bx_voice.R;
import com.bx.bx_voice.entity.ChatInfo;
import com.bx.bx_voice.entity.addrecord.AddRecordInfoClient;
import com.bx.bx_voice.entity.addrecord.AddRecordInfoService;
import com.bx.bx_voice.util.MyApplication;
import com.bx.bx_voice.util.MyBxHttp;
import com.bx.bx_voice.util.RequestUtils;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 聊天列表：右边是用户说的原文，左边是它的译文
 */
public class ChatLVAdapter extends BaseAdapter {
    /**
     * View type ids returned by getItemViewType; they must stay between 0 and getViewTypeCount() -
     * 1, that is 0 and 1, or the ListView recycler cannot place rows.
     */
    private static final int TYPE_FROM = 0;
    private static final int TYPE_TO = 1;
    private Context mcontext;
    private LinkedList<ChatInfo> mData;
    private LayoutInflater layoutInflater;
    private String from = "auto";
    /** 每条译文消息的译文；有键无值表示正在翻译 */
    private Map<ChatInfo, String> translations = new HashMap<ChatInfo, String>();
    /** 借用收藏列表的朗读功能 */
    private RecordAdapter recordAdapter;

    public ChatLVAdapter(Context context, LinkedList<ChatInfo> list) {
        this.mcontext = context;
        this.mData = list;
        layoutInflater = LayoutInflater.from(context);
        recordAdapter = new RecordAdapter(context);
    }

    /** 添加一条消息 */
    public void addOneInfo(ChatInfo info) {
        mData.add(info);
        notifyDataSetChanged();
    }

    /** 清屏 */
    public void removeAll(List<ChatInfo> infos) {
        // Clearing translations as well means a request still in flight finds its key gone when it
        // returns, and its result is dropped instead of refreshing the cleared list.
        mData.clear();
        translations.clear();
        notifyDataSetChanged();
    }

    /** 把 text 译成 code 语言并朗读 */
    public void speak(String text, final String code) {
        try {
            // Translates from the same source as the list. On success it hands the translated text
            // and the requested target code to the RecordAdapter for speech; a failure only shows
            // a toast.
            new RequestUtils().translate(text, from, code, new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    recordAdapter.initSpeechSynthesizer(t, 0, code);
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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: fromOrTo 1 gives TYPE_TO (1), while 0 or any other value gives TYPE_FROM (0),
        // so only the value 1 selects the original-text layout.
        return mData.get(position).fromOrTo == 1 ? TYPE_TO : TYPE_FROM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChatInfo info = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            if (getItemViewType(position) == TYPE_TO) {
                convertView = layoutInflater.inflate(R.layout.chat_item_to, parent, false);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title_to);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time_to);
                holder.imgIcon = (ImageView) convertView.findViewById(R.id.iv_icon_to);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content_to);
            } else {
                convertView = layoutInflater.inflate(R.layout.chat_item_from, parent, false);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title_from);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time_from);
                holder.imgIcon = (ImageView) convertView.findViewById(R.id.iv_icon_from);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content_from);
                // Only the translation layout has a collect icon, so imgCollect stays null in
                // TYPE_TO holders and is touched only in the else branch below.
                holder.imgCollect = (ImageView) convertView.findViewById(R.id.iv_collect_from);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTime.setText(info.time);
        holder.imgIcon.setImageResource(info.iconFromResId);
        if (info.fromOrTo == 1) {
            holder.tvTitle.setText(info.totitle);
            holder.tvContent.setText(info.content);
        } else {
            holder.tvTitle.setText(info.fromtitle);
            // While a translation is pending or not yet requested, get returns null and the view
            // shows empty text. This overwrites whatever a recycled view showed before.
            holder.tvContent.setText(translations.get(info));
            // Uses containsKey rather than a null check because a key with a null value means a
            // request is already running, so rebinding the row does not send it again.
            if (!translations.containsKey(info)) {
                translate(info);
            }
            // Reassigned on every bind because a recycled view would otherwise keep the listener
            // of the message it showed before.
            holder.imgCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addRecord(info);
                }
            });
        }
        return convertView;
    }

    /** 翻译一条消息，译文存起来后刷新列表；出错时移除，下次显示时再译 */
    private void translate(final ChatInfo info) {
        // Marks the message as pending before the request starts, so any getView calls made while
        // it runs see the key and skip it.
        translations.put(info, null);
        try {
            new RequestUtils().translate(info.content, from, info.toleft, new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // The key is missing if removeAll ran after the request started; in that case
                    // the late result is discarded.
                    if (translations.containsKey(info)) {
                        translations.put(info, t);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    translations.remove(info);
                    Toast.makeText(mcontext, "翻译出错信息： " + strMsg, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Clears the pending mark when the translate call itself throws, so the row can
            // request the translation again on its next bind.
            translations.remove(info);
            e.printStackTrace();
        }
    }

    /** 收藏一条译文 */
    private void addRecord(ChatInfo info) {
        AddRecordInfoClient client = new AddRecordInfoClient();
        client.setAuthCode(MyApplication.get(mcontext).getLoginState().getAuthCode());
        client.setName(info.fromtitle);
        client.setCode(info.toleft);
        client.setOriginal(info.content);
        // An untranslated or still-pending message is saved with an empty translation rather than
        // null.
        String translation = translations.get(info);
        client.setTranslation(translation == null ? "" : translation);
        MyBxHttp.getBXhttp().post("https://api.translator.example/voice_service/voiceAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                AddRecordInfoService service = (AddRecordInfoService) Parser.getSingleton().getParserServiceEntity(AddRecordInfoService.class, t);
                if (service != null) {
                    if ("3100002".equals(service.getStatus())) {
                        // This status is handed to MyApplication.loginState with mcontext cast to
                        // Activity, so the adapter must be built with an Activity context for this
                        // path. Any other status just shows the server's message.
                        MyApplication.loginState((Activity) mcontext, service);
                    } else {
                        Toast.makeText(mcontext, service.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                Toast.makeText(mcontext, strMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    class ViewHolder {
        ImageView imgIcon, imgCollect;
        TextView tvTitle, tvTime, tvContent;
    }
}
