package org.n.account.parts.api;

/** The account part's API, handed to AccountApiHolder once. */
public interface AccountPartApi {
}
