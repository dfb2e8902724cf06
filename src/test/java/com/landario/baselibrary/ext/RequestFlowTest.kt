package com.landario.baselibrary.ext

import android.os.Looper
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.net.ApiService
import com.landario.baselibrary.net.AppException
import com.landario.baselibrary.net.NetworkApi
import com.landario.baselibrary.net.ServerSetting
import com.landario.zuogongjiao.app.Screens.waitFor
import com.landario.zuogongjiao.app.base.MyApplication
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.ui.citys.CityBean
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.POST
import stubserver.StubServer

/**
 * requestFlow against the stub server, through NetworkApi's client and the server setting: a
 * known city code comes back as data on the main thread, a request the server refuses comes back
 * as an AppException with the server's code and message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RequestFlowTest {

    /** One path of the app's ApiServiceImp, under the host the app names. */
    interface CityApi : ApiService {
        @POST("zgj-web-api/api/city/getMatchCityCode")
        suspend fun getMatchCityCode(@Body body: RequestBody): ApiResponseOne<CityBean>
    }

    class CityViewModel : BaseViewModel() {
        private val api = NetworkApi().getApi(CityApi::class.java, "http://app-server.example:41886/")

        fun match(params: HashMap<String, Any>, success: (CityBean) -> Unit, failed: (AppException) -> Unit) {
            requestFlow({ api.getMatchCityCode(requestBodyCreate(params)) }, success, failed)
        }
    }

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(ServerSetting.PROPERTY, server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    @Test
    fun dataAndErrorBodyArriveOnTheMainThread() {
        val vm = CityViewModel()
        var city: CityBean? = null
        var error: AppException? = null

        vm.match(hashMapOf("code" to "130400"), { city = it; assertEquals(Looper.getMainLooper(), Looper.myLooper()) }, { error = it })
        waitFor { city != null || error != null }
        assertEquals(null, error)
        assertEquals("邯郸市", city!!.cityName)

        city = null
        vm.match(hashMapOf(), { city = it }, { error = it })
        waitFor { city != null || error != null }
        assertEquals(null, city)
        assertEquals(400, error!!.errorCode)
        assertEquals(true, error!!.errorMsg.isNotEmpty())
    }
}
