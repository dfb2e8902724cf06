/*
 * Turns each bus route plan into one ViewPager page. Each page shows the plan number, its line
 * names joined with "转", travel time in hours and minutes, and the walking and bus distances in m
 * or km. Left and right arrows are hidden on the first and last page, and their clicks go to
 * separately set listeners along with the page position. Line names are assembled in shared fields
 * that each page resets before use.
 */
package com.landario.zuogongjiao.app.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.landario.zuogongjiao.app.R;

import java.text.DecimalFormat;
import java.util.List;

public class SchemeAdapter extends PagerAdapter {
    public List<BusPath> paths;
    public Context context;
    RightOnClickListener rightOnClickListener;
    LeftOnClickListener leftOnClickListener;
    /**
     * The pattern "#" prints no decimals, so 1.234 comes out as "1".
     */
    DecimalFormat df0 = new DecimalFormat("#");//格式化小数
    /**
     * These line names are fields, so they are shared across pages. Each page clears them before
     * filling the slots its own steps use.
     */
    private String s1 = "";
    private String s2 = "";
    private String s3 = "";
    private String s4 = "";

    public SchemeAdapter(Context context, List<BusPath> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_scheme_transfer, null);
        ViewHolder viewHolder = new ViewHolder(v);
        // Plans are numbered from 1, so position 0 is shown as plan 1.
        viewHolder.mSchemeTvFangan.setText("方案" + (position + 1));

        BusPath busPath = paths.get(position);
        List<BusStep> steps = busPath.getSteps();
        long duration = busPath.getDuration();
        float walkDistance = busPath.getWalkDistance();
        float busDistance = busPath.getBusDistance();

        // Clearing every slot keeps a shorter plan from showing names left over from a page built
        // earlier.
        s1 = s2 = s3 = s4 = "";
        for (int i = 0; i < steps.size(); i++) {
            BusStep busStep = steps.get(i);
            busStep.getWalk();
            RouteBusLineItem busLine = busStep.getBusLine();

            // Walking-only steps have no bus line and are skipped, so their slot keeps the empty
            // string.
            if (busLine == null || busLine.equals(null)) {
                continue;
            }
            // Only 2 to 5 steps are handled; for any other count the line-name label keeps the
            // text from the layout. In each case the label is reset on every step that has a bus
            // line, so the last such step decides what is shown.
            if (steps.size() == 2) {
                String s = busLine.toString();
                // Keeps only the text before the first '(' of the line's string form; without a
                // '(' the whole string is kept.
                s1 = s.split("\\(")[0];
                viewHolder.mSchemeTvLinename.setText(s1);
            } else if (steps.size() == 3) {
                if (i == 0) {
                    String s = busLine.toString();
                    s1 = s.split("\\(")[0];
                } else if (i == 1) {
                    String s = busLine.toString();
                    s2 = s.split("\\(")[0];
                }
                viewHolder.mSchemeTvLinename.setText(s1 + "  转  " + s2);
            } else if (steps.size() == 4) {
                if (i == 0) {
                    String s = busLine.toString();
                    s1 = s.split("\\(")[0];
                } else if (i == 1) {
                    String s = busLine.toString();
                    s2 = s.split("\\(")[0];
                } else if (i == 2) {
                    String s = busLine.toString();
                    s3 = s.split("\\(")[0];
                }
                viewHolder.mSchemeTvLinename.setText(s1 + "  转  " + s2 + "  转  " + s3);
            } else if (steps.size() == 5) {
                if (i == 0) {
                    String s = busLine.toString();
                    s1 = s.split("\\(")[0];
                } else if (i == 1) {
                    String s = busLine.toString();
                    s2 = s.split("\\(")[0];
                } else if (i == 2) {
                    String s = busLine.toString();
                    s3 = s.split("\\(")[0];
                } else if (i == 3) {
                    String s = busLine.toString();
                    s4 = s.split("\\(")[0];
                }
                viewHolder.mSchemeTvLinename.setText(s1 + "  转  " + s2 + "  转  " + s3 + "  转  " + s4);
            }
        }
        //耗时时间
        if (duration / 60 < 60) {
            viewHolder.mSchemeTvTime.setText(df0.format(duration / 60) + "分钟 . ");
        } else {
            // For 5400 s: 90 / 60 = 1 hour, then 90 - 1 * 60 = 30 minutes, shown as "1小时30分钟 . ".
            viewHolder.mSchemeTvTime.setText((int) (duration / 60 / 60) + "小时" + df0.format(duration / 60 - (int) (duration / 60 / 60) * 60) + "分钟 . ");
        }

        //步行距离
        if (walkDistance < 1000) {
            viewHolder.mSchemeTvWolkDistance.setText("步行" + df0.format(walkDistance) + "m");
        } else {
            viewHolder.mSchemeTvWolkDistance.setText("步行" + df0.format(walkDistance / 1000) + "km ");
        }
        //公交距离
        if (busDistance < 1000) {
            viewHolder.mSchemeTvbusDistance.setText(df0.format(busDistance) + "m . ");
        } else {
            viewHolder.mSchemeTvbusDistance.setText(df0.format(busDistance / 1000) + "km . ");
        }
        // No left arrow on the first page and no right arrow on the last. With one plan, both
        // arrows are hidden.
        if (position == 0) {
            viewHolder.mSchemeIvLeft.setVisibility(View.GONE);
        } else {
            viewHolder.mSchemeIvLeft.setVisibility(View.VISIBLE);
        }
        if (position == paths.size() - 1) {
            viewHolder.mSchemeIvRight.setVisibility(View.GONE);
        } else {
            viewHolder.mSchemeIvRight.setVisibility(View.VISIBLE);
        }

        // Both arrow listeners are optional and receive the position captured for this page, not
        // the pager's current item.
        viewHolder.mSchemeIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (leftOnClickListener != null) {
                    leftOnClickListener.onItemViewClick(view, position);
                }
            }
        });

        viewHolder.mSchemeIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (rightOnClickListener != null) {
                    rightOnClickListener.onItemViewClick(view, position);
                }
            }
        });
        // The page view is added here and returned as its key; destroyItem removes this same
        // object.
        container.addView(v);
        return v;
    }

    public void setRightOnClickListener(RightOnClickListener listener) {
        this.rightOnClickListener = listener;
    }

    public void setLeftOnClickListener(LeftOnClickListener listener) {
        this.leftOnClickListener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.scheme_iv_left)
        ImageView mSchemeIvLeft;
        @BindView(R.id.scheme_iv_right)
        ImageView mSchemeIvRight;
        @BindView(R.id.scheme_tv_fangan)
        TextView mSchemeTvFangan;
        @BindView(R.id.scheme_tv_linename)
        TextView mSchemeTvLinename;
        @BindView(R.id.scheme_tv_time)
        TextView mSchemeTvTime;
        @BindView(R.id.scheme_tv_bus_distance)
        TextView mSchemeTvbusDistance;
        @BindView(R.id.scheme_tv_wolk_distance)
        TextView mSchemeTvWolkDistance;
        @BindView(R.id.scheme_tv_money)
        TextView mSchemeTvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface RightOnClickListener {
        void onItemViewClick(View view, int position);
    }

    public interface LeftOnClickListener {
        void onItemViewClick(View view, int position);
    }
}
