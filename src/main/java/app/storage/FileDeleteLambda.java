package app.storage;

import app.ui.FileUtils;

import n.y.b.a;

public final class FileDeleteLambda extends n.y.c.k implements a<n.r> {
    public final String path;

    public FileDeleteLambda(String path) {
        super(0);
        this.path = path;
    }

    /**
     * Each call deletes the file at the stored path again.
     */
    @Override
    public Object b() {
        FileUtils.deleteFile(this.path);
        return n.r.a;
    }
}
