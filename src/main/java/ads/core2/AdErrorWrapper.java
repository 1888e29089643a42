package ads.core2;

import com.google.android.gms.ads.AdError;

public class AdErrorWrapper extends AdErrorInfo {

    /**
     * Copies the code, domain and message of the given ad error.
     *
     * @param error the error to wrap.
     */
	public AdErrorWrapper(AdError error) {
		super(error.getCode(), error.getDomain(), error.getMessage());
	}
}
