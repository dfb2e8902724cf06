/*
 * A chat screen that shows the user's messages on the right and answers from ChatViewModel on the
 * left, all stored in the ChatAdapter list. A message can come from the input box or from a tapped
 * recommendation. Either way, the user entry is added first, then the model is asked, then a left
 * placeholder with status 1 is appended. The mChat observer then rewrites the last left entry:
 * with the answer when the result is non-null, or with a failure text and status 2 when it is
 * null. Status 2 exposes a retry icon that re-sends the latest user message. Before a new request
 * is added, older left entries whose status is not 0 are reset to 0, so only the newest
 * placeholder keeps a spinning icon.
 */
package com.landario.zuogongjiao.app.ui.main

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.task.DownloadTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.databinding.ActivityChatBinding
import com.landario.zuogongjiao.app.ext.clear
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.setVisibleOrInvisible
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.util.MyDownloadListener

class ChatActivity : BaseDbActivity<ActivityChatBinding>(), MyDownloadListener {
    companion object {
        /**
         * Failure text: the null branch of the mChat observer writes it with status 2, and a
         * recommendation tap writes it into still-loading entries.
         */
        const val MORE_PEOPLE_USE = "使用人数过多，请稍后重试。"
        /**
         * Placeholder text for a left entry with status 1 while an answer is pending.
         */
        const val THINKING = "思考中..."
    }

    private var mIsOpenSSE = false
    private val viewModel: ChatViewModel by viewModels()
    private val TAG = this::class.java.simpleName

    // 标记用户是否在底部
    private var isUserAtBottom = true

