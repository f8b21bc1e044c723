/*
 * Describes an output backed either by a ready Surface or by a SurfaceSource. sourceType records
 * which constructor ran, 0 or 1. getFuture uses it to return either an already completed future of
 * the surface or the source's own future.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceOutputConfig extends OutputConfig {

    public final int sourceType;
    public final Object source;

    public SurfaceOutputConfig(Surface source, Size size, int imageFormat) {
        super(imageFormat, size);
        this.sourceType = 0;
        this.source = source;
    }

    @Override
    public final ListenableFuture getFuture() {
        switch (this.sourceType) {
            case 0:
                return Futures.immediateFuture((Surface) this.source);
            default:
                // Reached for sourceType 1, where source holds a SurfaceSource.
                return ((SurfaceSource) this.source).future;
        }
    }

    public SurfaceOutputConfig(SurfaceSource source, Size size) {
        // This constructor always passes ImageFormat.PRIVATE rather than taking one from the caller.
        super(ImageFormat.PRIVATE, size);
        this.sourceType = 1;
        this.source = source;
    }
}
