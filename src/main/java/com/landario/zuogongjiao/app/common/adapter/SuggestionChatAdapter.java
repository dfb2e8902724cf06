/*
 * Drives a feedback chat list in a RecyclerView, with the user's own messages in one layout and
 * replies in another. getItemViewType maps messagetype "0" to the reply layout (1) and anything
 * else, including empty, to the user's layout (0), and onCreateViewHolder inflates the matching
 * holder. Each holder's setData shows text for flag 1 or an image for flag 2, formats the creation
 * time, and forwards image taps with the attachment path to the ImageClickListener. The reply
 * avatar background is picked once in the constructor from five circle drawables by messageid
 * modulo 5. replaceAll swaps the whole list and refreshes.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.ChatBean;
import com.landario.zuogongjiao.app.common.utils.DecimalUtils;
import com.landario.zuogongjiao.app.common.utils.LoginSpUtils;
import com.landario.zuogongjiao.app.common.utils.SPUtils;
import com.landario.zuogongjiao.app.config.Config;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Random;

public class SuggestionChatAdapter extends RecyclerView.Adapter<SuggestionChatAdapter.BaseHolder> {

    private final Random mRandom;

    /**
     * replaceAll copies entries into this list, so later changes to the caller's list are not seen
     * here.
     */
    private ArrayList<ChatBean> datas = new ArrayList<>();

    private Context context;

    private int icon;
    SuggestionChatAdapter.ImageClickListener imageClickListener;

    public interface ImageClickListener {
        void onItemViewClick(String attachPaths, ImageView imageView);
    }

    public SuggestionChatAdapter(Context context, int messageid) {
        this.context = context;
        Integer[] icons = {R.drawable.shape_message_circle_1, R.drawable.shape_message_circle_2, R.drawable.shape_message_circle_3, R.drawable.shape_message_circle_4, R.drawable.shape_message_circle_5};
        // For example, messageid 7 gives index 2, the third drawable. messageid must be zero or
        // positive, since Java's remainder keeps the sign and a negative index would throw.
        Integer integer = messageid % 5;

        icon = icons[integer];

        mRandom = new Random();
    }

    public void replaceAll(ArrayList<ChatBean> chatList) {
        datas.clear();
        // Null or empty input leaves the list empty, and the refresh still runs so that old rows
        // disappear.
        if (chatList != null && chatList.size() > 0) {
            datas.addAll(chatList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public SuggestionChatAdapter.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SuggestionChatAdapter.MeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chatlist_me, parent, false));
            case 1:
                return new SuggestionChatAdapter.OtherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chatlist_other, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(SuggestionChatAdapter.BaseHolder holder, int position) {

        // Marking the holder non-recyclable keeps RecyclerView from reusing it for other rows, so
        // the listeners and images set in setData stay tied to one message.
        holder.setIsRecyclable(false);
        holder.setData(datas.get(position));
    }

    /**
     * 用户类型
     */
    @Override
    public int getItemViewType(int position) {

        String messageType = datas.get(position).getMessagetype();
        // TextUtils.isEmpty also covers a null messagetype, which is shown as the user's own
        // message.
        if (TextUtils.isEmpty(messageType)) {
            return 0;
        } else {
            if (messageType.equals("0")) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing here; each subclass casts the object to ChatBean and fills its own views.
         */
        void setData(Object o) {

        }
    }

    private class MeViewHolder extends BaseHolder {
        private TextView time, content;
        private ImageView headImg;
        private ImageView picture;

        public MeViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.chatlist_tv_time_me);
            content = (TextView) view.findViewById(R.id.chatlist_text_me);

            headImg = (ImageView) view.findViewById(R.id.chatlist_image_me);
            picture = (ImageView) view.findViewById(R.id.chatlist_picture_me);
        }

        @Override
        void setData(Object o) {
            super.setData(o);
                final ChatBean data = (ChatBean) o;
            if (headImg != null) {
                try {
                    // The avatar comes from a locally saved image URI when that file exists, and
                    // otherwise from the stored profile image URL through Picasso. If neither is
                    // available, the layout's image is left as is.
                    String imageUri = SPUtils.getString(Config.headImageUri, "");
                    // URI parsing and File construction throw on a malformed or non-file URI; the
                    // catch below logs it and skips the avatar.
                    if (TextUtils.isEmpty(imageUri) || !new File(new URI(imageUri)).exists()) {
                        String imgUrl = LoginSpUtils.getString("profile_image_url", "");
                        if (!TextUtils.isEmpty(imgUrl)) {
                            Picasso.with(context).load(imgUrl).placeholder(R.drawable.thedefaultavatar).into(headImg);
                        }
                    } else {
                        Uri invite = Uri.parse(imageUri);
                        headImg.setImageURI(invite);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Flag 1 is text and flag 2 is an image. Any other flag leaves both views as inflated.
            if (data.getFalg() == 1) {
                content.setVisibility(View.VISIBLE);
                picture.setVisibility(View.GONE);
                content.setText(data.getContent());
            } else if (data.getFalg() == 2) {
                content.setVisibility(View.GONE);
                picture.setVisibility(View.VISIBLE);
                try {
                    Picasso.with(context)
                            .load(data.getAttachpaths())
                            .placeholder(R.drawable.pic0)
                            .fit()
                            .into(picture);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            String createTime = data.getCreatetime();
            if (!TextUtils.isEmpty(createTime)) {
                // createtime must be a decimal number string, which is passed as a long to
                // DecimalUtils.getTime. A non-numeric value throws here.
                time.setText(DecimalUtils.getTime(Long.valueOf(createTime).longValue()));
            }

            // The tap passes this message's attachment path and the image view. This happens even
            // for text messages, where the picture is hidden.
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (imageClickListener != null) {
                        imageClickListener.onItemViewClick(data.getAttachpaths(), picture);
                    }
                }
            });
        }
    }

    private class OtherViewHolder extends BaseHolder {

        private TextView other_time;
        private TextView other_content;
        private ImageView other_picture;
        private RelativeLayout chatlist_re_bgicon;
        private TextView chatlist_tv_icon_name;

        public OtherViewHolder(View view) {
            super(view);

            other_time = (TextView) view.findViewById(R.id.chatlist_tv_time_other);
            other_content = (TextView) view.findViewById(R.id.chatlist_text_other);
            other_picture = (ImageView) view.findViewById(R.id.chatlist_picture_other);
            chatlist_re_bgicon = (RelativeLayout) view.findViewById(R.id.chatlist_re_bgicon);

            chatlist_tv_icon_name = (TextView) view.findViewById(R.id.chatlist_tv_icon_name);

        }

        @Override
        void setData(Object o) {
            super.setData(o);
            final ChatBean data = (ChatBean) o;

            String name = data.getName();

            // Empty names and the fixed sender name get the app icon with no label. Any other name
            // uses the circle chosen in the constructor, with the name written on it.
            if (!TextUtils.isEmpty(name)) {
                if (name.equals("座公交")) {
                    chatlist_re_bgicon.setBackgroundResource(R.drawable.icon_news_app);
                    chatlist_tv_icon_name.setText("");
                } else {

                    chatlist_re_bgicon.setBackgroundResource(icon);

                    chatlist_tv_icon_name.setText(name);
                }
            } else {
                chatlist_re_bgicon.setBackgroundResource(R.drawable.icon_news_app);
                chatlist_tv_icon_name.setText("");
            }


            if (data.getFalg() == 1) {
                other_content.setVisibility(View.VISIBLE);
                other_picture.setVisibility(View.GONE);
                other_content.setText(data.getContent());
            } else if (data.getFalg() == 2) {
                other_content.setVisibility(View.GONE);
                other_picture.setVisibility(View.VISIBLE);
                try {
                    // Replies load images with Glide, caching both source and result on disk,
                    // while the user's side uses Picasso.
                    Glide.with(context)
                            .load(data.getAttachpaths())
                            .placeholder(R.drawable.pic0)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(other_picture);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            String createTime = data.getCreatetime();
            if (!TextUtils.isEmpty(createTime)) {
                other_time.setText(DecimalUtils.getTime(Long.valueOf(createTime).longValue()));
            }

            other_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (imageClickListener != null) {
                        imageClickListener.onItemViewClick(data.getAttachpaths(), other_picture);
                    }
                }
            });
        }
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

}
