/*
 * Packs many small deferred actions into one Runnable: the kind fixed at construction picks a
 * branch in run, and payload and target hold that branch's objects, cast to the types the branch
 * expects. Branches cover delivering a pending post, stepping a swipe-dismiss settle on each
 * animation frame, handling Google API connection and sign-in results, forwarding typefaces,
 * values and events, registering a view node, draining a bounded dispatcher queue, completing
 * futures, activity recreation steps, and task listener and continuation callbacks. Any kind
 * without its own branch falls through to launching resolution of a failed connection. Only the
 * drain branch changes state, replacing target with each next task, and the settle and drain
 * branches pass this same instance on to run again.
 */
package app.tasks;

import app.accounts.AccountAccessor;
import app.accounts.AccountAccessorProxy;
import app.accounts.AccountAccessorStub;
import app.accounts.NullChecks;
import app.accounts.ResolveAccountResult;

import app.apis.ApiConnection;
import app.apis.ConnectionManager;
import app.apis.FailedConnection;
import app.apis.LifecycleHost;
import app.apis.ResolutionCallback;
import app.apis.UpdateDialogTask;
import app.apis.ValueSink;

import app.async.CompletionListener;
import app.async.ContinuationRunner;
import app.async.FailureListener;
import app.async.ListenerRelay;
import app.async.ResultTask;
import app.async.SuccessListener;
import app.async.SuccessMapper;
import app.async.Task;
import app.async.TaskExecutionException;
import app.async.TaskExecutorHolder;

import app.bridge.UiExecutor;

import app.concurrent.CompletableResult;

import app.context.EmptyContext;

import app.coroutines.BoundedDispatcher;

import app.dispatch.ErrorReporter;
import app.dispatch.TaskDispatcher;

import app.drag.DragHelper;

import app.events.EventDispatcher;
import app.events.EventPayload;

import app.fonts.FontRequestHolder;

import app.futures.FutureCompleter;

import app.insets.TraceLog;

import app.react.ReactInstanceController;

import app.session.SessionLogger;

import app.shared.ClientConnection;
import app.shared.PendingPost;
import app.shared.PostDispatcher;

import app.signin.SignInResponse;

import app.text.FontCallback;

import app.util.ValueConsumer;

import app.work.QueuedExecutor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.View;

