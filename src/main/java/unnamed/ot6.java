package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The empty iterator. */
public final class ot6 implements Iterator<Object> {
    public static final ot6 INSTANCE = new ot6();

    private ot6() {}

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
