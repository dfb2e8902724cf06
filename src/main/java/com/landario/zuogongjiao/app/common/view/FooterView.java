/*
 * A load-more footer for a swipe-to-load layout that shows one status line and changes its text as
 * the user drags, as loading starts and as it completes. When isMore is false, the flag switches
 * every one of these states to a fixed end-of-list message. onPrepare, onRelease and onReset leave
 * the text unchanged.
 */
package com.landario.zuogongjiao.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.landario.zuogongjiao.app.R;

public class FooterView extends LinearLayout implements SwipeLoadMoreTrigger, SwipeTrigger
{
	private TextView tvStatus;
	private boolean isMore=true;
	public FooterView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	public FooterView(Context context)
	{
		this(context, null, 0);
	}

	public FooterView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	private void init()
	{
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Inflates the header layout without a parent and adds it at full width and wrap-content
		// height; tvStatus must be found here, since every callback writes to it.
		View root = View.inflate(getContext(), R.layout.header, null);
		tvStatus = (TextView) root.findViewById(R.id.tvTest);
		addView(root, params);
	}
	public void setIsMore(boolean isMore){
		this.isMore=isMore;
	}

	/**
	 * 当视图随着用户滑动而发生位置改变时调用
	 */
	@Override
	public void onMove(int yScrolled, boolean isComplete, boolean automatic)
	{
		if(isMore){
			//根据y的偏移量, 改变提示文字
			if (yScrolled < 100)
			{
				tvStatus.setText("继续上滑为您加载更多");
			}
			else
			{
				tvStatus.setText("松开为您加载更多");
			}

		}else {
			tvStatus.setText("我是有底线的");
		}

	}

	/**
	 * 加载完成
	 */
	@Override
	public void onComplete()
	{
		if(isMore){
			tvStatus.setText("加载更多成功");

		}else {
			tvStatus.setText("我是有底线的");
		}

	}

	/**
	 * 开始加载更多
	 */
	@Override
	public void onLoadMore()
	{
		if(isMore){
			tvStatus.setText("正在为您加载更多，请稍后");

		}else {
			tvStatus.setText("我是有底线的");
		}

	}

	@Override
	public void onPrepare()
	{

	}

	@Override
	public void onRelease()
	{
	}

	@Override
	public void onReset()
	{
	}
}
