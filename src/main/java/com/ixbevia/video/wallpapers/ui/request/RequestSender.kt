/*
 * Posts the request text with the stored user name, or an empty one when none is stored, on the io
 * scheduler and answers on the main thread. Loading is hidden after success and failure alike;
 * only success runs onSent. The call is added to the view model's disposables.
 */
@file:JvmName("RequestSender")

package com.ixbevia.video.wallpapers.ui.request

import app.model.ApiConstants
import com.ixbevia.video.wallpapers.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The request screen's send: posts the user's request text, with the user's name, through the
 * view model's repository to the server's request address; [onSent] runs once the server took it.
 */
fun RequestViewModel.sendRequest(text: String, onSent: Runnable) {
    showLoading(false)
    disposables.add(apiClient.sendRequest(ApiConstants.requestUrl, storage.username ?: "", text)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doFinally { hideLoading() }
        .subscribe({ onSent.run(); showMessage(R.string.request_sent) }, { showMessage(R.string.request_failed) }))
}
