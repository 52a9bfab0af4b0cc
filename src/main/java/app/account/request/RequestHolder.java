/*
 * Mutable holder pairing an AccountRequest with its endpoint, method, payload, converters, result
 * parser and callback; the constructor sets only the request, so other fields stay null or zero
 * until assigned.
 */
package app.account.request;

import java.util.List;

import app.account.request.callback.AccountRequest;
import app.account.request.callback.Converter;
import app.account.request.callback.NetCallback;
import app.account.request.callback.RequestBuilder;
import app.account.request.callback.ResultParser;

public abstract class RequestHolder<T> implements RequestBuilder<T> {
    public ResultParser resultParser;

    public NetCallback listener;
    public AccountRequest request;
    public String endpoint;
    public T data;
    public List<Converter> converters;
    public int method;
    public RequestHolder(AccountRequest request) {
        this.request = request;
    }
}
