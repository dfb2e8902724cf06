/*
 * Fills a ListView with reply suggestions, each row reading "回复@userName：content" with the "@name"
 * part coloured. getCount, getItem and getItemId treat a null list as empty. getView inflates a
 * row once, caches its ViewHolder in the view's tag, and on later calls reuses both.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.MesssageMoreEvaluateDetailBean;

import java.util.List;

public class MessageMoreEvaluateSuggestionsAdapter extends BaseAdapter {
    private List<MesssageMoreEvaluateDetailBean.Obj.Suggestions> suggestions;
    private LayoutInflater mInflater;
    private String userName;
    private Context mContext;

    public MessageMoreEvaluateSuggestionsAdapter(Context context, List<MesssageMoreEvaluateDetailBean.Obj.Suggestions> suggestions, String userName) {
        this.mContext = context;
        this.suggestions = suggestions;
        this.userName = userName;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position in that case.
        return this.suggestions != null ? this.suggestions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.suggestions != null ? this.suggestions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return this.suggestions != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            // Inflating without a parent means the row's root layout params from XML are not
            // applied.
            convertView = mInflater.inflate(R.layout.item_message_evaluate_suggestions, null);
            mHolder = new ViewHolder(convertView);
            // The tag keeps the holder with the recycled view, so a reused row skips the
            // ButterKnife lookup.
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        String content = this.suggestions.get(position).content;
        SpannableStringBuilder builder = new SpannableStringBuilder("回复@" + userName + "：" + content);
        // "回复@" is three characters, so index 2 is "@" and the name ends at length+3; for userName
        // "ab" the span 2..5 colours "@ab".
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.my_location)), 2, userName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolder.mMessageTvContent.setText(builder);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.message_tv_content)
        TextView mMessageTvContent;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
