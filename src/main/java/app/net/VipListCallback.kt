package app.net

import com.valrobex.privacy.bean.VipListBean

/** ApiCallback for the plan list; success receives the plans (the body's data). */
class VipListCallback(success: (List<VipListBean.VipListItemBean>) -> Any?, error: (String) -> Any?) :
    ApiCallback<VipListBean>({ success(it.data) }, error)
