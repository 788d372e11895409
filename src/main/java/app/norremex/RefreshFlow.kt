/*
 * Refreshes the login state by calling the helper's refreshA2 and suspending until its callback
 * answers. It then reports either success or the resolved error message to the callback on the
 * main dispatcher.
 */
package app.norremex

import app.login.model.RefreshCallback
import app.login.model.ThirdResponse
import com.talvotro.pyramid.business.norremex.callback.TripleCommonCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 刷新登录态流程
 */
internal class RefreshFlow(
    private val callback: TripleCommonCallBack,
) {

    suspend fun start() {
        // RefreshCallback resumes this continuation with the helper's response.
        val result = suspendCancellableCoroutine<ThirdResponse> { cont ->
            LoginManager.instance.getHelperInternal().refreshA2(RefreshCallback(cont))
        }
        withContext(Dispatchers.Main) {
            if (result.success) {
                callback.onSuccess()
            } else {
                callback.onShowError(result.resolveMessage())
            }
        }
    }
}
