/*
 * A test screen for CityNameDao: addCities inserts ten cities named "SZ0" to "SZ9", and selectDesc
 * calls selectCitiesDesc(5) and prints each returned id and name in mTvMain. Both take a View,
 * which fits the signature of a click handler.
 */
package com.landario.zuogongjiao.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.bean.CityNameBean;
import com.landario.zuogongjiao.app.db.dao.CityNameDao;

import java.util.List;

public class TestActivity extends Activity {


    private TextView mTvMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);

        mTvMain = (TextView) this.findViewById(R.id.tv_main);



    }

    /**
     * 举例：添加10条数据
     * @param v
     */
    public void addCities(View v) {
        Toast.makeText(this, "添加10条数据" ,Toast.LENGTH_SHORT).show();
        //创建数据库操作对象
        CityNameDao cityNameDao = new CityNameDao(this);
        // The loop runs with i from 0 to 9, so the names are "SZ0" to "SZ9"; no id is set here.
        for (int i = 0; i < 10; i++){
            // 创建对象
            CityNameBean cityNameBean = new CityNameBean();
            // 设置对象名
            cityNameBean.setName("SZ"+i);

            //添加数据
            cityNameDao.addCity(cityNameBean);

        }

    }

    public void selectDesc(View v) {
        Toast.makeText(this, "查询数据desc" ,Toast.LENGTH_SHORT).show();

        CityNameDao cityNameDao = new CityNameDao(this);
        // The argument 5 is passed on as given; any ordering and limit are up to CityNameDao.
        List<CityNameBean> cityNameBeen = cityNameDao.selectCitiesDesc(5);

        // 使用数据
        StringBuffer sb = new StringBuffer();
        sb.append("这是查询出来的结果：" + "\n");
        // 遍历
        for (CityNameBean bean :
                cityNameBeen) {
            // 取出属性
            int id = bean.getId();
            String name = bean.getName();
            // Each row prints as the id, two spaces, the name and a newline; an empty list leaves
            // only the header line.
            sb.append(id + "  " + name + "\n");
        }
        // 设置文本
        String s = sb.toString();

        mTvMain.setText(s);
    }
}
