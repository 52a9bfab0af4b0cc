package app.account.request;

import java.util.List;

import app.account.request.callback.Call2;
import app.account.request.callback.Converter;
import app.account.request.callback.NetCallback;
import app.account.request.callback.RequestBuilder;
import app.account.request.callback.ResultParser;

public abstract class RequestHolder<T> implements RequestBuilder<T> {
    public ResultParser callback;

    public NetCallback parser;
    public Call2 request;
    public String endpoint;
    public T data;
    public List<Converter> items;
    public int errorMessage;
    public RequestHolder(Call2 request) {
        this.request = request;
    }
}
