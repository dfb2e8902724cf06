package com.landario.baselibrary;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;

/** What the data-binding compiler generates in the app for the base library (it has no binding layouts): maps nothing. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) { return null; }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }
    @Override
    public int getLayoutId(String tag) { return 0; }
    @Override
    public String convertBrIdToString(int localId) { return null; }
    @Override
    public List<DataBinderMapper> collectDependencies() { return new ArrayList<>(); }
}
