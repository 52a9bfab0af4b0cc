package app.net.request2;

public interface Listener {
}
