/*
 * Plain holder for one element of the update config's entries array, with every field defaulting
 * to an empty string.
 */
package app.update;

public class UpdateEntry {

    public String label = "";
    public String url = "";
    public String type = "";
    public String value = "";
}
