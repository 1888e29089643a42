// Stand-in for Google's User Messaging Platform (not served): a consent error. The stand-in never
// fails, so none is ever made.
package com.google.android.ump;

public class FormError {

    private FormError() {
    }
}
