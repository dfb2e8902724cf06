/*
 * Shows a grid of selectable cities, each with a circular picture, a name and an overlay image,
 * and reports taps through OnItemClickLitener. By default the picture comes from the item's image
 * URL. When the three-argument constructor is given false, it comes from a bundled drawable found
 * by matching the city name against a fixed name list. The city at selectedIndex is drawn in the
 * highlight colour without an overlay; all others get grey text and the circle overlay. Picture
 * height is capped at a value derived from the screen width.
 */
package com.landario.zuogongjiao.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CityCodeBean;
import com.landario.zuogongjiao.app.common.utils.ScreenUtils;
import com.landario.zuogongjiao.app.common.view.CircleImageView;

import java.util.List;

/**
 * 选择城市的界面城市适配器
 */
public class SelectCityAdapter extends RecyclerView.Adapter<MyViewHolder> {

    private Context mContext;
    private List<CityCodeBean.CityCodeDataBean> mDatas;
    private LayoutInflater inflater;
    /**
     * Maximum picture height: a third of the screen width minus 112, so a width of 1080 gives 248.
     */
    private int mPicWith;
    /**
     * True loads each city's picture from its URL; false looks it up among the bundled drawables
     * by name.
     */
    private boolean falg = true;
    private int selectedIndex = -1;// 默认未选中任何项
    // 本地城市图片，与 city 按下标对应
    private int[] cityPic = {R.drawable.qinhuangdao,R.drawable.datong,R.drawable.eerduosi,R.drawable.mudanjiang
            ,R.drawable.bengbu,R.drawable.chi_bi,R.drawable.qianjiang,R.drawable.changsha
            ,R.drawable.liuzhou,R.drawable.kaiping,R.drawable.bazhong,R.drawable.tongren
            ,R.drawable.baoji,R.drawable.tianshui,R.drawable.shangqiu,R.drawable.handan};
    /**
     * A name must equal a city's getCityname() exactly to find a drawable. A city not in this list
     * gets no image request at all.
     */
    private String[] city = {"秦皇岛","大同","鄂尔多斯","牡丹江","蚌埠","赤壁","潜江","长沙","柳州","开平","巴中","同仁","宝鸡","天水","商丘","邯郸"};

    public SelectCityAdapter(Context context, List<CityCodeBean.CityCodeDataBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
        //获取屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth(context);
        mPicWith = screenWidth / 3 - 112;

    }

    /**
     * Same as the two-argument constructor, except that ff sets the picture source flag.
     */
    public SelectCityAdapter(Context context, List<CityCodeBean.CityCodeDataBean> datas, boolean ff) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
        //获取屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth(context);
        mPicWith = screenWidth / 3 - 112;
        falg = ff;

    }

    // 标记当前选中项的位置
    public void setSelectedIndex(int index) {
        // Rows repaint for the new index only when they are rebound, since nothing is notified
        // here.
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {

        MyViewHolder holder = null;
        View v = null;
        v = inflater.inflate(R.layout.item_grid_selectcity, arg0, false);
        holder = new MyViewHolder(v);
        holder.city_iv = (CircleImageView) v.findViewById(R.id.city_iv);
        holder.city_iv_fugai = (ImageView) v.findViewById(R.id.city_iv_fugai);
        holder.city_tv = (TextView) v.findViewById(R.id.city_tv);
        holder.selectcity_ll = (LinearLayout) v.findViewById(R.id.selectcity_ll);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Holders are marked not recyclable, so each bound row keeps its own view instead of being
        // reused for another position.
        holder.setIsRecyclable(false);
        holder.city_iv.setMaxHeight(mPicWith);
        holder.city_iv_fugai.setMaxHeight(mPicWith);
        //根据图片实际大小决定imageView的大小
        holder.city_iv_fugai.setAdjustViewBounds(true);
        holder.city_tv.setText(mDatas.get(position).getCityname());
        if (!falg) {
            // The loop scans every name and starts a load for each match, using the same index in
            // cityPic.
            for (int i = 0; i < city.length; i++) {
                if(mDatas.get(position).getCityname().equals(city[i])) {
                    Glide.with(mContext).load(cityPic[i]).placeholder(R.drawable.liuzhou)
                            .error(R.drawable.liuzhou).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transition(DrawableTransitionOptions.withCrossFade()).into(holder.city_iv);
                }
            }

        }else {
            Glide.with(mContext).load(mDatas.get(position).getImgurl()).placeholder(R.drawable.liuzhou)
                    .error(R.drawable.liuzhou).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(holder.city_iv);
        }
        if (selectedIndex == position) {
            //选中状态 更改 字体 ，图片的颜色、
            holder.city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.my_location));
            holder.city_iv_fugai.setImageDrawable(null);
        } else {// 未选中状态
            holder.city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text_color));
            holder.city_iv_fugai.setImageResource(R.drawable.shape_circle);
        }
        // The click listener is attached only if one was set before binding. A listener set later
        // reaches a row only after that row is bound again.
        if (mOnItemClickLitener != null) {

            holder.selectcity_ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Passes on the position captured at bind time, along with the row's root
                    // view.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });

        }

    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
