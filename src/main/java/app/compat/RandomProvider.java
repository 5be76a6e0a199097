package app.compat;

import java.util.Random;

/** Supplies the Random to use. */
public abstract class RandomProvider {
    public abstract Random getRandom();
}
