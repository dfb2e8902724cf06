/*
 * Shows twenty sample stations as a route line. The first and last rows use their own layouts and
 * can't be selected, while a tap on any middle row marks it as the chosen one. initViews builds
 * the data and gives it to NewCollectionAdapter. The click listener stores the tapped position in
 * the adapter's selectedIndex and calls notifyDataSetChanged, and getView then restyles each
 * middle row from that index.
 */
package com.landario.zuogongjiao.app.activity.collection;

import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.collection.ItemBean;

import java.util.ArrayList;

public class NewCollectionActivity extends AppCompatActivity {
    private ListView mLvMain;
    private NewCollectionAdapter mNewAdapter;
    private ArrayList<ItemBean> mDatas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcollection);

        initViews();
    }

    class NewCollectionAdapter extends BaseAdapter{

        ArrayList<ItemBean> mDatas;
        /**
         * -1 matches no position, so no row is highlighted until a middle row is tapped.
         */
        int selectedIndex = -1;

        public NewCollectionAdapter(ArrayList<ItemBean> mDatas) {
            this.mDatas = mDatas;
        }

        public void setSelectedIndex(int index){
            selectedIndex = index;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // The first and last rows are disabled, so ListView delivers no clicks for them. With
            // 20 items these are positions 0 and 19.
            return position == 0 || position == mDatas.size() - 1
                    ? false : super.isEnabled(position);
        }

        @Override
        public Object getItem(int i) {
            return mDatas != null ? mDatas.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the first row, type 2 the last row and type 0 every middle row. With a
            // single item, position 0 gets type 1 because this check runs first.
            if(position == 0 ){
                return 1;
            }
            if(position == mDatas.size()-1){
                return 2;
            }
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // The count must be greater than the largest type value, which is 2. ListView keeps a
            // separate recycle pool for each type, so an end-row view is never reused for a middle
            // row.
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            int viewType = getItemViewType(position);

            NormalViewHolder holder;
            // 返回第一个条目
            if(viewType ==1){
                if(convertView == null){
                    convertView = View.inflate(getApplication(), R.layout.first_item_layout,null);
                    holder = new NormalViewHolder();
                    holder.line = convertView.findViewById(R.id.v_line);
                    holder.dot = (ImageView) convertView.findViewById(R.id.iv_dot);
                    holder.collectionIcon = (ImageView) convertView.findViewById(R.id.rb_collection_img);
                    holder.stationName = (TextView) convertView.findViewById(R.id.tv_station);
                    holder.collection = (RadioButton) convertView.findViewById(R.id.rb_collection);

                    convertView.setTag(holder);
                }else {
                    holder = (NormalViewHolder) convertView.getTag();
                }
                ItemBean itemBean = mDatas.get(position);
                holder.stationName.setText(itemBean.getStationName());
            }else if(viewType ==2){
                if(convertView == null){
                    convertView = View.inflate(getApplication(), R.layout.last_item_layout,null);
                    holder = new NormalViewHolder();
                    holder.line = convertView.findViewById(R.id.v_line);
                    holder.dot = (ImageView) convertView.findViewById(R.id.iv_dot);
                    holder.collectionIcon = (ImageView) convertView.findViewById(R.id.rb_collection_img);
                    holder.stationName = (TextView) convertView.findViewById(R.id.tv_station);
                    holder.collection = (RadioButton) convertView.findViewById(R.id.rb_collection);

                    convertView.setTag(holder);
                }else {
                    holder = (NormalViewHolder) convertView.getTag();
                }
                ItemBean itemBean = mDatas.get(position);
                holder.stationName.setText(itemBean.getStationName());
            }else {
                if(convertView == null){
                    convertView = View.inflate(getApplication(), R.layout.normal_item_layout,null);
                    holder = new NormalViewHolder();
                    holder.line = convertView.findViewById(R.id.v_line);
                    holder.collectionIcon = (ImageView) convertView.findViewById(R.id.rb_collection_img);
                    holder.dot = (ImageView) convertView.findViewById(R.id.iv_dot);
                    holder.stationName = (TextView) convertView.findViewById(R.id.tv_station);
                    holder.collection = (RadioButton) convertView.findViewById(R.id.rb_collection);
                    convertView.setTag(holder);
                }else {
                    holder = (NormalViewHolder) convertView.getTag();
                }
                ItemBean itemBean = mDatas.get(position);
                holder.stationName.setText(itemBean.getStationName());
            }
            // The highlight applies only to middle rows. The first and last rows keep the styling
            // from their own layouts.
            if(position >0 && position < mDatas.size()-1){
                // Every styled attribute is set in both branches, because a recycled view may
                // still carry an earlier row's highlight.
                if(selectedIndex == position){
                    holder.collection.setChecked(true);
                    holder.collectionIcon.setVisibility(View.VISIBLE);
                    holder.stationName.setTextColor(Color.parseColor("#faaf19"));
                    holder.dot.setImageResource(R.drawable.icon_circular_pressed_y);
                }else {
                    holder.collection.setChecked(false);
                    holder.stationName.setTextColor(Color.parseColor("#333333"));
                    holder.collectionIcon.setVisibility(View.GONE);
                    holder.dot.setImageResource(R.drawable.icon_circular_default);
                }
            }
            return convertView;
        }

        class NormalViewHolder{
            View line;
            RadioButton collection;
            ImageView dot;
            TextView stationName;
            ImageView collectionIcon;
        }

    }

    /**
     * Builds twenty ItemBean objects from the loop index and the index followed by "hello", so
     * item 3 gets 3 and "3hello".
     */
    private void initViews() {
        mLvMain = (ListView) findViewById(R.id.lv_main_list);
        mDatas = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ItemBean itemBean = new ItemBean(i,i+"hello") ;
            mDatas.add(itemBean);
        }
        mNewAdapter = new NewCollectionAdapter(mDatas);
        mLvMain.setAdapter(mNewAdapter);
        mLvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only middle rows reach this listener, because the adapter disables the first and
                // last rows.
                mNewAdapter.setSelectedIndex(position);
                mNewAdapter.notifyDataSetChanged();
            }
        });

    }
}
