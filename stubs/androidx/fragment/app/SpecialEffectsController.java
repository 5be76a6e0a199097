// Stand-in for androidx.fragment.app.SpecialEffectsController (outside code that can't be had here); only the members this project calls.
package androidx.fragment.app;

public class SpecialEffectsController {
    // Operation: final state a, fragment c (obfuscated T_2).
    public static class Operation {
        public State a;
        public s_2 c;

        public Operation(State finalState, s_2 fragment) {
            a = finalState;
            c = fragment;
        }

        public enum State { REMOVED, VISIBLE, GONE }
    }
}
