package app.media.state;

/**
 * Process-wide static holder. Its values last only as long as the process.
 */
public class AppState {
   public static h.q.a.a.f_2 sCountry;
   public static final Object lock = new Object();
}
