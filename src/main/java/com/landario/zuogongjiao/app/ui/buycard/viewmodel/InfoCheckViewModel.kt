package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.buycard.bean.IcCardCheckListBean
import com.landario.zuogongjiao.app.ui.card.bean.GetIcProductDetailBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class InfoCheckViewModel: BaseViewModel() {
    var mBaseData:  MutableList<IcCardCheckListBean.BaseMsgListDTO> = ArrayList()

    var mPicData:  MutableList<IcCardCheckListBean.PicMsgListDTO> = ArrayList()

    var mIcProductDetail:MutableLiveData<GetIcProductDetailBean?> = MutableLiveData()

    //核查单ID
    var mVerifyId : String = ""

    //订单ID
    var mOrderId : String = ""

    fun getICCardDetail(
        id:String,
        success: (result: GetIcProductDetailBean?) -> Unit,
        failed: () -> Unit
    ){
        // success runs only for a non-null result. A null result calls neither success nor failed.
        requestFlow<GetIcProductDetailBean>(block = {
            apiService.getICProductDetail(HashMap<String?, Any?>()
                .apply {
                    put("id",id)
                }.toRequestBody())
        }, success = {
            it?.let { it1 -> success(it1) }
        }, error = {
            failed()
            it.printStackTrace()
        }, isShowDialog = true)
    }

    fun getCheckInfoList(
          picId : String,
          baseId: String ,
        success: (result: IcCardCheckListBean?) -> Unit,
              failed: () -> Unit
    ) {
        requestFlow<IcCardCheckListBean>(block = {
            apiService.getIcCardCheckList(HashMap<String?, Any?>()
                .apply {
                    // Empty ids are left out, not sent as empty strings.
                    if(picId.isNotEmpty()){
                        put("pic_msg_id",picId)
                    }
                   if(baseId.isNotEmpty()){
                       put("base_msg_id",baseId)
                   }
                }.toRequestBody())
        }, success = {
            it?.let { it1 -> success(it1) }
        }, error = {
            failed()
            it.printStackTrace()
        })
    }

    fun uploadFile(
        file: File,
        success: (result: String?) -> Unit,
        failed: () -> Unit
    ) {
        // The file name is stamped to the second, so two uploads in the same second get the same
        // name.
        requestFlow<String>(block = {
            val fileName = "backurl${SimpleDateFormat("yyyyMMddHHmmss").format(Date())}.jpg"
            val parts = MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("file", fileName, RequestBody.create("image/png".toMediaTypeOrNull(), file))
                .build()

            apiService.uploadFile(parts.parts.toMutableList())
            apiService.uploadFile(parts.parts)
        }, success = {
            it?.let { it1 -> success(it1) }
        }, error = {
            it.printStackTrace()
            failed()
            Toaster.show("上传图片失败")
        })
    }


    fun saveCheckList(
        success: (result: String?) -> Unit,
        failed: () -> Unit
    ){
        // The JSON is built inside the request block, so it uses mBaseData, mPicData and mOrderId
        // as they are when the request runs.
        requestFlow<String>(block = {
                //拼接基础
                val jsonObject = JSONObject()
                val jsonArray = JSONArray()
                val jsonPicArray = JSONArray()
                if(mOrderId.isNotEmpty()){
                    // order_id is omitted rather than sent empty.
                    jsonObject.put("order_id",mOrderId)
                }
                for (basebean in mBaseData){
                        // Fields left blank are dropped, even when is_required is set. Nothing
                        // here blocks saving when a required field is empty.
                        if(basebean.mInputText.isNotEmpty()){
                            val baseItem =  JSONObject()
                            baseItem.put("k0",basebean.check_name)
                            baseItem.put("k1",basebean.mInputText)
                            baseItem.put("k2",basebean.is_required)
                            jsonArray.put(baseItem)
                        }
                    }
                jsonObject.put("text_msg",jsonArray)

                for (picbean in mPicData){
                    val picItem = JSONObject()
                    val picItemArray = JSONArray()
                    val requireBean = JSONObject()
                    // The first entry of every group's array is always the required flag, with
                    // is_required sent as a string in k1. Picture entries follow it.
                    requireBean.put( "k0","是否必填")
                    requireBean.put( "k1",picbean.is_required.toString())
                    picItemArray.put(requireBean)
                    for (picItemData in picbean.mPictureItem){
                        // Slots with no uploaded URL are left out, so the array holds only the
                        // pictures that were uploaded.
                        if(picItemData.fileUrl.isNotEmpty()){
                            val bean = JSONObject()
                            bean.put("k0",picItemData.name)
                            bean.put("k1",picItemData.fileUrl)
                            picItemArray.put(bean)
                        }
                    }
                    // Each photo group becomes an object with one key, its check_name, holding
                    // that array. The group is sent even when no picture was uploaded, with only
                    // the required-flag entry.
                    picItem.put(picbean.check_name,picItemArray)
                    jsonPicArray.put(picItem)
                }

                jsonObject.put("pic_msg",jsonPicArray)
                apiService.saveCheckMessage(jsonObject.toRequestBody())

        }, success = {
            it?.let { it1 -> success(it1) }
        }, error = {
            failed()
            Toaster.show("保存失败!")
            it.printStackTrace()
        })
    }
}
