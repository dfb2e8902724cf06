/*
 * Shows one feedback item, looked up by the "id" extra, and lets the user reply to it. initView
 * sets up the three lists and asks the view model to load the item. createObserver then fills the
 * labels, tag list, image list and conversation list from the loaded feedback. After a reply is
 * sent through the dialog opened by next, a successful sendState reloads the same item using the
 * id kept on the view model.
 */
package com.landario.zuogongjiao.app.ui.message.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.ext.view.canSelect
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.EventViewModel
import com.landario.zuogongjiao.app.content.UserEvent
import com.landario.zuogongjiao.app.databinding.ActivityFeedDetailsBinding
import com.landario.zuogongjiao.app.dialog.MessageBottomDialog
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.message.MessageChatAdapter
import com.landario.zuogongjiao.app.ui.message.MessageFeedbackTagAdapter
import com.landario.zuogongjiao.app.ui.message.MessageImageAdapter
import com.landario.zuogongjiao.app.ui.message.viewmodel.AnnouncementDetailsViewModel
import com.landario.zuogongjiao.app.util.DimenUtils
import com.landario.zuogongjiao.app.widget.FlowLayoutManager
import com.landario.zuogongjiao.app.widget.SpaceItemDecoration
import com.lxj.xpopup.XPopup

class FeedbackDetailsActivity : BaseDbActivity<ActivityFeedDetailsBinding>() {
    private val viewModel : AnnouncementDetailsViewModel by viewModels()
    private val tagAdapter = MessageFeedbackTagAdapter()
    private val imageAdapter = MessageImageAdapter()
    private val chatAdapter = MessageChatAdapter()
    private val mEventViewModel: EventViewModel by viewModels()


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActivity(this)
        whiteStatusBarStyle()
        mDatabind.viewTitle.tvTitle.text = getString(R.string.tv_message_feedback_details)
        mDatabind.viewTitle.ivBack.setOnClickListener {
            finish()
        }
        // Without an "id" extra nothing is requested and viewModel.id is not set here, so the
        // later reload after a reply uses whatever id the view model already holds.
        intent.getStringExtra("id")?.let {
            viewModel.getProblemDetail(it)
            // Kept on the view model so the sendState observer can fetch this same item again
            // after a reply.
            viewModel.id = it
        }
        initRvTag()
        initRvImage()
        initChatRv()
        mEventViewModel.userEvent(UserEvent.APP_SCAN_USER_NOTICE.type)
    }

    private fun initChatRv() {
        mDatabind.rvMessage.adapter = chatAdapter
    }

    private fun initRvImage() {
        mDatabind.rvImage.adapter = imageAdapter
    }

    private fun initRvTag() {
        val manager = FlowLayoutManager(this, true)
        // The same dp_4 dimension is passed through dp2px for the last two of the four spacing
        // arguments; the first two are zero.
        mDatabind.rvTag.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                DimenUtils.dp2px(this, resources.getDimension(R.dimen.dp_4)),
                DimenUtils.dp2px(this, resources.getDimension(R.dimen.dp_4))
            )
        )
        mDatabind.rvTag.layoutManager = manager
        mDatabind.rvTag.adapter = tagAdapter
    }

    /**
     * Both observers are tied to this activity's lifecycle, so updates arrive only while it is
     * active.
     */
    override fun createObserver() {
        viewModel.feedback.observe(this){ feedback ->
            feedback?.let {
                it.feedbackProblem?.let {
                    mDatabind.tvFeedType.text = "问题类型:"+it.tag_desciption
                    mDatabind.tvFeedDescription.text = it.content?.let { content ->
                        "问题描述:$content"
                    } ?: "问题描述:"
                    // 1: pending, 2: in progress, 3: resolved
                    when(it.handle_state){
                        // States 1 and 2 differ only in their label. Any value other than 1, 2 or
                        // 3 matches no branch and leaves the previous label and visibility
                        // unchanged.
                        1 -> {
                            mDatabind.tvFeedState.text = "待处理"
                            mDatabind.tvFeedState.canSelect(false)
                            mDatabind.viewBottom.visible()
                            mDatabind.tvNext.visible()
                        }
                        2 -> {
                            mDatabind.tvFeedState.text = "处理中"
                            mDatabind.tvFeedState.canSelect(false)
                            mDatabind.viewBottom.visible()
                            mDatabind.tvNext.visible()
                        }
                        // Only a resolved item hides the reply bar and the next button and marks
                        // the state label selectable.
                        3 -> {
                            mDatabind.tvFeedState.text = "已解决"
                            mDatabind.tvFeedState.canSelect(true)
                            mDatabind.viewBottom.gone()
                            mDatabind.tvNext.gone()
                        }
                    }

                    // image_url is a comma-separated list, so "a.jpg,b.jpg" gives two images and
                    // "a.jpg" gives one. An empty string hides the image list, while a null url
                    // leaves the list untouched.
                    it.image_url?.let { url ->
                        if(url.isNotEmpty()){
                            val imgList = mutableListOf<String>()
                            if(url.contains(",")){
                                imgList.addAll(url.split(",").toMutableList())
                            }else{
                                imgList.add(url)
                            }
                            imageAdapter.setList(imgList)
                        }else{
                            mDatabind.rvImage.gone()
                        }

                    }
                    // Split the same way as image_url. Unlike the image list, the tag list is made
                    // visible again whenever it has entries.
                    it.problems?.let { problems ->
                        if(problems.isNotEmpty()){
                            val tagList = mutableListOf<String>()
                            if(problems.contains(",")){
                                tagList.addAll(problems.split(",").toMutableList())
                            }else{
                                tagList.add(problems)
                            }
                            tagAdapter.setList(tagList)
                            mDatabind.rvTag.visible()
                        }else{
                            mDatabind.rvTag.gone()
                        }
                    }

                }
            }
            // The conversation is set even when feedbackProblem is null, so replies still show
            // without the item's details.
            feedback?.feedbackProblemCommentList?.let { list ->
                chatAdapter.setList(list)
            }
        }
        // A true result reloads the item so the new reply appears in the conversation list. A
        // false result shows a failure toast, and null is ignored.
        viewModel.sendState.observe(this){
            it?.let {
                if(it){
                    viewModel.getProblemDetail(viewModel.id)
                }else{
                    Toaster.show("回复失败，请稍候再试")
                }
            }
        }
    }

    /**
     * The dialog receives viewModel::send as its callback, and the outcome comes back through the
     * sendState observer rather than here.
     */
    fun next(view: View){
        XPopup.Builder(this).hasNavigationBar(true)
            .asCustom(MessageBottomDialog(this, viewModel::send)).show()
    }

    override fun layoutId(): Int = R.layout.activity_feed_details

    /**
     * Both loading hooks are empty, so the base activity's loading requests show nothing on this
     * screen.
     */
    override fun showLoading(message: String) {}

    override fun dismissLoading() {}
}
