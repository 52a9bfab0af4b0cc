package cloud;

/** A prefetch request: k forces a refresh past the stored items' time to live. */
public class ah {
    public final boolean k;

    public ah(boolean k) {
        this.k = k;
    }
}
