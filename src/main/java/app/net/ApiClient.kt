/*
 * Creates the RetrofitManager singleton if missing, then builds an ApiService from it.
 * requestVerifyToken sends a token verification request asynchronously.
 */
package app.net

import app.verify.TokenVerifier.VerifyErrorCallback
import com.valrobex.privacy.bean.VerifyTokenBean
import retrofit2.Call
import java.util.HashMap

class ApiClient {
    var service: ApiService? = null

    init {
        if (RetrofitManager.instance == null) {
            RetrofitManager.instance = RetrofitManager()
        }
        service = RetrofitManager.instance!!.retrofit.create(ApiService::class.java)
    }

    fun requestVerifyToken(token: String,
                           verifyTokenCallback: VerifyCallback?,
                           error: VerifyErrorCallback) {
        val map: MutableMap<String, String> = HashMap()
        map["token"] = token
        // The token map goes through RequestSigner.sign with the path string. If service is null,
        // call is null and neither callback runs.
        val call: Call<VerifyTokenBean>? = service?.verifyToken(RequestSigner.sign("applicaSepara36/verifyToken", map))
        call?.enqueue(ApiCallback(verifyTokenCallback, error))
    }

    companion object {
        @JvmField
        var instance: ApiClient? = null
    }
}
