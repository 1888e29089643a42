/*
 * Holds one ad request's load state. setState stamps startTime and resets attempts on entering
 * state 1, clears startTime for any other state, and counts each entry into state 2.
 */
package ads.core;

public class AdLoadState {
    public int state = -1;
    public long delayMs = -1;
    public long startTime = -1;
    public long totalDelay = 0;
    public int errorCode = -1;
    public String name = "";
    public String source = "";
    public int attempts = 0;

    public AdLoadState(String name) {
        this.name = name;
    }

    /**
     * True only in state 1 with positive startTime and delayMs; for example, a delayMs of 5000 set
     * at time 10000 reads true from 15000 on.
     */
    public boolean isDelayElapsed() {
        return state == 1 &&
            startTime > 0 &&
            delayMs > 0 &&
            System.currentTimeMillis() - startTime >= delayMs;
    }

    public AdLoadState setState(int state) {
        this.state = state;
        if (1 == state) {
            attempts = 0;
            startTime = System.currentTimeMillis();
        } else startTime = -1;
        if (state == 2) ++attempts;
        return this;
    }
}
