/*
 * Posts notifications on one app channel. The Bundle overload takes the texts from TITLE and
 * MESSAGE and adds a large picture when one is given. A tap starts SplashActivity with the bundle
 * as extras. The NotifyModel overload turns a server model into such a bundle and waits for the
 * wallpaper's image first, so it belongs off the main thread.
 */
package app.common.shared.base.util.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.core.bitmap.BitmapLoader
import com.google.gson.Gson
import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.model.NotifyModel
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity

/**
 * Posts the workers' notifications: the TITLE and MESSAGE of the bundle, with the picture where
 * given; a tap opens the app with the whole bundle (DATA, ACTION ...) as the launch extras.
 */
object NotificationSender {
    const val CHANNEL_ID = "wallpapers"

    @JvmStatic
    fun send(bundle: Bundle, bitmap: Bitmap?) {
        val context: Context = App.getContext()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from Android O; creating the same ID again on each send keeps a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The same content replaces its own notification; other contents stand beside it.
        val id = (bundle.getString("ACTION") + bundle.getString("DATA")).hashCode()
        // NEW_TASK lets a non-activity context start the splash; CLEAR_TOP removes activities
        // above an existing SplashActivity.
        val intent = Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtras(bundle)
        // FLAG_IMMUTABLE is added only from Android M, where it exists. With the content's id as
        // the request code, FLAG_UPDATE_CURRENT refreshes the extras of that content's earlier
        // intent, while other contents keep their own. A bundle without ACTION and DATA hashes the
        // text "nullnull".
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_icon)
            .setContentTitle(bundle.getString("TITLE"))
            .setContentText(bundle.getString("MESSAGE"))
            .setContentIntent(PendingIntent.getActivity(context, id, intent, flags))
            .setAutoCancel(true)
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }
        manager.notify(id, builder.build())
    }

    /** A notification the server prepared: its texts, its wallpaper as the DATA and the picture. */
    @JvmStatic
    fun send(model: NotifyModel, action: String) {
        val wallpaper = model.wallpaper
        // The picture is loaded before posting; load returns null on any failure, which leaves a
        // text-only notification.
        send(Bundle().apply {
            putString("TITLE", model.title)
            putString("MESSAGE", model.message)
            // DATA carries the wallpaper as JSON when the model has one, else its hashtag.
            putString("DATA", if (wallpaper != null) Gson().toJson(wallpaper) else model.hashTag)
            putString("ACTION", action)
        }, wallpaper?.let { BitmapLoader.load(it.toUrl(false, true), null) })
    }
}
