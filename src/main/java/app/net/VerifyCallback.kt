package app.net

import com.valrobex.privacy.bean.VerifyTokenBean

/** Success handler of ApiClient.requestVerifyToken. */
interface VerifyCallback : (VerifyTokenBean) -> Any?
