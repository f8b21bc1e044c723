package unnamed;

import android.view.Surface;

import com.google.common.util.concurrent.SettableFuture;

/** A surface that is provided later; its future completes when it is. */
public final class SurfaceSource {
    public final SettableFuture<Surface> future = SettableFuture.create();
}
