package app.source.base;

import app.net.api.Call2;
import app.net.api.Callback2;

public interface Cancelable<T> {

    void cancel();

    Call2<T> getSource();

    void setSource(Callback2<T> source);
}
