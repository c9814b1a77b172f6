/*
 * A one-method interface through which implementers handle a logout.
 */
package com.dalbelia.basemodule.request;

public interface IBase {
    void logout();
}
