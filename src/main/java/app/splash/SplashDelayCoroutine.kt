/*
 * Waits an optional delay, then marks the splash view model ready by setting readyLiveData to
 * true.
 */
package app.splash

import com.ixbevia.video.wallpapers.ui.splash.SplashViewModel
import kotlinx.coroutines.delay

class SplashDelayCoroutine(
    private val viewModel: SplashViewModel,
    private val delayMillis: Long,
){
    suspend fun run(){
        // A zero or negative delay skips waiting, so readiness is signalled immediately.
        if (delayMillis > 0)
            delay(delayMillis)
        viewModel.readyLiveData.value = true
    }
}
