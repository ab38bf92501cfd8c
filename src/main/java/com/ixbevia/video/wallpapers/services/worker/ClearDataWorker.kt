/*
 * Background work that wipes stored app data by running the file cleaner and then emptying the
 * cached-response table through the database passed in at construction.
 */
package com.ixbevia.video.wallpapers.services.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.video.wallpapers.core.utils.files.cleaner.DataCleaner

import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase

class ClearDataWorker(
    val database: AppDatabase,
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        // Failures are ignored; the work always reports success.
        try {
            DataCleaner.clear()
            // Runs only if the cleaner returned normally, so an exception there leaves cached
            // responses in place.
            database.cachedResponseDao().clearAll()
            return Result.success()
        } catch (e: Exception) {
            return Result.success()
        }
    }
}
