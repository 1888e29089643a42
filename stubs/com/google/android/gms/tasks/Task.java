// Stand-in for Google Play services Tasks (not served): the result of an asynchronous call. The
// stand-ins that hand one out have it done already; a listener added to it runs on the main
// looper, posted.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);
}
