package app.net.call.base;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.api.ApiCall;

public abstract class CallHolder {

    public Retrofit state;

    public abstract Call createCall(Retrofit state);

    public final ApiCall getCall() {
        throw null;
    }

    public static final Retrofit getState(
            CallHolder holder
    ) {
        return holder.state;
    }
}
