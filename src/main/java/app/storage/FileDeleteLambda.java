/*
 * Zero-argument Kotlin callback that deletes the file at the path given at construction,
 * delegating to FileUtils, and returns Unit.
 */
package app.storage;

import app.ui.FileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileDeleteLambda extends Lambda<Unit> implements Function0<Unit> {
    public final String path;

    public FileDeleteLambda(String path) {
        super(0);
        this.path = path;
    }

    @Override
    public Unit invoke() {
        return (Unit) deleteFile();
    }

    public Object deleteFile() {
        // This runs on each invoke, so invoking twice asks for the deletion twice.
        FileUtils.deleteFile(this.path);
        return Unit.INSTANCE;
    }
}
