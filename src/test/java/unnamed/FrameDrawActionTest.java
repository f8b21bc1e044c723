package unnamed;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameDrawActionTest {
    @Test
    public void everyKindPaintsTheResolvedColourOnTheArea() {
        List<Object> drawn = new ArrayList<>();
        DrawTarget target = new DrawTarget(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                drawn.add(rect);
                drawn.add(paint.getColor());
            }
        });
        ColorSource source = new ColorSource(Color.pack(Color.RED), Color.pack(Color.GREEN), Color.pack(Color.BLUE), Color.pack(Color.GRAY));
        RectF area = new RectF(0, 0, 4, 2);
        for (int kind = 0; kind < 3; kind++) {
            new FrameDrawAction(source, kind != 1, kind).invoke(target, new ColorMap(area));
        }
        assertEquals(List.of(area, Color.RED, area, Color.BLUE, area, Color.RED), drawn);
    }
}
