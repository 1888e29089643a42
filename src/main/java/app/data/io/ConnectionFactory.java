/*
 * Implements RequestFactory by wrapping each HttpRequest in a new HttpConnection.
 */
package app.data.io;

import java.net.MalformedURLException;

public final class ConnectionFactory implements RequestFactory {

    @Override
    public final Object create(HttpRequest requestEntity) throws ConnectionException, MalformedURLException {
        return new HttpConnection(requestEntity);
    }

}