    /**
     * The adapter's data list is the only store of the conversation; entries are changed in place
     * and then refreshed with notifyDataSetChanged.
     */
    private val mChatAdapter = ChatAdapter()


    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        val layoutManager = LinearLayoutManager(this)
        // Items lay out from the top, so showing the newest entry relies on the explicit
        // smoothScrollToPosition calls after each change.
        layoutManager.stackFromEnd = false  // 设置从头部开始排列
        mDatabind.rv.layoutManager = layoutManager
        mDatabind.rv.adapter = mChatAdapter
        // Retry re-sends the most recent user entry (type 1), or an empty string if there is none.
        // The failed entry itself becomes the placeholder again instead of a new one being added,
        // so the observer updates it only if it is still the last item.
        mChatAdapter.setOnRetryClickListener { chat ->
            val lastOrNull =
                mChatAdapter.data.findLast { it.type == 1 }
            viewModel.agentAnswerData(lastOrNull?.message ?: "")
            chat.status = 1
            chat.message = THINKING
            mChatAdapter.notifyDataSetChanged()
        }
        mDatabind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                // Example: with 5 items, a fully visible index 4 gives true; if the last item is
                // only partly shown, index 3 gives false. With an empty list, both sides are -1,
                // which gives true.
                isUserAtBottom = lastVisibleItemPosition == itemCount - 1
            }
        })
        // Initial request before any user input; when it returns, the list is still empty, so the
        // observer adds the answer as the first left entry.
        chat()
        viewModel.recommendList()
        mDatabind.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本发生变化之前回调，可以在这里执行一些操作
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本发生变化时回调，可以在这里执行一些操作
            }

            // The send icon switches to its active image only while the input has text.
            override fun afterTextChanged(s: Editable?) {
                // 在文本发生变化后回调，可以在这里执行一些操作
                mDatabind.ivSend.load(if (mDatabind.et.content().isNotEmpty()) R.mipmap.ic_chat_send else R.mipmap.ic_send_chat_02)
            }
        })
        mDatabind.ivSend.setOnClickListener {
            if (mDatabind.et.content().isEmpty()) return@setOnClickListener
            // Stops earlier placeholders from spinning; a failed entry reset this way also loses
            // its retry icon.
            mChatAdapter.data.forEach {
                if (it.type == 0 && it.status != 0) {
                    it.status = 0
                }
            }
            mChatAdapter.notifyDataSetChanged()
            mChatAdapter.addData(Chat(1, mDatabind.et.content()))
            // The input is read for both the entry and the request before it is cleared.
            viewModel.agentAnswerData(mDatabind.et.content())
            mDatabind.et.clear()
            mChatAdapter.data.forEach { }
            // The placeholder is appended after the user entry so that it is data.last() when the
            // answer arrives.
            mChatAdapter.addData(Chat(0, THINKING, 1))
            // post defers the scroll until the inserted rows have been laid out.
            mDatabind.rv.post {
                mDatabind.rv.smoothScrollToPosition(mChatAdapter.data.size - 1)
            }
        }

    }

    override fun createObserver() {
        // Trace for a non-null result: with [L, R "q", L THINKING status 1], the last left entry
        // gets the answer and status 0. If the last entry is a user entry, the answer is not
        // shown.
        viewModel.mChat.observe(this) {
            if (it != null) {
                val data = mChatAdapter.data
                data.forEach {
                    if (it.type == 0 && it.status != 0) {
                        it.status = 0
                    }
                }
                if (data.isEmpty()) {
                    mChatAdapter.addData(Chat(0, it.answer))
                } else {
                    val last = data.last()
                    if (last.type == 0) {
                        last.status = 0
                        last.message = it.answer
                    }
                }
                mChatAdapter.notifyDataSetChanged()
                mDatabind.rv.post {
                    if (mChatAdapter.data.size > 0) mDatabind.rv.smoothScrollToPosition(
                        mChatAdapter.data.size - 1
                    )
                }
            } else {
                // A null result is treated as a failure.
                val data = mChatAdapter.data
                data.forEach {
                    if (it.type == 0 && it.status != 0) {
                        it.status = 0
                    }
                }
                if (data.isNotEmpty()) {
                    val last = data.last()
                    if (last.type == 0) {
                        last.message = MORE_PEOPLE_USE
                        // Status 2 makes convert show the refresh icon with a retry click handler.
                        last.status = 2
                    }
                    mChatAdapter.notifyDataSetChanged()
                }
                mDatabind.rv.post {
                    if (mChatAdapter.data.size > 0) mDatabind.rv.smoothScrollToPosition(
                        mChatAdapter.data.size - 1
                    )
                }
            }
        }
        viewModel.mRecommendList.observe(this) {
            // The `val` field of each recommendation becomes the text of a chip.
            val map = it.map { it.`val` }
            // Each emission installs a new adapter, replacing the previous chips and their click
            // handler.
            val adapter = ItemAdapter()
            mDatabind.rv01.adapter = adapter
            adapter.setNewInstance(map.toMutableList())
            adapter.setOnItemClickListener { _, _, position ->
                val data = adapter.data[position]
                // This path calls sendSseMessage before agentAnswerData, which the send button
                // does not do.
                viewModel.sendSseMessage(data)
                mChatAdapter.addData(Chat(1, data))
                viewModel.agentAnswerData(data)
                mDatabind.et.clear()

                // Unlike the send button, a still-loading entry (status 1) first gets its text
                // changed to MORE_PEOPLE_USE before being reset to 0. So an unanswered placeholder
                // ends up showing the failure text with no icon.
                mChatAdapter.data.forEach {
                    if (it.type == 0 && it.status != 0) {
                        it.message =
                            if (it.status == 1) MORE_PEOPLE_USE else it.message
                        it.status = 0
                    }
                }
                mChatAdapter.notifyDataSetChanged()
                mChatAdapter.addData(Chat(0, THINKING, 1))

                mDatabind.rv.post {
                    if (mChatAdapter.data.size > 0) mDatabind.rv.smoothScrollToPosition(
                        mChatAdapter.data.size - 1
                    )
                }
            }
        }
    }


    /**
     * Asks the view model for an answer with no message argument.
     */
    fun chat() {
        viewModel.agentAnswerData()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun dismissLoading() {
    }

    override fun layoutId() = R.layout.activity_chat

    override fun showLoading(message: String) {
    }

    /**
     * message and status are mutable because the activity changes existing entries rather than
     * replacing them.
     */
    data class Chat(
        val type: Int, // 0 左 1 右
        var message: String,
        var status: Int = 0, // 0 成功 1 加载中 2 失败
    )

    private class ChatAdapter :
        BaseQuickAdapter<Chat, BaseViewHolder>(R.layout.rv_item_chat_item) {
        /**
         * Invoked only from the refresh icon of an entry with status 2.
         */
        var mOnRetryClick: ((Chat) -> Unit)? = null

        fun setOnRetryClickListener(l: (Chat) -> Unit) {
            mOnRetryClick = l
        }

        /**
         * Animators are keyed by adapter position, so binding and recycling can cancel the one
         * tied to a row.
         */
        private val runningAnimations = SparseArray<ObjectAnimator>()

        private fun startRotation(view: View, position: Int) {
            // One full turn per second, linear, repeating until it is cancelled.
            val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
            animator.duration = 1000
            animator.interpolator = LinearInterpolator()
            animator.repeatCount = ValueAnimator.INFINITE
            animator.start()
            runningAnimations.put(position, animator)

        }

        /**
         * Cancels and detaches the animator if one is stored for the position, then removes the
         * key either way.
         */
        private fun stopAnimation(position: Int) {
            val animator = runningAnimations.get(position)
            if (animator != null) {
                animator.cancel()
                animator.removeAllListeners() // 移除所有监听器
            }
            runningAnimations.remove(position)
        }


        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            // After a removal, adapterPosition can be -1, in which case no animator is found.
            stopAnimation(holder.adapterPosition)
        }

        override fun convert(holder: BaseViewHolder, item: Chat) {
            // Holders are reused, so any rotation started for this position is stopped before the
            // row is rebound.
            stopAnimation(holder.adapterPosition)
            val ivLeft = holder.getView<ImageView>(R.id.ivLeft)
            val ivRight = holder.getView<ImageView>(R.id.ivRight)
            val ivRefresh = holder.getView<ImageView>(R.id.ivRefresh)
            ivLeft.radius(5)
            ivRight.radius(5)
            ivRight.load(SysConsts.iconUrl, R.mipmap.ic_chat_002)
            val llLeft = holder.getView<LinearLayout>(R.id.llLeft)
            val llRight = holder.getView<LinearLayout>(R.id.llRight)
            if (item.type == 0) {
                holder.setText(R.id.tvContentLeft, item.message)
                llLeft.visible()
                llRight.gone()
                // The icon shows for any nonzero status.
                ivRefresh.setVisibleOrInvisible(item.status != 0)
                // Status 1 shows the loading image; every other status shows the refresh image.
                ivRefresh.load(
                    if (item.status == 1) R.mipmap.ic_chat_loading
                    else R.mipmap.ic_chat_refresh
                )
                when (item.status) {
                    0 -> {
                        // A reused view can keep the angle left by a cancelled animator, so it is
                        // reset here.
                        ivRefresh.rotation = 0f
                    }

                    1 -> {
                        startRotation(ivRefresh, holder.adapterPosition)
                    }

                    2 -> {
                        ivRefresh.rotation = 0f
                        // The click hands the bound entry to the activity, which reuses it as the
                        // new placeholder.
                        ivRefresh.setOnClickListener {
                            mOnRetryClick?.invoke(item)
                        }
                    }


                    else -> {
                        // Status values other than 0, 1 and 2 spin like loading.
                        startRotation(ivRefresh, holder.adapterPosition)
                    }
                }
            } else {
                holder.setText(R.id.tvContentRight, item.message)
                llLeft.gone()
                llRight.visible()
                // User entries never show the refresh icon.
                ivRefresh.gone()
            }
        }
    }

    /**
     * Shows each recommendation string as one chip; taps are handled in the mRecommendList
     * observer.
     */
    class ItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_chat_label) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv, item)
        }
    }

}
