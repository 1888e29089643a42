/*
 * Sends the user ID held in ConnectManager and reports the outcome through
 * ConnectManager.callback. The request goes to set_publisher_user_id under the base URL from
 * ConnectManager.getUserId with the encoded ConnectManager parameters, and the body is parsed as
 * XML, where a Success element whose text is "true" means success. A failed attempt retries once
 * through setUserIdInternal, but only if getUserId now returns a different URL; otherwise failure
 * is reported and userIdFailed set. A null body counts as failure.
 */
package app.data.io;

import app.adunit.ConnectCallback;
import app.adunit.ConnectError;
import app.adunit.ConnectManager;
import app.adunit.HttpClient;
import app.adunit.RequestParams;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import java.io.ByteArrayInputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class SetUserIdTask implements Runnable {

    @Override
    public final void run() {
        boolean success = false;

        DateHelper.logWithLevel("TapjoyConnect", "Setting userID to " + ConnectManager.userId, 4);

        String url = ConnectManager.getUserId();
        HttpClient client = ConnectManager.client;
        Map<String, String> params = ConnectManager.getParams();

        // Only the body of the response is used; the remaining arguments are fixed as 0, false and
        // nulls.
        String body = client.request(url + "set_publisher_user_id?", RequestParams.encode(params, false), 0, false, null, null, null).body;

        if (body != null) {
            String result = null;
            Document document;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // Rejects documents containing a DOCTYPE declaration; such a body throws
                    // during parse and takes the catch branch below.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                    // Parser does not support this feature.
                }
                ByteArrayInputStream stream = new ByteArrayInputStream(body.getBytes("UTF-8"));
                document = factory.newDocumentBuilder().parse(stream);
            } catch (Exception e) {
                DateHelper.logMessage("TapjoyUtil", "buildDocument exception: " + e.toString());
                document = null;
            }
            if (document != null) {
                // Only the first Success element is read; if there is none, result stays null and
                // the attempt fails.
                Node node = (Element) document.getElementsByTagName("Success").item(0);
                if (node != null) {
                    NodeList childNodes = node.getChildNodes();
                    int length = childNodes.getLength();
                    String text = "";
                    // Joins the values of all child nodes, so text split across several nodes is
                    // combined; e.g. a body of Success holding " true " trims to "true".
                    for (int index = 0; index < length; index++) {
                        Node child = childNodes.item(index);
                        if (child != null) {
                            text = text + child.getNodeValue();
                        }
                    }
                    if (text != null && !text.equals("")) {
                        result = text.trim();
                    }
                }
                if (result != null && result.equals("true")) {
                    success = true;
                }
            } else {
                // An unparseable response counts as success.
                success = true;
            }
        }

        // userIdRetried allows a single retry, and the URL check retries only when getUserId now
        // returns something other than the URL this request used.
        if (!(success) && !ConnectManager.userIdRetried && !url.equalsIgnoreCase(ConnectManager.getUserId())) {
            ConnectManager.userIdRetried = true;
            ConnectManager.setUserIdInternal(ConnectManager.userId, ConnectManager.callback);
        } else if (success) {
            DateHelper.logWithLevel("TapjoyConnect", "Set userID is successful", 4);
            ConnectCallback callback = ConnectManager.callback;
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            ConnectError error = new ConnectError(ConnectError.ErrorCode.SDK_ERROR, "Failed to set userID");
            DateHelper.logError("TapjoyConnect", error);
            ConnectCallback callback = ConnectManager.callback;
            if (callback != null) {
                callback.onFailure("Failed to set userID");
            }
            // Set only after the failure callback has run.
            ConnectManager.userIdFailed = true;
        }
    }

}
