// Stand-in for Google's User Messaging Platform (not served): the parameters of a consent update,
// in the shape its callers use (the builder's public field a is "tag for under age of consent").
package com.google.android.ump;

public class ConsentRequestParameters {

    private final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.a;
    }

    public static class Builder {
        public boolean a;
    }
}
