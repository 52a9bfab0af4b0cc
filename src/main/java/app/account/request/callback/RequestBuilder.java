/*
 * Sets up a request step by step: method, URL, body, parser, converter and callback. Each setter
 * returns the builder, and build makes the request.
 */
package app.account.request.callback;

public interface RequestBuilder<T> {
    AccountRequest build();

    RequestBuilder method(int method);

    RequestBuilder withBodyObject(Object body);

    RequestBuilder url(String url);

    RequestBuilder setCallback(NetCallback callback);

    RequestBuilder setResultParser(ResultParser parser);

    RequestBuilder setConverter(Converter converter);
}
