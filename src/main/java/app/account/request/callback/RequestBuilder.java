package app.account.request.callback;

public interface RequestBuilder<T> {
    AccountRequest build();

    RequestBuilder setTimeout(int method);

    RequestBuilder withBodyObject(Object body);

    RequestBuilder setTag(String url);

    RequestBuilder setCallback(NetCallback callback);

    RequestBuilder setResultParser(ResultParser parser);

    RequestBuilder setConverter(Converter converter);
}
