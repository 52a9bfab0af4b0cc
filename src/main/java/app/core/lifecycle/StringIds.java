package app.core.lifecycle;

public final class StringIds {
    public static final int cancelTextRes = 2131100001;
    public static final int promptTextRes = 2131100004;
}
