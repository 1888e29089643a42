/*
 * Empty class with no members and no state.
 */
package app.download.data

public class Placeholder
