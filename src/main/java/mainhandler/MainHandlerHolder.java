package mainhandler;

import android.os.Handler;
import android.os.Looper;

import handlercallback.MainHandlerCallback;

public final class MainHandlerHolder{

  public final Object lock;

  public static MainHandlerHolder instance;

  public MainHandlerHolder(){
    lock = new Object();
    // Binds the callback to the main looper; the handler itself is not retained.
    new Handler(Looper.getMainLooper(), new MainHandlerCallback(this));
  }

  /**
   * Shares an existing lock and binds no handler to the main looper.
   */
  public MainHandlerHolder(Object lock){
    this.lock = lock;
  }
}
