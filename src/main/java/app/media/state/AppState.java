/*
 * Holds, for the whole process, the selected country and a shared lock object.
 */
package app.media.state;

public class AppState {
   public static app.country.data.model.Country sCountry;
   public static final Object lock = new Object();
}
