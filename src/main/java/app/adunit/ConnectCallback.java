/*
 * Reports a connect outcome: success carries no data, failure a message.
 */
package app.adunit;

public interface ConnectCallback {
    void onSuccess();
    void onFailure(String message);
}
