package app.net.call.base;

import u441u430u442u43c.u430u430u430u440;
import u441u430u442u43c.u437u43cu441u441_2;

import app.net.api.Call2;

public abstract class CallHolder {

    public u437u43cu441u441_2 state;

    public abstract u430u430u430u440 createCall(u437u43cu441u441_2 state);

    public final Call2 getCall() {
        throw null;
    }

    public static final u437u43cu441u441_2 getState(
            CallHolder holder
    ) {
        return holder.state;
    }
}
