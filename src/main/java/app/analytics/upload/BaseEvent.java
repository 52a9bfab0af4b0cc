package app.analytics.upload;

public abstract class BaseEvent {


    public abstract String getPrefix();

    public abstract int getKind();

    public abstract String getName();


}
