/*
 * Implements the referrer state listener through a dynamic proxy, reacting only to a service
 * disconnect.
 */
package referrer;

import android.os.Handler;
import android.os.Looper;

import app.dispatch2.DispatchRunnable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Answers the referrer state listener: a service disconnect is posted to the main thread. */
public final class ReferrerListenerHandler implements InvocationHandler {
    private final ReferrerClient referrer;

    public ReferrerListenerHandler(ReferrerClient referrer) {
        this.referrer = referrer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Methods declared by Object, such as hashCode or toString, run on this handler itself so
        // the proxy behaves as an ordinary object.
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
        if (method.getName().equals("onInstallReferrerServiceDisconnected")) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(23, referrer));
        }
        // Every other listener method is answered with null and no action.
        return null;
    }
}
