package unnamed;

import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;

/** An output a camera writes to: its image format, size and the surface it will have. */
public abstract class OutputConfig {
    public final int imageFormat;
    public final Size size;

    protected OutputConfig(int imageFormat, Size size) {
        this.imageFormat = imageFormat;
        this.size = size;
    }

    public abstract ListenableFuture getFuture();
}
