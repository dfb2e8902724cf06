/*
 * Backs an opinion feedback screen: it loads feedback tags, uploads the picked photos and submits
 * the feedback form, publishing each outcome through LiveData for the UI to observe. Every network
 * call goes through request with three blocks: the call, the success handler and the failure
 * handler. The caller sets fields such as selectTag, stationId, vehicleId and photoData before
 * uploads or submit reads them.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.request
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.mine.model.FeedbackTag
import com.landario.zuogongjiao.app.ui.mine.model.PhotoBean
import com.landario.zuogongjiao.app.ui.mine.model.UploadImages
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.util.HashMap

class OpinionFeedbackViewModel : BaseViewModel() {
     /**
      * Holds top-level tags, filled only when getTagList runs with first = true; tagDetails
      * receives every other tag lookup.
      */
     var tag = MutableLiveData<ArrayList<FeedbackTag>>()
     var tagDetails = MutableLiveData<ArrayList<FeedbackTag>>()
     /**
      * Starts false, becomes true when submit succeeds and is set to false again when it fails.
      */
     var submitState = MutableLiveData<Boolean>(false)
     /**
      * Holds the upload result list, or null after a failed upload.
      */
     var uploadState = MutableLiveData<ArrayList<UploadImages>>()

     var problems = ""
     var pId: Int = -1
     var stationId:String = ""
     var vehicleId:String = ""
     var selectTag:FeedbackTag? = null
     var photoData: MutableList<PhotoBean> = ArrayList()

    /**
     * Sends id as pId. The first flag picks which LiveData gets the result, and on failure that
     * same LiveData is set to null, so a failed first load clears tag and leaves tagDetails
     * untouched.
     */
    fun getTagList(id: Int, first: Boolean = false) {
        request(
            {
                getApiService().getTagList(
                    requestBodyCreate(this,
                        HashMap<String, Any>().apply {
                            put("pId", id)
                        })
                )
            },
            {
                if (first) {
                    tag.value = it
                } else {
                    tagDetails.value = it

                }
            },
            {
                if (first) {
                    tag.value = null
                } else {
                    tagDetails.value = null
                }
            }
        )
    }


    /**
     * Builds one multipart form with a "files" part for each qualifying photo, named after its
     * file; if no photo qualifies, an empty parts list is still sent.
     */
    fun uploads() {
        request(
            {
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                // Only locally picked photos (type 0) with a file are uploaded
                photoData.onEach {
                    val file = it.path
                    if (it.type == 0 && file != null) {
                        val requestBody =
                            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        builder.addFormDataPart("files", file.name, requestBody)
                    }
                }
                getApiService().uploads(builder.build().parts)
            }, {
                uploadState.value = it
            }, {
                uploadState.value = null
                it.printStackTrace()
            }
        )
    }

    /**
     * The problems parameter shadows the field of the same name, so the request uses the argument,
     * not the field.
     */
    fun submit(image_url: String, phoneNo: String, problems: String, content: String) {
        request({
            getApiService().submit(
                requestBodyCreate(this, HashMap<String, Any>().apply {
                    val rlsVersion = Build.VERSION.RELEASE
                    put("tag_desciption", selectTag?.name ?: "")
                    put(
                        "app_version",
                        StringUtils.getVersionName(BaseApplication.instance)
                    )
                    put("mobile_type", "Android")
                    put("mobile_system_version", rlsVersion)
                    put(
                        "user_name",
                        MMKVUtil.decodeUser("user")?.userName ?: ""
                    )
                    put("user_id", MMKVUtil.decodeUser("user")?.userId ?: "")
                    put("image_url", image_url)
                    // An empty phoneNo falls back to the stored user's phone, and to an empty
                    // string when no user is stored.
                    put(
                        "phoneNo",
                        phoneNo.ifEmpty { MMKVUtil.decodeUser("user")?.phoneNo ?: "" }
                    )
                    // Without a selected tag, both tag_id and tag_desciption are sent as empty
                    // strings.
                    put("tag_id", selectTag?.id ?: "")
                    put("problems", problems)
                    put("content", content)
                    put("vehicleId", vehicleId)
                    put("stationId", stationId)
                    // Prefers the selected city's code, then the located city's code, then an
                    // empty string.
                    put("citycode",
                        MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                            ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: "")
                })
            )
        }, {
            submitState.value = true

        }, {
            Toaster.show("反馈失败，请重试")
            submitState.value = false

        })
    }
}
