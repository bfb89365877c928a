package app.net

import com.elmemex.base.bean.UserBean

/** ApiCallback for the refreshed user; its caller gives the error handler first. */
class UserCallback(error: (String) -> Any?, success: (UserBean) -> Any?) : ApiCallback<UserBean>(success, error)
