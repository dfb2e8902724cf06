/*
 * Renders tour offers in an AdapterView. getCount, getItem and getItemId read the datas list given
 * to the constructor and treat a null list as empty. getView fills one row from the matching
 * TourAroundBean.Obj. A row shows the first picture through Picasso, the struck-through original
 * price, the current price, location, validity range, view count, and a ticket count whose digits
 * get their own color and size. setIamge is a separate helper that fetches a bitmap over HTTP with
 * 20-second timeouts and sets it on an ImageView when the response arrives.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.TourAroundBean;
import com.landario.zuogongjiao.app.common.utils.DateUtils;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.List;

import okhttp3.Call;

public class TourAroundListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, and may be null, which the count and item methods treat as an
     * empty list.
     */
    private List<TourAroundBean.Obj> datas;

    public TourAroundListAdapter(Context mContext, List<TourAroundBean.Obj> datas) {
        this.context = mContext;
        this.datas = datas;

    }


    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return datas != null ? datas.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, and a null list gives 0.
        return datas != null ? i : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Relies on getItem, so the list must be non-null here, and the position is one below
        // getCount as AdapterView requests it.
        TourAroundBean.Obj data = (TourAroundBean.Obj) getItem(i);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call and the incoming view is replaced; attachToRoot is
        // false, so the AdapterView adds the returned row itself.
        view = inflater.inflate(R.layout.activity_tour_around_list_item, viewGroup, false);


        ImageView imageIv = view.findViewById(R.id.activity_tour_around_list_item_image);
        TextView nameText = view.findViewById(R.id.activity_tour_around_list_item_name_text);
        TextView originPriceText = view.findViewById(R.id.activity_tour_around_list_item_origin_price_text);
        TextView currentPriceText = view.findViewById(R.id.activity_tour_around_list_item_current_price_text);
        TextView locationText = view.findViewById(R.id.activity_tour_around_list_item_location_text);
        TextView remanentTimeText = view.findViewById(R.id.activity_tour_around_list_item_remanent_time_text);
        TextView remanentTicketText = view.findViewById(R.id.activity_tour_around_list_item_remanent_ticket_text);
        TextView readText = view.findViewById(R.id.activity_tour_around_list_item_read_text);
        // Sets the strike-through flag on the original price's paint so it reads as the
        // crossed-out old price.
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        String iamges = data.pics;
        // pics holds comma-separated URLs and must be non-null; for "a.jpg,b.jpg" only "a.jpg" is
        // used.
        String[] imageLists = iamges.split(",");
        // A blank first entry, as from an empty pics string, becomes null, so Picasso shows just
        // the banner_2 placeholder and requests no empty path.
        String image = imageLists[0].trim().isEmpty() ? null : imageLists[0];
        Picasso.with(context).load(image).placeholder(R.drawable.banner_2).into(imageIv);


        //适配数据
        nameText.setText(data.title);
        // Both prices are parsed as numbers and shown with two decimals, so "12.5" becomes
        // "￥12.50"; a non-numeric price throws NumberFormatException.
        originPriceText.setText(String.format("￥%.2f", Double.parseDouble(data.originalPrice)));
        currentPriceText.setText(String.format("￥%.2f", Double.parseDouble(data.currentPrice)));
        locationText.setText(data.location);
        // The start and end timestamps are each converted by DateUtils.stampToDate and joined with
        // "至".
        remanentTimeText.setText(DateUtils.stampToDate(data.startValidPeriod) + "至" + DateUtils.stampToDate(data.endValidPeriod));
        readText.setText(data.pv);

        // The prefix "剩余 " is three characters, so the count always starts at index 3; for
        // ticketNum "12" the text is "剩余 12 张票" and both spans cover indices 3 to 5, the digits
        // "12". ticketNum must be non-null because its length sets the span end.
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("剩余 %s 张票", data.ticketNum));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2ab650"));
        ssb.setSpan(colorSpan, 3, 3 + data.ticketNum.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        // The size is 13 in density-independent pixels because the second argument is true.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        ssb.setSpan(sizeSpan, 3, 3 + data.ticketNum.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);


        remanentTicketText.setText(ssb);


        return view;
    }

    /**
     * 获取网络图片
     *
     * @param url
     * @param imageView
     */

    private void setIamge(String url, final ImageView imageView) {
        // Fetches the URL with an empty Accept-Encoding header and 20-second connect, read and
        // write timeouts, tagged with this adapter so the requests can be cancelled by that tag.
        OkHttpUtils
                .get()
                .addHeader("Accept-Encoding", "")
                .url(url)
                .tag(this)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new BitmapCallback() {
                    // Failures are ignored, which leaves the ImageView as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        // Sets the decoded bitmap on the ImageView captured when the request was
                        // made.
                        imageView.setImageBitmap(response);
                    }
                });
    }


}
