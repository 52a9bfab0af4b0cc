/*
 * Keeps a Retrofit instance for subclasses, which build Retrofit calls in createCall. A static
 * accessor reads a holder's retrofit field.
 */
package app.net.call.base;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.net.api.ApiCall;

public abstract class CallHolder {

    public Retrofit retrofit;

    public abstract Call createCall(Retrofit retrofit);

    public final ApiCall getCall() {
        throw null;
    }

    public static final Retrofit getRetrofit(
            CallHolder holder
    ) {
        // A null holder makes this throw NullPointerException.
        return holder.retrofit;
    }
}
