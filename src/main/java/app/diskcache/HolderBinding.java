package app.diskcache;

import androidx.emoji2.text.f_2;

/** Binds a listener holder: swap it, read it, release its registration. */
public interface HolderBinding {
    void release();

    void setEntry(f_2 holder);

    f_2 getHolder();
}
