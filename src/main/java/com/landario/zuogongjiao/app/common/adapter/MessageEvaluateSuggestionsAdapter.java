/*
 * Lists the replies in an evaluation detail as ListView rows, each reading "回复@" followed by the
 * user name, a colon and the suggestion content. The "@" and the user name are coloured with the
 * my_location colour. Rows reuse convertView, with a ButterKnife-bound ViewHolder kept in the
 * view's tag.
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
import com.landario.zuogongjiao.app.bean.MesssageEvaluateDetailBean;

import java.util.List;

public class MessageEvaluateSuggestionsAdapter extends BaseAdapter {

    /**
     * The suggestion list is kept by reference. A null list gives a count of 0.
     */
    private List<MesssageEvaluateDetailBean.Obj.Suggestions> suggestions;
    private String userName;
    private Context mContext;
    private LayoutInflater mInflater;

    public MessageEvaluateSuggestionsAdapter(Context mContext, List<MesssageEvaluateDetailBean.Obj.Suggestions> suggestions,String userName) {
        this.mContext = mContext;
        this.suggestions = suggestions;
        // The same user name is used in every row, so the adapter must be rebuilt to show replies
        // addressed to someone else.
        this.userName=userName;
        mInflater = LayoutInflater.from(mContext);

    }


    @Override
    public int getCount() {
        if (suggestions!=null) {
            return suggestions.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (suggestions!=null) {
            return suggestions.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (suggestions!=null) {
            // The row id is simply the position.
            return position;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_message_evaluate_suggestions, null);
            // The ViewHolder constructor runs the ButterKnife binding, which sets
            // mMessageTvContent from the new view.
            holder = new MessageEvaluateSuggestionsAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageEvaluateSuggestionsAdapter.ViewHolder) convertView.getTag();
        }
        String content = suggestions.get(position).content;
        // Each getView builds a fresh styled string, so nothing from a recycled row's text carries
        // over.
        SpannableStringBuilder builder = new SpannableStringBuilder("回复@"+userName+"："+content);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.my_location));

        // The span starts at index 2, the "@", and ends before 3 + the name's length, so it covers
        // the "@" plus the name. For example, with userName "abc" the text is "回复@abc：…" and the
        // span is 2 to 6. userName must not be null, or length() throws.
        builder.setSpan(blueSpan, 2, 3+userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mMessageTvContent.setText(builder);
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.message_tv_content)
        TextView mMessageTvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
