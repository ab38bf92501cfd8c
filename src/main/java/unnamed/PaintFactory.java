/*
 * Builds anti-aliased Paint objects on demand through Function0, with the index selecting the
 * colour and the four static instances covering indices 0 to 3. Each invoke call creates a new
 * Paint, so a caller owns the result and changes to one Paint do not affect another.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final PaintFactory bluePaint = new PaintFactory(3);
    public static final PaintFactory blackPaint = new PaintFactory(1);
    public static final PaintFactory creamPaint = new PaintFactory(2);
    public static final PaintFactory yellowPaint = new PaintFactory(0);
    public final int index;

    public PaintFactory(int index) {
        super(0);
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Paint invoke() {
        int i = this.index;
        if (i == 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#ffc120"));
            return paint;
        } else if (i == 1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            return paint;
        } else if (i == 2) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(251, 245, 227));
            return paint;
        } else if (i == 3) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#0094ff"));
            // SRC_IN keeps the source colour only where the destination already has pixels, so
            // this paint tints existing shapes instead of filling new area.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            return paint;
        } else {
            // Index values outside 0 to 3 throw a NullPointerException.
            throw null;
        }
    }
}
