/*
 * Holds an ad error code; the domain and message arguments are not kept.
 */
package ads.core2;

public class AdErrorInfo {
    public int errorCode;


    public AdErrorInfo(int errorCode, String domain, String message) {
        this.errorCode = errorCode;

    }
}
