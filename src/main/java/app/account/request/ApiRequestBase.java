package app.account.request;

import app.account.request.callback.Call2;

public abstract class ApiRequestBase<T> implements Call2<T> {
}
