/*
 * Holds one immutable ServiceBinder reference.
 */
package signin;

import apiclient.ServiceBinder;

public final class SignInHolder {
    public final ServiceBinder binder;

    public SignInHolder(ServiceBinder binder) {
        this.binder = binder;
    }
}
