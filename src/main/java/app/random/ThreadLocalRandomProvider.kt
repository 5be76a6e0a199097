/*
 * Supplies the current thread's ThreadLocalRandom whenever a RandomProvider is asked for a Random.
 */
package app.random

import app.compat.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {
  override fun getRandom(): Random {
    return ThreadLocalRandom.current()
  }
}