import com.facebook.react.uimanager.K_2;
import com.facebook.react.uimanager.S_2;
import com.facebook.react.uimanager.b0_2;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.reactnativecommunity.geolocation.o_2;
import com.reactnativerestart.RestartModule;
import com.shopify.reactnative.skia.PlatformContext;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * Each constructor call must pair a kind with a payload and target of the types run casts for it,
 * or run fails with ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch taken in run and never changes after construction.
     */
    public final int kind;
    public final Object payload;
    /**
     * Not final because the kind 18 branch stores each next queued task here before running it.
     */
    public Object target;

    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the first constructor but takes payload first; the value of z is not
     * stored.
     */
    public TaskRunnable(Object payload, Object target, int kind, boolean z) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 5 with its own holder, built from 9 and false, which run asks through y for the post to
     * deliver.
     */
    public TaskRunnable(PostDispatcher dispatcher) {
        this.kind = 5;
        this.payload = dispatcher;
        this.target = new o_2(9, false);
    }

    /**
     * Kind 14: payload supplies the drag helper, and target is the view whose animation frames
     * drive each settle step.
     */
    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 14;
        this.payload = swipeDismissBehavior;
        this.target = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 5) {
            o_2 tagHolder = (o_2) this.target;
            PendingPost pending = tagHolder.y();
            // A missing post fails with an exception instead of delivering null.
            if (pending == null) {
                throw new IllegalStateException("No pending post available");
            }
            ((PostDispatcher) this.payload).deliver(pending);
            return;
        }
        if (kind == 14) {
            DragHelper helper = ((SwipeDismissBehavior) this.payload).a;
            if (helper != null) {
                // While keepSettling reports more work, this same runnable is reposted for the
                // next animation frame; once it stops, or there is no helper, nothing is reposted.
                if (helper.keepSettling()) {
                    ((View) this.target).postOnAnimation(this);
                }
            }
            return;
        }
        // Kind 20 applies a connection result: success marks the connection connected and connects
        // the client, and failure is forwarded.
        if (kind == 20) {
            com.google.android.gms.common.a_2 result = (com.google.android.gms.common.a_2) this.target;
            ClientConnection connection = (ClientConnection) this.payload;
            SessionLogger sessionLogger = (SessionLogger) connection.client;
            // With no connection registered under apiKey, the result is dropped.
            ApiConnection apiConnection = connection.manager.connections.get(connection.apiKey);
            if (apiConnection != null) {
                if (result.a()) {
                    connection.connected = true;
                    // Clients that need sign-in connect only with an accessor already stored by
                    // the kind 22 branch; without one, connecting is left to that branch.
                    if (sessionLogger.requiresSignIn()) {
                        if (connection.connected) {
                            AccountAccessor accessor = (AccountAccessor) connection.accountAccessor;
                            if (accessor != null) {
                                sessionLogger.connectService(accessor, (Set) connection.scopes);
                            }
                        }
                    } else {
                        try {
                            // Other clients connect without an accessor, using their default
                            // scopes.
                            sessionLogger.connectService(null, sessionLogger.defaultScopes());
                        } catch (SecurityException securityException) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                            sessionLogger.disconnect("Failed to get service from broker.");
                            // After the client is disconnected, the failure is reported with a new
                            // result built from 10.
                            apiConnection.onConnectionFailed(new com.google.android.gms.common.a_2(10), null);
                        }
                    }
                } else {
                    // Any unsuccessful result goes straight to the connection's failure handler.
                    apiConnection.onConnectionFailed(result, null);
                }
            }
            return;
        }
        if (kind == 12) {
            FontRequestHolder holder = (FontRequestHolder) this.target;
            Typeface typeface = (Typeface) this.payload;
            FontCallback callback = holder.callback;
            // With no callback set, the typeface is dropped.
            if (callback != null) {
                callback.onTypefaceLoaded(typeface);
            }
            return;
        }
        if (kind == 13) {
            ((ValueConsumer) this.target).accept(this.payload);
            return;
        }
        if (kind == 15) {
            ((EventDispatcher) this.target).dispatch((EventPayload) this.payload);
            return;
        }
        if (kind == 16) {
            b0_2 owner = (b0_2) this.payload;
            S_2 registry = owner.d;
            K_2 node = (K_2) this.target;
            // Calls v on the registry's c first, then uses the node's field a as the key, storing
            // the node in map a and true in map b.
            registry.c.v();
            int tag = node.a;
            registry.a.put(tag, node);
            registry.b.put(tag, true);
            return;
        }
        // The target string becomes the message of the exception passed to the payload's handler.
        if (kind == 17) {
            ((PlatformContext) this.payload).a.handleException(new Exception((String) this.target));
            return;
        }
        if (kind == 18) {
            BoundedDispatcher limited = (BoundedDispatcher) this.payload;
            TaskDispatcher dispatcher = limited.dispatcher;
            int runs = 0;
            // Drains queued tasks; after 16 runs it hands itself back to the dispatcher when a dispatch is needed.
            do {
                // Throwables are reported rather than rethrown, so one failing task does not stop
                // the drain.
                try {
                    ((Runnable) this.target).run();
                } catch (Throwable th) {
                    ErrorReporter.report(EmptyContext.instance, th);
                }
                Runnable next = limited.obtainNextTask();
                // An empty queue ends the drain without handing this runnable back to the
                // dispatcher.
                if (next == null) {
                    return;
                }
                this.target = next;
            } while (++runs < 16 || !dispatcher.needsDispatch());
            dispatcher.dispatch(limited, this);
            return;
        }
        if (kind == 19) {
            FutureCompleter completer = (FutureCompleter) this.target;
            CompletableResult future = completer.future;
            try {
                // If trySet reports the future already complete, the IllegalStateException thrown
                // here is caught by the last handler below and passed to setException.
                if (!future.trySet(((Callable) this.payload).call())) {
                    throw new IllegalStateException("Cannot set the result of a completed task.");
                }
            } catch (CancellationException cancellation) {
                // A CancellationException from the callable cancels the future; it is handled
                // ahead of the general Exception handler, which would otherwise catch it.
                if (!future.tryCancel()) {
                    throw new IllegalStateException("Cannot cancel a completed task.");
                }
            } catch (Exception exception) {
                completer.setException(exception);
            }
            return;
        }
        // Kind 0 records the payload as the tracker's current instance.
        if (kind == 0) {
            ((RecreationTracker) this.target).trackedInstance = this.payload;
            return;
        }
        // Kind 1 removes the tracker from the payload application's activity lifecycle callbacks.
        if (kind == 1) {
            ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationTracker) this.target);
            return;
        }
        if (kind == 8) {
            // Each listener branch reads and calls its listener while holding the lock on the
            // relay's delegate; a null listener means nothing runs.
            synchronized (((ListenerRelay) this.payload).delegate) {
                CompletionListener listener = (CompletionListener) ((ListenerRelay) this.payload).listener;
                if (listener != null) {
                    listener.onComplete((Task) this.target);
                }
            }
            return;
        }
        if (kind == 9) {
            synchronized (((ListenerRelay) this.payload).delegate) {
                FailureListener listener = (FailureListener) ((ListenerRelay) this.payload).listener;
                if (listener != null) {
                    // The failure branch passes the task's exception through NullChecks.ensure
                    // before handing it to the listener.
                    Exception exception = ((Task) this.target).getException();
                    NullChecks.ensure(exception);
                    listener.onFailure(exception);
                }
            }
            return;
        }
        if (kind == 10) {
            synchronized (((ListenerRelay) this.payload).delegate) {
                SuccessListener listener = (SuccessListener) ((ListenerRelay) this.payload).listener;
                if (listener != null) {
                    listener.onSuccess(((Task) this.target).getResult());
                }
            }
            return;
        }
        if (kind == 3) {
            QueuedExecutor queuedExecutor = (QueuedExecutor) this.payload;
            try {
                ((Runnable) this.target).run();
                return;
            } finally {
                // runNext sits in finally, so the next queued task starts even when this one
                // throws, and the exception still propagates.
                queuedExecutor.runNext();
            }
        }
        if (kind == 4) {
            try {
                ReactInstanceController controller = (ReactInstanceController) this.target;
                // Any Throwable from this check or from the recreation is caught, and the payload
                // module is passed to RestartModule.a instead.
                TraceLog.assertCondition(controller.initialContextStarted, "recreateReactContextInBackground should only be called after the initial createReactContextInBackground call.");
                controller.recreateReactContextInBackground();
                return;
            } catch (Throwable failure) {
                RestartModule.a((RestartModule) this.payload);
                return;
            }
        }
        if (kind == 21) {
            ValueSink sink = (ValueSink) this.payload;
            Object value = ((androidx.emoji2.text.f_2) this.target).b;
            // A null b is not forwarded to the sink.
            if (value != null) {
                sink.setValue(value);
            }
            return;
        }
        if (kind == 22) {
            ConnectionManager connectionManager = (ConnectionManager) this.payload;
            SignInResponse response = (SignInResponse) this.target;
            com.google.android.gms.common.a_2 signInResult = response.connectionResult;
            // Three outcomes: a failed sign-in result or a failed account result is reported, and
            // otherwise an accessor and scopes are installed; in every case the sign-in client is
            // disconnected at the end.
            if (!signInResult.a()) {
                connectionManager.connection.reportFailure(signInResult);
            } else {
                ResolveAccountResult accountResult = response.resolveAccountResult;
                NullChecks.ensure(accountResult);
                com.google.android.gms.common.a_2 accountStatus = accountResult.connectionResult;
                if (!accountStatus.a()) {
                    Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + accountStatus, new Exception());
                    connectionManager.connection.reportFailure(accountStatus);
                } else {
                    ClientConnection connection = connectionManager.connection;
                    IBinder iBinder = accountResult.accessorBinder;
                    AccountAccessor accessor = null;
                    if (iBinder != null) {
                        int marker = AccountAccessorStub.marker;
                        // queryLocalInterface returns the local object only when the binder lives
                        // in this process; otherwise calls go through a proxy over the binder.
                        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) localInterface;
                        } else {
                            accessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                        }
                    }
                    Set scopes = connectionManager.scopes;
                    // Both accessor and scopes are required; the client connects now only if the
                    // connection is already connected, otherwise the kind 20 branch uses the
                    // stored values later.
                    if (accessor != null && scopes != null) {
                        connection.accountAccessor = accessor;
                        connection.scopes = scopes;
                        if (connection.connected) {
                            ((SessionLogger) connection.client).connectService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        // A missing accessor or missing scopes is reported as a failure built from
                        // 4.
                        connection.reportFailure(new com.google.android.gms.common.a_2(4));
                    }
                }
            }
            // Reached after every outcome above.
            connectionManager.signInClient.disconnect();
            return;
        }
        if (kind == 2) {
            try {
                // performStopWithReason is preferred when found and adds a reason string;
                // otherwise performStop is invoked with the same receiver, target and false.
                Method method = RecreationMethods.performStopWithReason;
                if (method != null) {
                    method.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                    return;
                } else {
                    RecreationMethods.performStop.invoke(this.payload, this.target, Boolean.FALSE);
                    return;
                }
            } catch (RuntimeException runtimeException) {
                // Only the platform's own "Unable to stop" failure is passed on.
                if (runtimeException.getClass() != RuntimeException.class || runtimeException.getMessage() == null || !runtimeException.getMessage().startsWith("Unable to stop")) {
                    // Any other RuntimeException is swallowed.
                    return;
                }
                throw runtimeException;
            } catch (Throwable failure) {
                Log.e("ActivityRecreator", "Exception while invoking performStopActivity", failure);
                return;
            }
        }
        if (kind == 11) {
            ListenerRelay relay = (ListenerRelay) this.payload;
            ResultTask nextTask;
            try {
                // The mapper turns this task's result into the next task; failures in mapping
                // complete the relay instead of propagating.
                nextTask = ((SuccessMapper) relay.delegate).map(((Task) this.target).getResult());
            } catch (TaskExecutionException executionException) {
                // A TaskExecutionException is unwrapped when its cause is an Exception, so
                // listeners see the original failure.
                if (executionException.getCause() instanceof Exception) {
                    relay.onFailure((Exception) executionException.getCause());
                    return;
                }
                relay.onFailure(executionException);
                return;
            } catch (CancellationException cancellation) {
                relay.onCanceled();
                return;
            } catch (Exception exception) {
                relay.onFailure(exception);
                return;
            }
            // The relay then follows the next task's outcome, with all three listeners running on
            // the shared callback executor.
            UiExecutor uiExecutor = TaskExecutorHolder.callbackExecutor;
            nextTask.addOnSuccessListener(uiExecutor, relay);
            nextTask.addOnFailureListener(uiExecutor, relay);
            nextTask.addOnCanceledListener(uiExecutor, relay);
            return;
        }
        if (kind == 7) {
            ContinuationRunner runner = (ContinuationRunner) this.payload;
            ResultTask resultTask = runner.resultTask;
            try {
                // The task returned by the continuation goes to follow; when follow returns false,
                // the runner fails with the NullPointerException below.
                if (runner.follow(runner.continuation.apply((Task) this.target))) return;
            } catch (TaskExecutionException executionException) {
                // Same unwrapping as kind 11, but failures complete resultTask.
                if (executionException.getCause() instanceof Exception) {
                    resultTask.setException((Exception) executionException.getCause());
                    return;
                } else {
                    resultTask.setException(executionException);
                    return;
                }
            } catch (Exception exception) {
                resultTask.setException(exception);
                return;
            }
            runner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        if (kind == 6) {
            ContinuationRunner runner = (ContinuationRunner) this.payload;
            ResultTask resultTask = runner.resultTask;
            Task task = (Task) this.target;
            // A cancelled source cancels the result without running the continuation. A normal
            // return completes it with the continuation's value.
            if (task.isCanceled()) {
                resultTask.setCanceled();
            } else {
                Object value;
                try {
                    value = runner.continuation.apply(task);
                } catch (TaskExecutionException executionException) {
                    if (executionException.getCause() instanceof Exception) {
                        resultTask.setException((Exception) executionException.getCause());
                        return;
                    }
                    resultTask.setException(executionException);
                    return;
                } catch (Exception exception) {
                    resultTask.setException(exception);
                    return;
                }
                // Reached only when the continuation returned normally.
                resultTask.setResult(value);
            }
            return;
        }
        // Final branch, taken for any kind not matched above; it acts only once the callback has
        // started, and otherwise the failure is ignored.
        if (((ResolutionCallback) this.payload).started) {
            com.google.android.gms.common.a_2 result = ((FailedConnection) this.target).result;
            // With j non-zero and a pending intent in k, resolution is launched through
            // GoogleApiActivity, carrying the intent, the failing client id and notify_manager set
            // to false.
            if (result.j != 0 && result.k != null) {
                LifecycleCallback lifecycleCallback = (ResolutionCallback) this.payload;
                Object host = lifecycleCallback.i;
                Activity activity = lifecycleCallback.a();
                PendingIntent resolution = result.k;
                NullChecks.ensure(resolution);
                int clientId = ((FailedConnection) this.target).clientId;
                int requestMarker = GoogleApiActivity.j;
                Intent intent = new Intent(activity, GoogleApiActivity.class);
                intent.putExtra("pending_intent", resolution);
                intent.putExtra("failing_client_id", clientId);
                intent.putExtra("notify_manager", false);
                ((LifecycleHost) host).launchForResult(1, intent);
            } else {
                ResolutionCallback callback = (ResolutionCallback) this.payload;
                // Otherwise, if GoogleApiAvailability has an error resolution intent for j, zag
                // takes over with the activity, host i, 2 and this callback.
                if (callback.apiAvailability.getErrorResolutionIntent(callback.a(), result.j, null) != null) {
                    GoogleApiAvailability availability = callback.apiAvailability;
                    Activity activity = callback.a();
                    availability.zag(activity, (LifecycleHost) callback.i, result.j, 2, callback);
                } else if (result.j == 18) {
                    Dialog dialog = callback.apiAvailability.zab(callback.a(), callback);
                    callback.apiAvailability.zac(callback.a().getApplicationContext(), new UpdateDialogTask(this, dialog));
                } else {
                    int clientId = ((FailedConnection) this.target).clientId;
                    // failedResult is cleared before the failure is handled with the result and
                    // the client id.
                    callback.failedResult.set(null);
                    callback.handleFailure(result, clientId);
                }
            }
        }
    }
}
