/*
 * Abstract base for AccountRequest types that adds no members of its own.
 */
package app.account.request;

import app.account.request.callback.AccountRequest;

public abstract class ApiRequestBase<T> implements AccountRequest<T> {
}
