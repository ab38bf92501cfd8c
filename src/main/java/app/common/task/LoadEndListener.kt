/*
 * A Glide request listener that runs onLoadEnd once a load finishes, either way; subclasses
 * override only that hook.
 */
package app.common.task

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A step run when an image load ends, loaded or failed; the load itself goes on as usual. */
abstract class LoadEndListener : RequestListener<Drawable> {
  open fun onLoadEnd() {}

  /**
   * Returning false lets Glide show its error drawable on the target as it would without a
   * listener.
   */
  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
    onLoadEnd()
    return false
  }

  /**
   * The same false return lets Glide set the loaded image itself.
   */
  override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?,
      isFirstResource: Boolean): Boolean {
    onLoadEnd()
    return false
  }
}
